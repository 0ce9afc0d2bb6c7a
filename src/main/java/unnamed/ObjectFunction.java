package unnamed;

/**
 * Single-argument function taking and returning plain objects.
 */
public interface ObjectFunction extends BaseFunction {
    Object invoke(Object arg);
}
