/*
 * Animation callback whose behavior is chosen by an integer action and which casts its host
 * activity to CombinePhotosActivity when it acts. Action 0 shows the fade view when its animation
 * starts, then, when that animation ends, posts a runnable two seconds later that receives the
 * fade view and the host's fade-out animation. Action 1 hides the fade view when its animation
 * ends. Other action values do nothing, and repeats are ignored for every action.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.IntroActivity;

public final class AnimationListener implements Animation.AnimationListener {
    /**
     * 0 shows the view and schedules the fade-out, 1 hides the view; for either value the host
     * must be a CombinePhotosActivity or the cast fails.
     */
    public final int action;
    public final BaseActivity host;

    public AnimationListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    private final void playAnimation(Animation animation) {
    }

    private final void stopAnimation(Animation animation) {
    }

    private final void pauseAnimation(Animation animation) {
    }

    private final void resumeAnimation(Animation animation) {
    }

    private final void cancelAnimation(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.action) {
            case 0:
                ((CombinePhotosActivity) this.host).binding.fadeView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.action) {
            case 0:
                // The Handler uses the main looper, so the runnable reaches the view on the UI
                // thread whatever thread ends the animation; the 2000 ms delay keeps the view
                // visible for two seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(14, ((CombinePhotosActivity) this.host).binding.fadeView, ((CombinePhotosActivity) this.host).fadeOutAnimation), 2000L);
                return;
            case 1:
                ((CombinePhotosActivity) this.host).binding.fadeView.setVisibility(View.GONE);
                return;
            default:
                // Another version's intro image; this intro has none and nothing passes this kind.
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
