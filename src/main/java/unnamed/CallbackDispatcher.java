/*
 * Packs an integer value with a target object and a kind code, so the int can be delivered later
 * as a Runnable, for example after being posted to a thread. Each constructor fixes kind, target
 * and value once. run() then casts target to the type its kind expects and passes value on. The
 * target given must therefore match the kind, or run() throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

// kind selects which target run() acts on and how.
public final class CallbackDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The third argument becomes kind and the second becomes value, so new
     * CallbackDispatcher(service, 7, 3) cancels notification 7 on that service when run.
     */
    public CallbackDispatcher(Object clazz, int type, int task_id) {
        this.kind = task_id;
        this.target = clazz;
        this.value = type;
    }

    public CallbackDispatcher(List clazz, int method, Throwable maybeCreated) {
        this.kind = 1;
        Checks.checkNotNull(clazz, "initCallbacks cannot be null");
        // Copying the list means later changes to the caller's list do not change who is notified.
        this.target = new ArrayList(clazz);
        this.value = method;
    }

    /**
     * Kind is fixed at 4, so run() casts target to RecyclerView.
     */
    public CallbackDispatcher(int action, ExtendedRecyclerView isAdd) {
        kind = 4;
        this.value = action;
        this.target = isAdd;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Holder holder = (Holder) target;
                ValueListener listener = (ValueListener)holder.value;
                // A holder whose value is null makes case 0 do nothing.
                if (listener != null) {
                    listener.onValue(this.value);
                }
                break;
            }
            case 1: {
                ArrayList listeners = (ArrayList) this.target;
                int count = listeners.size();
                int state = value;
                int index = 0;
                // state 1 reports success, anything else failure
                if (state != 1) {
                    while (index < count) {
                        ((InitListener) listeners.get(index)).onFailed();
                        index++;
                    }
                } else {
                    while (index < count) {
                        ((InitListener) listeners.get(index)).onInitialized();
                        index++;
                    }

                }
            }
            break;
            case 2:
                ((RotationController) target).recyclerView.j0(value);
                break;
            case 3:
                ((SystemForegroundService) target).mNotificationManager.cancel(value);
                break;
            case 4:
                ((RecyclerView) target).j0(value);
                break;
            default:
                ((IntHandler) target).handle(value);
                break;
        }
    }
}
