package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat

import app.jt.passportphotomaker.activities.CombinePhotosActivity
import app.jt.passportphotomaker.activities.EditActivity
import app.jt.passportphotomaker.activities.EraseActivity
import app.jt.passportphotomaker.activities.FAQActivity
import app.jt.passportphotomaker.activities.LanguageActivity

import com.google.android.material.carousel.CarouselLayoutManager
import com.mivefen.maskeditor.views.AutoEraseAnimationView
import com.skydoves.colorpickerview.ColorPickerView
import com.yalantis.ucrop.view.CropImageView

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture

import kotlin.math.abs

import np.NPFog

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of many deferred actions chosen by kind. Each kind casts target to its own type, so a
 * target of the wrong type fails with ClassCastException.
 */
class DeferredStartRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    // The second argument is not kept.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    override fun run() {

        // Any kind not listed below, including negative values, falls through to the
        // LanguageActivity insets branch.
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
                // Rethrows the failure as an uncaught exception.
                val throwable = target as Throwable
                // An OutOfMemoryError is wrapped in another OutOfMemoryError so it stays an Error.
                // Everything else is wrapped in a RuntimeException, and the original is kept as
                // the cause in both cases.
                if (throwable is OutOfMemoryError) {
                    val oom = OutOfMemoryError(
                        "Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    oom.initCause(throwable)
                    throw oom
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (25.0.0).", throwable)
                }
            }

            4 -> {
            }

            5 -> {
                val view = target as AutoEraseAnimationView
                view.startAnimation()
            }

            6 -> {
                val view =
                    target as app.jt.passportphotomaker.views.AutoEraseAnimationView
                view.startEraseAnimation()
            }

            7 -> {
            }

            8 -> {
                val buttonHover = target as ImageView
                // Returns the button to normal size over 200 ms.
                buttonHover.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
            }

            9 -> {
            }

            10 -> {
            }

            11 -> {
            }

            12 -> {
                val adapter = target as InAppPlanAdapter
                try {
                    // Exceptions from the refresh are printed and swallowed so the posted callback
                    // cannot crash the looper.
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            13 -> {
            }

            14 -> {
                val combinePhotToolsMenuSheet =
                    (target as AnimationListener).host as CombinePhotosActivity
                combinePhotToolsMenuSheet.binding.menuSheet.startAnimation(
                    combinePhotToolsMenuSheet.menuSheetAnimation
                )
            }

            15 -> {
            }

            16 -> {
            }

            17 -> {
                (target as CropImageView).setImageToWrapCropBounds()
            }

            18 -> {
            }

            19 -> {
            }

            20 -> {
            }

            21 -> {
                val editActivity = (target as ImageLoadListener).activity as EditActivity

                // A null drawable means loading failed. The failure path logs an analytics event
                // and ends the loading state.
                if (editActivity.photoView.drawable != null) {
                    val drawableAsBitmap =
                        (editActivity.photoView.drawable as BitmapDrawable).bitmap
                    editActivity.sourceBitmap = drawableAsBitmap
                    AppState.originalBitmap = drawableAsBitmap
                    AppState.currentBitmap = drawableAsBitmap

                    Log.e("bittmap", "mybitmap" + editActivity.sourceBitmap)

                    // Background removal defaults to on when the preference was never set, and
                    // runs on a new thread.
                    if (PrefsManager.getInstance().prefs.getBoolean(
                            "auto_remove_bg",
                            true
                        )
                    ) {
                        editActivity.showProcessing()
                        Thread(
                            EditActivityTask(
                                editActivity, 5
                            )
                        ).start()
                    } else {
                        // Without background removal, the loaded bitmap becomes the previous,
                        // shown and unfiltered image at once.
                        editActivity.previousBitmap = editActivity.sourceBitmap
                        editActivity.photoView.setPreviousImgBmp(editActivity.sourceBitmap)
                        editActivity.photoView.setImageBitmap(editActivity.sourceBitmap)
                        editActivity.photoView.setNoFilterImgBmp(editActivity.sourceBitmap)
                        editActivity.setLoading(false)
                    }
                } else {
                    Analytics.logEvent(
                        "ai_process_fail", "EditScreen"
                    )
                    editActivity.showFailure()
                    editActivity.setLoading(false)
                    Log.e("Drawable", "Drawable is null")
                }
            }

            22 -> {
                animateOverlayHandles()
            }

            23 -> {
                val eraseActivity = (target as ContextBinder).activity as EraseActivity
                eraseActivity.applyBrush(eraseActivity.brushSize)
            }

            24 -> {
                val eraseActivity = (target as TaskPair).first as EraseActivity
                // Clearing the active tool first lets fill mode and the tint below take effect on
                // a clean state.
                eraseActivity.clearActiveTool()
                val colorRes = NPFog.d(2138930754)
                eraseActivity.modeLabel.setTextColor(
                    eraseActivity.resources.getColor(colorRes)
                )
                eraseActivity.modeIcon.setColorFilter(
                    eraseActivity.resources.getColor(colorRes)
                )

                eraseActivity.setFillMode(true)
                eraseActivity.updateControls()
                eraseActivity.updateBrushPreview()
                // The brush is reapplied last so it uses the controls updated just above.
                eraseActivity.applyBrush(eraseActivity.brushSize)
            }

            25 -> {
                val binding =
                    (target as FAQActivity).binding
                ViewCompat.requestApplyInsets(binding.rootLayout)
            }

            26 -> {
            }

            27 -> {
            }

            28 -> {
            }

            else -> {
                val binding =
                    (target as LanguageActivity).binding
                ViewCompat.requestApplyInsets(binding.rootLayout)
            }
        }
    }

    private fun animateOverlayHandles() {
        val editActivity = ((target as CallbackRunnable).payload as EditScreenCallback).activity
        val binding = editActivity.binding
        // Nothing is animated until the preview has a drawable.
        if (binding != null && binding.imagePreview.drawable != null) {
            val panel = editActivity.binding
            val imagePreview: View = panel.imagePreview
            val handle1: View = panel.startHandle
            val handle2: View = panel.endHandle
            //Get image area size
            val scaleX = imagePreview.scaleX
            val scaleY = imagePreview.scaleY
            val width = imagePreview.width.toFloat()
            val height = imagePreview.height.toFloat()

            // A zero size means the view is not laid out yet, so no handles are placed.
            if (width == 0f || height == 0f) return

            // physical center of the image area
            val imageCenterX = width / 2f
            val imageCenterY = height / 2f
            val maxWH = minOf(width, height)
            // scale based on image size to avoid oversized handles
            val handleSize = maxWH * 0.1f

            val h1LP = handle1.layoutParams
            val h2LP = handle2.layoutParams

            h1LP.width = handleSize.toInt()
            h1LP.height = handleSize.toInt()
            h2LP.width = handleSize.toInt()
            h2LP.height = handleSize.toInt()

            handle1.layoutParams = h1LP
            handle2.layoutParams = h2LP

            val padding = handleSize / 2f
            val minX = padding
            val maxX = width - padding
            val minY = padding
            val maxY = height - padding

            // Targets are clamped so a whole handle stays inside the area. For 1000 x 800, handle
            // 1 targets (420, 464) and handle 2 targets (580, 528).
            val target1X = (width * 0.42f).coerceIn(minX, maxX)
            val target1Y = (height * 0.58f).coerceIn(minY, maxY)

            val target2X = (width * 0.58f).coerceIn(minX, maxX)
            val target2Y = (height * 0.66f).coerceIn(minY, maxY)

            // Translations are relative to the center of the image area
            val startTX1 = target1X - imageCenterX
            val startTY1 = target1Y - imageCenterY

            val startTX2 = target2X - imageCenterX
            val startTY2 = target2Y - imageCenterY

            handle1.translationX = startTX1
            handle1.translationY = startTY1

            handle2.translationX = startTX2
            handle2.translationY = startTY2

            handle1.visibility = View.VISIBLE
            handle2.visibility = View.VISIBLE

            editActivity.binding.bottomButton.visibility = View.VISIBLE

            //set initial scale
            handle1.scaleX = 1f
            handle1.scaleY = 1f
            handle2.scaleX = 1f
            handle2.scaleY = 1f

            val slideBack = panel.bottomButton

            // The button starts at 85% of the height, measured from the centre. For a height of
            // 800 that is 680 - 400 = 280.
            val btnTargetYInCorner = (height * 0.85f)
            val btnStartYInCenter = (btnTargetYInCorner - imageCenterY)
            slideBack.translationX = 0f
            slideBack.translationY = btnStartYInCenter

            // This is the horizontal gap between the handles, 160 in the 1000 x 800 example.
            val handleSpacing = abs(startTX2 - startTX1)

            val animDuration = 700L
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // The animator is stored on the activity so it can be reached after this method
            // returns.
            editActivity.handleAnimator = animator
            animator.duration = animDuration
            animator.interpolator = AccelerateDecelerateInterpolator()

            // Plays forward once, then back once
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
            // The movement amplitude passed to the listener is 4% of the height, 32 px for a
            // height of 800.
            animator.addUpdateListener(
                HandleMoveListener(
                    imagePreview, scaleX, scaleY, handleSpacing, height * 0.04f,
                    handle1, startTX1, startTY1, handle2, startTX2, startTY2
                )
            )
            animator.addListener(
                HandleAnimationEndListener(
                    editActivity, imagePreview, scaleX, scaleY, handle1, startTX1, startTY1,
                    handle2, startTX2, startTY2, slideBack, btnStartYInCenter
                )
            )
            animator.start()
        }
    }
}
