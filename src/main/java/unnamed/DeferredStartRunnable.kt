/*
 * A Runnable that performs one of several deferred UI or error actions, chosen by the integer
 * kind, on a target object passed in untyped. Each branch casts target to the type it expects, so
 * a target of the wrong type (or null) fails with a cast exception when run is called, not when
 * the runnable is built. Actions include rethrowing a failure, restarting erase animations,
 * resetting a button's scale, refreshing an adapter, fitting a crop image, finishing the editor's
 * image load and re-requesting window insets.
 */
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
 * kind picks the branch in run; target is only cast, never checked, so caller and kind must agree
 * on its type.
 */
class DeferredStartRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    // The second argument is not kept.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    override fun run() {

        // Kinds 0 to 28 are matched explicitly; any other value, negatives included, reaches the
        // else branch.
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
                if (throwable is OutOfMemoryError) {
                    // OutOfMemoryError has no constructor that takes a cause, so the original
                    // error is attached through initCause before throwing.
                    val oom = OutOfMemoryError(
                        "Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    oom.initCause(throwable)
                    throw oom
                } else {
                    // Every other Throwable is wrapped, so callers see a RuntimeException with the
                    // original as its cause.
                    throw RuntimeException("Internal error in Cloud Firestore (25.0.0).", throwable)
                }
            }

            4 -> {
            }

            5 -> {
                val view = target as AutoEraseAnimationView
                // startAnimation clears the listener that the caller set after its deferred start.
                val listener = view.linePositionListener
                view.startAnimation()
                view.linePositionListener = listener
            }

            6 -> {
                val view =
                    target as app.jt.passportphotomaker.views.AutoEraseAnimationView
                // This uses the app's own AutoEraseAnimationView, a separate class from the one
                // cast in kind 5.
                view.startEraseAnimation()
            }

            7 -> {
            }

            8 -> {
                val buttonHover = target as ImageView
                // Animates the image back to full size over 200 ms, undoing any earlier scale
                // change.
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
                // Any exception from the refresh is printed and swallowed, so run still returns
                // normally.
                try {
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            13 -> {
            }

            14 -> {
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
                // The target is the listener itself; the activity is reached through the
                // listener's own target field.
                val editActivity = (target as ImageLoadListener).target as EditActivity

                // A null drawable means loading failed. The failure path logs an analytics event.
                if (editActivity.editImageView.drawable != null) {
                    val drawableAsBitmap =
                        (editActivity.editImageView.drawable as BitmapDrawable).bitmap
                    // The same bitmap object is stored in the activity and in both shared AppState
                    // fields, so a change to it shows in all three.
                    editActivity.baseBitmap = drawableAsBitmap
                    AppState.sourceBitmap = drawableAsBitmap
                    AppState.currentBitmap = drawableAsBitmap

                    Log.e("bittmap", "mybitmap" + editActivity.baseBitmap)

                    // The loaded bitmap becomes the previous, shown and unfiltered image at once.
                    editActivity.editImageView.setPreviousImgBmp(editActivity.baseBitmap)
                    // The previous image is set before the bitmap is applied to the editor, and
                    // the unfiltered copy after it.
                    editActivity.applyBitmapToEditor()
                    editActivity.editImageView.setNoFilterImgBmp(editActivity.baseBitmap)
                    // Background removal defaults to on when the preference was never set, and
                    // runs as the AI button does.
                    if (PrefsManager.getInstance().prefs.getBoolean(
                            "auto_remove_bg",
                            true
                        )
                    ) {
                        // The erase animation starts before segmentation runs, and segmentation
                        // works on displayBitmap, which is first set to the base bitmap.
                        editActivity.displayBitmap = editActivity.baseBitmap
                        editActivity.startAutoEraseAnimation()
                        editActivity.runSegmentation(editActivity.displayBitmap)
                    }
                } else {
                    // Logged as a screen event named ai_process_fail for the edit screen.
                    Analytics.logScreenName(
                        "ai_process_fail", "EditScreen"
                    )
                    Log.e("Drawable", "Drawable is null")
                }
            }

            22 -> {
            }

            23 -> {
            }

            24 -> {
            }

            25 -> {
                val binding =
                    (target as FAQActivity).binding
                // Asks the system to dispatch window insets again to the FAQ screen's root layout.
                ViewCompat.requestApplyInsets(binding.rootLayout)
            }

            26 -> {
            }

            27 -> {
            }

            28 -> {
            }

            else -> {
                // Same inset request as kind 25, but for the language screen; any unmatched kind
                // assumes a LanguageActivity target.
                val binding =
                    (target as LanguageActivity).binding
                ViewCompat.requestApplyInsets(binding.rootLayout)
            }
        }
    }
}
