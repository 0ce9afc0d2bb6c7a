/*
 * On a load failure, shows the view's fallback image if one is set. It then passes the error to
 * the view's own failure callback, or to the shared default when none is set.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

/** 处理动画加载错误 */
public final class LottieErrorHandler implements ResultCallback {

    public final LottieAnimationView animationView;

    public LottieErrorHandler(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onResult(Object errorObj) {
        Throwable throwable = (Throwable) errorObj;
        int fallbackId = animationView.e;
        // A zero id means no fallback resource, so the current image stays as it is.
        if (fallbackId != 0) {
            animationView.setImageResource(fallbackId);
        }

        ResultCallback callback = animationView.d;
        if (callback == null) {
            callback = LottieAnimationView.p;
        }
        callback.onResult(throwable);
    }
}
