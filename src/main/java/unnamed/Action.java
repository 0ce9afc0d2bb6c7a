/*
 * Base type for a unit of work whose whole contract is a no-argument run method.
 */
package unnamed;

public abstract class Action {

	public abstract void run();
}
