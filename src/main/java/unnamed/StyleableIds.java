/*
 * Holds static int arrays of attribute identifiers; several are empty and the rest list fixed
 * resource id values.
 */
package unnamed;

public abstract
class StyleableIds {
	public static final int[] emptyIdsA = new int[0];
	public static final int[] emptyIdsB = new int[0];
	public static final int[] emptyIdsC = new int[0];
	public static final int[] emptyIdsD = new int[0];
	public static final int[] emptyIdsE = new int[0];
	public static final int[] emptyIdsF = new int[0];
	/**
	 * Each non-empty array lists its values in ascending order.
	 */
	public static final int[] styleableG = {16842972, 16843551, 2130969353, 2130969550, 2130970003};
	/**
	 * styleableH and styleableJ both contain 2130968941, at index 1 and index 0 respectively.
	 */
	public static final int[] styleableH = {16842960, 2130968941};
	public static final int[] emptyIdsI = new int[0];
	public static final int[] styleableJ = {2130968941, 2130969648, 2130969649, 2130969650, 2130969651};
}
