/*
 * A single mutable untyped field, which readers must cast to the screen type they expect.
 */
package unnamed;

/** Holds the screen a posted EraseButtonToggle (activities.EraseActivity) or EraseStepRunnable (croperase.EraseActivity) acts on. */
public final class ActivityRef {
    public Object activity;
}
