/*
 * Amount paired with a type string; every implementer shares the static CACHE.
 */
package unnamed;

public interface TypedAmount {
	public static final AmountCache CACHE = new AmountCache(16);

	int getAmount();

	String getType();
}
