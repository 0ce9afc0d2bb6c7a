package unnamed;

/**
 * Holds a styleable attribute id array; order sets each attribute's index.
 */
public abstract class AttrIds {
    // Attribute resource ids.
    public static final int[] ids = {2130969184, 2130969413};
}
