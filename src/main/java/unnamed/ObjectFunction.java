/*
 * A Kotlin Function that takes one Object and returns an Object.
 */
package unnamed;

public interface ObjectFunction extends kotlin.Function<Object> {
    Object invoke(Object arg);
}
