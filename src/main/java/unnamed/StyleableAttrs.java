/*
 * Holds public static int-array constants, several of them empty; the class has no methods and
 * nothing here reads the arrays.
 */
package unnamed;

public abstract class StyleableAttrs {
    /**
     * Each empty array is a separate instance, so no two of them are the same object even though
     * their contents match.
     */
    public static final int[] emptyAttrs = new int[0];
    /**
     * Each non-empty array lists its values in strictly ascending order. final fixes only the
     * reference, so any caller can still overwrite elements, and every reader sees the change.
     */
    public static final int[] attrsGroupB = {2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782};
    public static final int[] emptyAttrsC = new int[0];
    public static final int[] attrsGroupD = {2130968832, 2130968835};
    public static final int[] attrsGroupE = {2130968833, 2130969464, 2130969674};
    public static final int[] attrsGroupF = {2130968701, 2130968702};
    /**
     * Its single value is also the first element of attrsGroupF.
     */
    public static final int[] attrsGroupG = {2130968701};
    public static final int[] attrsGroupH = {16843017, 16843264, 2130969182};
    public static final int[] attrsGroupI = {16843296, 16843916, 2130969052, 2130969708, 2130969709, 2130969710, 2130969711};
    public static final int[] emptyAttrsJ = new int[0];
    public static final int[] attrsGroupK = {16842766, 2130968790, 2130969672, 2130969714};
    public static final int[] emptyAttrsL = new int[0];
    public static final int[] emptyAttrsM = new int[0];
    public static final int[] emptyAttrsN = new int[0];
    public static final int[] attrsGroupO = {2130968758, 2130969994};
    public static final int[] attrsGroupP = {2130969680, 2130969688};
    public static final int[] attrsGroupQ = {2130969889, 2130969890, 2130969891, 2130969892, 2130969954, 2130969955, 2130969956};
    public static final int[] attrsGroupR = {16843958, 16844159, 2130969391};
    /**
     * Differs from attrsGroupR only in its first element; both end in the same two values.
     */
    public static final int[] attrsGroupS = {16842804, 16844159, 2130969391};
    public static final int[] attrsGroupT = {2130969410, 2130969412, 2130969562, 2130969766, 2130969921};
    /**
     * Its single value is also the second element of attrsGroupE.
     */
    public static final int[] attrsGroupU = {2130969464};
    public static final int[] attrsGroupV = {2130968708};
    public static final int[] attrsGroupW = {2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976};
    public static final int[] emptyAttrsX = new int[0];
    public static final int[] emptyAttrsY = new int[0];
    public static final int[] emptyAttrsZ = new int[0];
    public static final int[] emptyAttrsA = new int[0];
    public static final int[] attrsGroupB2 = {2130969867};
    public static final int[] emptyAttrsC2 = new int[0];
    /**
     * Starts with the same value as attrsGroupS.
     */
    public static final int[] attrsGroupD2 = {16842804, 2130969076, 2130969077};
}
