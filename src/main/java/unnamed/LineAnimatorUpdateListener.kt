/*
 * Updates views on each animation frame, with kind choosing the view type and behavior. Kinds 0
 * and 1 treat the animated float as a sweep line position and compare it with the view's bounds.
 * Near the top edge they clear the view's animating flag, and near the bottom edge they set it;
 * each edge also triggers a hand-off. Kind 0 posts runnables to the erase activity's UI thread,
 * and kind 1 calls the listener's onUpdate. Kind 2 does nothing, and any other kind copies zoom
 * values into a MaskCanvasView and redraws it.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import app.jt.passportphotomaker.views.AutoEraseAnimationView as JtAutoEraseAnimationView
import com.mivefen.maskeditor.canvas.MaskCanvasView
import com.mivefen.maskeditor.eraser.EraseScreenActivity
import com.mivefen.maskeditor.views.AutoEraseAnimationView
import kotlin.math.abs

class LineAnimatorUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as AutoEraseAnimationView
                val contentRect = view.contentBounds
                var linePosition = (animator.animatedValue as Float)

                // Nothing happens while linePositionListener is null, and the listener must be an
                // EraseAnimationCallback or the cast throws.
                view.linePositionListener?.let { currentAnimator ->
                    if(abs(linePosition - contentRect.top) < 1f) {
                        view.isAnimatingPos = false
                        val callback = currentAnimator as EraseAnimationCallback
                        val activity = callback.activity as EraseScreenActivity
                        activity.runOnUiThread(
                            DispatchRunnable3(
                                activity,
                                callback.beforeBitmap as Bitmap,
                                callback.afterBitmap as Bitmap,
                                13
                            )
                        )
                    } else if(abs(linePosition - contentRect.bottom) < 1f) {
                        view.isAnimatingPos = true
                        val callback = currentAnimator as EraseAnimationCallback
                        val activity = callback.activity as EraseScreenActivity
                        activity.runOnUiThread(
                            EraseRunnable(
                                activity,
                                callback.afterBitmap as Bitmap,
                                2
                            )
                        )
                    } else if(linePosition > contentRect.top && linePosition < contentRect.bottom) {
                        // Only strictly inside positions land here; a value farther than 1f beyond
                        // either edge leaves the flag unchanged.
                        view.isAnimatingPos = false
                    }
                }
            }
            1 -> {
                val view = target as JtAutoEraseAnimationView
                val contentRect = view.imageBounds
                var linePosition = (animator.animatedValue as Float)
                view.linePositionListener?.let { currentAnimator ->
                    if(abs(linePosition - contentRect.top) < 1f) {
                        view.animatingPos = false
                        // The flag is set before the call, so onUpdate receives the new value.
                        currentAnimator.onUpdate(linePosition, contentRect, view.animatingPos, view.removeBackgroundPos)
                    } else if(abs(linePosition - contentRect.bottom) < 1f) {
                        view.animatingPos = true
                        currentAnimator.onUpdate(linePosition, contentRect, view.animatingPos, view.removeBackgroundPos)
                    } else if(linePosition > contentRect.top && linePosition < contentRect.bottom) {
                        view.animatingPos = false
                    }
                }
            }
            2 -> {
            }
            else -> {
                // Every kind other than 0, 1 and 2, negatives included, lands here, and the
                // animator must carry values named scale, offsetX and offsetY or the Float casts
                // fail.
                val view = target as MaskCanvasView
                view.zoomScale = animator.getAnimatedValue("scale") as Float
                view.zoomOffsetX = animator.getAnimatedValue("offsetX") as Float
                view.zoomOffsetY = animator.getAnimatedValue("offsetY") as Float
                // Redraw only after all three fields change, then report the resulting display
                // rect to any listener.
                view.invalidate()
                view.transformChangedListener?.invoke(view.getDisplayRect())
            }
        }
    }
}
