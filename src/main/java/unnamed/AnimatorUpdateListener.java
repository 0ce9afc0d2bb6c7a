/*
 * Updates ColorBoxView from a float animator; the mode chosen at construction picks what changes.
 * Mode 1 drives the split width and the white line's opacity. Any other mode spreads the value
 * over four staggered box alphas. Every update ends with invalidate, so onDraw picks up the new
 * values.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Mode 0: ColorBoxView's box animator (0..1). The four colour boxes fade in one after another,
 * each over a quarter of the run (alphas on the 0..255 scale onDraw reads). Mode 1: the split
 * animator of selectBox (1..0) moves the split line and fades the white line in.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorBoxView view;
    public final int mode;

    public AnimatorUpdateListener(ColorBoxView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does. An int animator
        // would fail this cast.
        float value = (Float) animation.getAnimatedValue();
        if (mode == 1) {
            view.boxWidthFraction = value;
            // The two values are complementary. For example, a value of 0.25 gives split width
            // 0.25 and white-line alpha 0.75.
            view.whiteLineAlpha = 1f - value;
            view.invalidate();
            return;
        }
        view.progress = value;
        for (int i = 0; i < 4; i++) {
            // Each box's share is value × 4 - i, clamped to 0..1. For value 0.6: box 0 gets 2.4,
            // clamped to 1, so alpha 255; box 1 gets 1.4, also 255; box 2 gets 0.4, so alpha 102;
            // box 3 gets -0.6, so alpha 0.
            float part = Math.max(0f, Math.min(1f, value * 4f - i));
            view.boxAlphas[i] = part * 255f;
        }
        view.invalidate();
    }
}
