/*
 * An ActionBase whose mode is 2 for ContextMarker owners and 3 for any other owner. Its finish
 * records a status once and then updates each step in the list.
 */
package unnamed;

import java.util.ArrayList;

public class ActionState extends ActionBase {

    public int extraValue;

    public ActionState(ActionOwner actionOwner) {
        super(actionOwner);
        if (actionOwner instanceof ContextMarker) {
            this.mode = 2;
        } else {
            this.mode = 3;
        }
    }

    @Override
    public final void finish(int status) {
        // Repeated calls return here, so the first status is kept and each step is updated at most
        // once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.status = status;
        ArrayList steps = this.steps;
        int size = steps.size();
        for (int i = 0; i < size; i++) {
            ActionStep step = (ActionStep) steps.get(i);
            step.update(step);
        }
    }
}
