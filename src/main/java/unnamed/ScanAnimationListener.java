/*
 * Feeds each animation frame's value into the scan view and redraws it. Mode 0 drives scan
 * progress; any other mode drives the fade level.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.mivefen.maskeditor.views.AiScanMeshView;

public final class ScanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AiScanMeshView view;
    public final int mode;

    // 构造器：区分业务类型
    public ScanAnimationListener(AiScanMeshView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                // The animator must produce Float values; any other type fails this cast.
                view.scanProgress = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            default:
                view.fadeLevel = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
        }
    }
}
