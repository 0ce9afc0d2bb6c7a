/*
 * Groups four RectScaler states and a shared FloatValue constant holding zero.
 */
package unnamed;

public final class PendingStates {
    public final RectScaler pendingState;
    public final RectScaler completedState;
    public final RectScaler failedState;
    public final RectScaler cancelledState;

    public static final FloatValue ZERO = new FloatValue(0.0f);

    public PendingStates(RectScaler unspecified, RectScaler pending, RectScaler completed, RectScaler failed) {
        // Assignments follow position, not parameter names: the first argument becomes
        // pendingState and the second becomes cancelledState.
        this.pendingState = unspecified;
        this.completedState = completed;
        this.failedState = failed;
        this.cancelledState = pending;
    }
}
