/*
 * Holds a shared array of thirteen integer attribute ids in a fixed order.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] attrs = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968950, 2130968951, 2130968953, 2130968954, 2130968956};
}
