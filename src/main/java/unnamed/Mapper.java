/*
 * Base for one-argument functions whose toString yields the simple class name, '@' and
 * AnalyticsFactory.objectId of the instance.
 */
package unnamed;

public abstract class Mapper {
	/** Applies this function to the argument. */
	public abstract Object apply(Object input);

	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder(getClass().getSimpleName());
		result.append('@').append(AnalyticsFactory.objectId(this));
		return result.toString();
	}
}
