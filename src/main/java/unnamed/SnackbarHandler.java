/*
 * Processes Handler messages in one of two modes fixed at construction. In kind 0, message.what 0
 * attaches the record's snackbar view to its parent if needed, installing a bottom-bar Behavior
 * when the view has coordinator layout params. message.what 1 hides the view, either at once or
 * through a fade or slide animator whose end listener receives the event from arg1. In other
 * kinds, message.what 1 recycles the RecyclableResource in obj. Any other what value returns
 * false, which lets the Handler fall back to its own handleMessage.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarHandler implements Handler.Callback {
   public final int kind;

   public SnackbarHandler(int kind) {
      this.kind = kind;
   }

   // Kind 0 shows or hides a snackbar; any other kind recycles the message's resource.
   @Override
   public boolean handleMessage(Message message) {
      // Stays true unless the what value is not recognised by the chosen kind.
      boolean handled = true;
      switch (this.kind) {
         case 0: {
            int mode = message.what;

            if (mode == 0) {
               SnackbarRecord record = (SnackbarRecord) message.obj;
               SnackbarView snackbarView = record.i;
               // The view is added only when it has no parent, so a repeated show message does not
               // add it twice; addView rejects a child that already has a parent.
               if (snackbarView.getParent() == null) {
                  ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
                  if (params instanceof CoordinatorLayoutParams) {
                     CoordinatorLayoutParams coordinatorLayoutParams = (CoordinatorLayoutParams) params;
                     BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                     BehaviorState behaviorState = behavior.i;
                     behaviorState.c = record.t;
                     behavior.b = new SocialSizeOwner(record, 3);
                     CoordinatorBehavior currentBehavior = coordinatorLayoutParams.a;
                     // A Behavior created on the line above can never equal the current one. So
                     // any previous behavior gets its i() call before being replaced, and flag b
                     // is set along with it.
                     if (currentBehavior != behavior) {
                        if (currentBehavior != null) {
                           currentBehavior.i();
                        }

                        coordinatorLayoutParams.a = behavior;
                        coordinatorLayoutParams.b = true;
                     }

                     coordinatorLayoutParams.g = 80;
                  }

                  // record.g is the parent the view joins. Flag l on the view is raised only while
                  // addView runs, then record.e() is called and the visibility is set.
                  ViewGroup parent = record.g;
                  snackbarView.l = true;
                  parent.addView(snackbarView);
                  snackbarView.l = false;
                  record.e();
                  snackbarView.setVisibility(4);
               }

               WeakHashMap forward = ViewCompatStore.viewMap;
               // record.d() runs at once only if the view has already been laid out; otherwise
               // only the record's r flag is set.
               if (snackbarView.isLaidOut()) {
                  record.d();
               } else {
                  record.r = true;
               }
            } else {
               if (mode != 1) {
                  handled = false;
                  return handled;
               }

               Object payload = message.obj;
               // arg1 carries the event code, which is passed unchanged to each
               // AnimatorEndListener.
               int event = message.arg1;
               SnackbarRecord record = (SnackbarRecord) payload;
               SnackbarView snackbarView = record.i;
               AccessibilityManager accessibilityManager = record.s;
               boolean dismissImmediately = false;
               if (accessibilityManager != null) {
                  List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                  // A null list is treated like a non-empty one: both skip the animation and call
                  // record.b() directly.
                  if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                     dismissImmediately = true;
                  }
               }

               if (dismissImmediately) {
                  record.b();
               } else if (snackbarView.getVisibility() == 0) {
                  if (snackbarView.getAnimationMode() == 1) {
                     // Fade path: alpha runs from 1 to 0, using the record's d interpolator and b
                     // duration.
                     ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                     animator.setInterpolator(record.d);
                     animator.addUpdateListener(new FadeUpdateListener(record, 0, (byte) 0));
                     animator.setDuration(record.b);
                     animator.addListener(new AnimatorEndListener(record, event, 0));
                     animator.start();
                  } else {
                     ValueAnimator animator = new ValueAnimator();
                     // Slide path: the distance is the height plus any bottom margin. For example,
                     // a height of 48 px and a bottom margin of 16 px animates from 0 to 64, using
                     // the record's e interpolator and c duration.
                     int height = snackbarView.getHeight();
                     ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
                     if (params instanceof ViewGroup.MarginLayoutParams) {
                        height += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
                     }

                     animator.setIntValues(0, height);
                     animator.setInterpolator(record.e);
                     animator.setDuration(record.c);
                     animator.addListener(new AnimatorEndListener(record, event, 2));
                     animator.addUpdateListener(new FadeUpdateListener(record, 3, (byte) 0));
                     animator.start();
                  }
               } else {
                  record.b();
               }
            }

            return handled;
         }
         default:
            // Any kind other than 0 only handles what 1, recycling the payload; other values fall
            // through as unhandled.
            if (message.what == 1) {
               ((RecyclableResource) message.obj).recycle();
            } else {
               handled = false;
            }
            return handled;
      }
   }
}
