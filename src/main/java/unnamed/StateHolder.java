/*
 * Holds static state shared across the whole process: a singleton, a mutable raw HashSet registry
 * and an enabled flag, none of them synchronized.
 */
package unnamed;

import java.util.HashSet;

public final class StateHolder {
  public static final StateHolder INSTANCE = new StateHolder();
  public static HashSet registry = new HashSet<>();
  public static boolean enabled;
}
