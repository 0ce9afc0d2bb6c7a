/*
 * Runs one of three deferred jobs chosen by the kind each constructor fixes, with target, payload
 * and delay read differently per kind. Kind 0 animates a view with a circular reveal that shrinks
 * to nothing over delay milliseconds; kind 1 applies a consent Bundle through a ConsentHandler
 * when no google app id is configured; kind 2 has a DelegateManager execute a TaskDelegate and
 * then queues a follow-up task on the owner's service client.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class DelayedTask implements Runnable {
    public final int kind;
    public Object target;
    public long delay;
    public Object payload;

    // Delegate execution task
    public DelayedTask(DelegateManager payload, TaskDelegate delegate, long delay) {
        this.kind = 2;
        this.target = delegate;
        this.delay = delay;
        this.payload = payload;
    }

    // Circular reveal task
    public DelayedTask(View view, long duration, RunnableTask runnableTask) {
        this.kind = 0;
        this.target = view;
        this.delay = duration;
        this.payload = runnableTask;
    }

    // Consent task; target, payload and delay are set by the caller
    public DelayedTask() {
        // Leaves target and payload null and delay 0; run casts target to ConsentHandler and reads
        // its owner, so a target still null at that point raises NullPointerException.
        this.kind = 1;
    }

    public final void run() {
        switch (kind) {
            case 0: // Circular reveal
                final View view = (View) target;
                // A detached view gets no animation, and the RunnableTask is then never handed to
                // a listener.
                if (view.isAttachedToWindow()) {
                    int cx = view.getWidth() / 2;
                    int cy = view.getHeight() / 2;
                    // For a 200 by 100 view the reveal is centred at (100, 50) and shrinks from
                    // radius 200 down to 0.
                    int radius = Math.max(view.getWidth(), view.getHeight());
                    Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0f);
                    anim.setDuration(delay);
                    anim.start();
                    anim.addListener(new AnimatorListenerAdapter2((RunnableTask) payload, 3));
                }
                break;

            case 1: // Default consent
                ConsentHandler handler = (ConsentHandler) target;
                Bundle bundle = (Bundle) payload;
                long delay = this.delay;

                MeasurementService service = (MeasurementService) handler.owner;

                if (TextUtils.isEmpty(service.appInfo().googleAppId())) {
                    handler.applyConsent(bundle, 0, delay);
                } else {
                    handler.logger().logChannel.log("Using developer consent only; google app id found");
                }
                break;

            case 2: // Delegate execution
                TaskDelegate delegate = (TaskDelegate) target;
                long delegateDelay = this.delay;
                ((DelegateManager) payload).execute(delegate, false, delegateDelay);
                ((DelegateManager) payload).current = null;
                // current is cleared only after execute returns, and the client is made ready and
                // initialised before the follow-up task is enqueued.
                ServiceClient client = ((MeasurementService) ((DelegateManager) payload).owner).serviceClient();
                client.ensureReady();
                client.ensureInitialized();
                client.enqueue(new ServiceTask(19, client, null, false));
                break;
        }
    }
}
