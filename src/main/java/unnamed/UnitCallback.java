/*
 * Kotlin Function0 over Object, so Java lambdas can be passed where Kotlin expects a no-argument
 * function.
 */
package unnamed;

/**
 * No-argument callback returning a plain object (a Kotlin Function0 in the original).
 */
public interface UnitCallback extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
