/*
 * Called on each animator frame with an Integer value. Any value above 0 shows that number in the
 * wait text and disables the continue button at half opacity. A value of 0 or below hides the text
 * and makes the button fully usable. The animator must produce int values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;

/**
 * Guide dialog countdown (6 to 0): shows the seconds left in the wait text and keeps the continue
 * button disabled until 0, then hides the wait text and enables the button.
 */
public final class GuideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SelectPhotoActivity activity;
    public final TextView waitText;
    public final ImageView continueButton;

    public GuideAnimationListener(SelectPhotoActivity activity, TextView waitText, ImageView continueButton) {
        this.activity = activity;
        this.waitText = waitText;
        this.continueButton = continueButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // At value 3 the text reads 3 and the button stays disabled; the frame that reaches 0
        // enables the button.
        int secondsLeft = (Integer) animation.getAnimatedValue();
        if (secondsLeft > 0) {
            waitText.setVisibility(View.VISIBLE);
            waitText.setText(String.valueOf(secondsLeft));
            continueButton.setEnabled(false);
            continueButton.setAlpha(0.5f);
        } else {
            waitText.setVisibility(View.GONE);
            continueButton.setEnabled(true);
            continueButton.setAlpha(1f);
        }
    }
}
