/*
 * Records one fragment transaction step: a command code, the fragment it acts on, four animation
 * resources, and an old and new lifecycle state. The constructor taking an id marks the step as an
 * add and the other marks it as not an add. Both set old and new state to RESUMED, and the empty
 * constructor leaves every field at its default.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp {

    public int opType;
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public int popEnterAnim;
    public int popExitAnim;
    public boolean isAdd;
    public LifecycleState oldState;
    public LifecycleState newState;

    public FragmentOp(
            final int cmd, final Fragment fragment, final int uniqueId
    ) {
        this.opType = cmd;
        this.fragment = fragment;
        this.isAdd = true;
        final LifecycleState resumed = LifecycleState.RESUMED;
        this.newState = resumed;
        this.oldState = resumed;
    }

    public FragmentOp(
            final Fragment fragment, final int cmd
    ) {
        this.opType = cmd;
        this.fragment = fragment;
        this.isAdd = false;
        final LifecycleState resumed = LifecycleState.RESUMED;
        this.newState = resumed;
        this.oldState = resumed;
    }

    public FragmentOp() {
    }
}
