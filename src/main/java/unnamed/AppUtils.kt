/*
 * Provides shared helpers for a photo-sizing app: saved-state rebuilding, locale switching,
 * external intents, bitmap building, byte-size formatting, cache deletion and a DPI check against
 * EXIF data. It also holds the catalogues of print sizes. createPassportSizes supplies the
 * passport section of createAllSizeItems, which feeds those entries, the defaults from
 * createDefaultSizes and several inline lists into one flat list of headers, items and dividers.
 * makeCircularBitmap relies on createTiledBitmap and dpToPx. clearCache relies on
 * deleteRecursively. The static members keep no shared state, so they can be called in any order.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import app.jt.passportphotomaker.R
import app.jt.passportphotomaker.activities.CropActivity
import app.jt.passportphotomaker.activities.NewSettingActivity
import app.jt.passportphotomaker.activities.PassportSizesActivity
import app.jt.passportphotomaker.modalclass.PassportVisaModel
import np.NPFog
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class AppUtils {
    open fun onFlagChanged(flag: Boolean) {}

    abstract fun onDone()

    abstract fun isReady(): Boolean

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun onError(throwable: Throwable?)

    abstract fun setProgressValue(progress: Int)

    companion object {
        @JvmField
        var cachedList: ArrayList<Any?>? = null
        @JvmField
        var enabled: Boolean = true
        @JvmField
        var pendingList: ArrayList<Any?>? = null

        // Builds a SavedStateHandle from a restored bundle, or from a default bundle when nothing
        // was restored. With both null the handle starts empty. A non-null restored bundle takes
        // priority, and defaultState is then ignored completely.
        @JvmStatic
        fun restoreSavedState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                if (defaultState == null) {
                    return SavedStateHandle()
                }
                // Copies every default entry into a plain HashMap, so the handle's initial entries
                // carry no particular order.
                val map = HashMap<String, Any?>()
                for (key in defaultState.keySet()) {
                    map[key] = defaultState.get(key)
                }
                return SavedStateHandle(map)
            }
            // The bundle's class loader is set before any list is read, so parcelable values can
            // be unparcelled with the loader that knows the SavedStateHandle classes. The !!
            // throws if that class reports no loader.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            savedState.classLoader = classLoader
            // A restored bundle must hold two parallel lists under "keys" and "values": entry i of
            // one pairs with entry i of the other.
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // A missing list or a size mismatch can't be paired safely, so the bundle is rejected
            // instead of being partly restored.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order. Each key is cast to String, so a key of any
            // other type fails with ClassCastException. If a key is repeated, the later value
            // replaces the earlier one.
            val map = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (index in 0 until size) {
                map[keys[index] as String] = values[index]
            }
            return SavedStateHandle(map)
        }

        // Forwards straight to TooltipHelper and adds no checks of its own.
        @JvmStatic
        fun setTooltip(view: View, tooltipText: CharSequence?) {
            TooltipHelper.setTooltip(view, tooltipText)
        }

        // Changes the app's language in three steps: persist the choice, change the JVM default
        // locale, then update the resources of the given context.
        @JvmStatic
        fun setAppLanguage(context: Context, language: String) {
            // commit() writes synchronously, so the "LANGUAGES" preference is already on disk
            // before the locale changes. A caller that restarts right after this sees the new
            // value.
            PrefsManager.getInstance().prefs.edit().putString("LANGUAGES", language).commit()
            // Locale(language) accepts any string without validating it, so an unknown code still
            // becomes the default locale and resources fall back to their defaults.
            val locale = Locale(language)
            Locale.setDefault(locale)
            // A fresh Configuration is used with only the locale set, and it is applied through
            // the deprecated Resources.updateConfiguration. Only this context's resources change,
            // so other already-created contexts keep their old strings until they are recreated.
            val configuration = Configuration()
            configuration.locale = locale
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        // Opens a URL with ACTION_VIEW and lets the system choose the handler. When no app can
        // handle it, a short toast appears instead of a crash.
        @JvmStatic
        fun openUrl(activity: NewSettingActivity, url: String?) {
            val intentOpenBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK starts the handler in its own task rather than on top of the settings
            // screen. CLEAR_TOP removes any activities above an existing instance of the target.
            intentOpenBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Only ActivityNotFoundException is caught. Any other exception from startActivity
            // reaches the caller.
            try {
                activity.startActivity(intentOpenBrowser)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show()
            }
        }

        // API level 26 is Android 8.0, so this is true on 8.0 and every later release.
        @JvmStatic
        fun isOreoOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }

        // millimetres to pixels at 300 dpi
        @JvmStatic
        fun mmToPixels(mm: Float): Float {
            // 0.03937008 is the number of inches in one millimetre, so this is mm ÷ 25.4 × 300.
            // For example, 35 mm gives 35 × 300 × 0.03937008 ≈ 413.4 px. The result is not
            // rounded.
            return mm * 300 * 0.03937008f
        }

        // Returns a 150 dp square made by filling the square with the tiled drawable and then
        // keeping only the part covered by the circle mask resource. For example, at a display
        // density of 2.0 the output is 300 × 300 px.
        @JvmStatic
        fun makeCircularBitmap(context: Context, drawableRes: Int): Bitmap {
            // The size comes from system display metrics (see dpToPx), so it depends on the device
            // density and not on the context's configuration.
            val dpToPx = dpToPx(context, 150)
            val createTiledBitmap = createTiledBitmap(context, drawableRes, dpToPx, dpToPx)
            // The mask is scaled with filtering to exactly the tile size, so its pixels line up
            // one-to-one with the tiled bitmap when both are drawn at (0, 0).
            val createScaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.circle), dpToPx, dpToPx, true)
            val createBitmap = Bitmap.createBitmap(createTiledBitmap.width, createTiledBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps destination pixels only where the source is opaque. The tiled image is
            // drawn first with a null paint, so it is the destination. The circle then decides
            // which of its pixels survive, and pixels outside the circle become transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(createTiledBitmap, 0f, 0f, null)
            canvas.drawBitmap(createScaledBitmap, 0f, 0f, paint)
            // Clearing the xfermode has no effect on the bitmap already drawn. The paint is local
            // and is not used again afterwards.
            paint.xfermode = null
            return createBitmap
        }

        // Formats a byte count with binary units. The unit index is floor(log1024(size)): 1536
        // gives log10(1536) / log10(1024) ≈ 1.06, so index 1, then 1536 / 1024 = 1.5, shown as
        // "1.5 KB".
        @JvmStatic
        fun formatSize(size: Long): String {
            // Zero and negative sizes return "0" with no unit, because the logarithm below is only
            // defined for positive values.
            if (size <= 0L) {
                return "0"
            }
            val value = size.toDouble()
            val unitIndex = (Math.log10(value) / Math.log10(1024.0)).toInt()
            // The pattern gives at most one decimal and grouping separators. The DecimalFormat
            // uses the default locale's symbols, so the decimal mark can be a comma, for example
            // "1,5 KB".
            return DecimalFormat("#,##0.#").format(value / Math.pow(1024.0, unitIndex.toDouble())) + " " +
                    arrayOf("B", "KB", "MB", "GB", "TB")[unitIndex]
        }

        // Decimal counterpart of formatSize: it divides by powers of 1000 and always formats with
        // US symbols. For example, 1,500,000 gives log10 ≈ 6.18 / 3 ≈ 2.06, so index 2 and "1.5
        // MB". Sizes of 0 or less give "0 B".
        @JvmStatic
        fun formatSizeDecimal(size: Long): String {
            if (size <= 0L) {
                return "0 B"
            }
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val value = size.toDouble()
            // The index is capped at 4, so sizes of 1000 TB or more stay in TB, for example "1,500
            // TB", instead of running off the end of the units array.
            val unitIndex = Math.min((Math.log10(value) / Math.log10(1000.0)).toInt(), 4)
            // Up to two decimals. Locale.US fixes "." as the decimal mark and "," as the grouping
            // mark on every device, for example 1,234,567,890 → "1.23 GB".
            return DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value / Math.pow(1000.0, unitIndex.toDouble())) +
                    " " + units[unitIndex]
        }

        // Asks the media scanner, through the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast, to index
        // the file at path so it shows up in gallery apps.
        @JvmStatic
        fun refreshGallery(context: Context, path: String?) {
            val file = File(path)
            try {
                // Failures inside this block are logged through printStackTrace and are not passed
                // on, so a failed scan request is silent to the caller.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val fromFile = Uri.fromFile(file)
                Log.i("refreshGallery", "refreshGallery: $fromFile")
                intent.data = fromFile
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Deletes the activity's whole cache directory tree, including the directory itself. It
        // does nothing when the directory is already absent.
        @JvmStatic
        fun clearCache(activity: CropActivity) {
            val file = File(activity.cacheDir.absolutePath)
            if (file.exists()) {
                deleteRecursively(file)
            }
        }

        // API level 30 is Android 11, so this is true on 11 and every later release.
        @JvmStatic
        fun isAndroid11OrLater(): Boolean {
            return Build.VERSION.SDK_INT >= 30
        }

        // Builds the passport-only catalogue, one PassportSizeItem per entry, with display names
        // read from string resources. Its ids skip the numbers used by non-passport entries in
        // createPassportSizesList (12, 13, 16, 18, …), so the same id refers to the same passport
        // entry in both lists. createAllSizeItems reads each item back as id, imageName,
        // countryName, label, unit, ratioX, ratioY, sizeCircle, rewardAds and countryCode.
        @JvmStatic
        fun createPassportSizes(context: Context): ArrayList<PassportSizeItem> {
            val arrayList = ArrayList<PassportSizeItem>()
            // Each numeric dimension pair matches the unit string: "mm" with 40 × 45, "cm" with 4
            // × 5, and "in" with 2 × 2. The dimensions are used as given and are not converted
            // into one common unit here.
            arrayList.add(PassportSizeItem(0, "passport", "new_flag/i1.webp", context.resources.getString(NPFog.d(2137554475)), "40.0x45.0 mm", "mm", 40f, 45f, 0.75f, false, "AF"))
            arrayList.add(PassportSizeItem(1, "passport", "new_flag/i2.webp", context.resources.getString(NPFog.d(2137554468)), "4.0x5.0 cm", "cm", 4f, 5f, 0.67f, false, "AL"))
            arrayList.add(PassportSizeItem(2, "passport", "new_flag/i3.webp", context.resources.getString(NPFog.d(2137554469)), "4.0x4.0 cm", "cm", 4f, 4f, 0.67f, true, "AR"))
            arrayList.add(PassportSizeItem(3, "passport", "new_flag/i4.webp", context.resources.getString(NPFog.d(2137554470)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "AU"))
            arrayList.add(PassportSizeItem(4, "passport", "new_flag/i5.webp", context.resources.getString(NPFog.d(2137554471)), "35.0x45.0 mm", "mm", 35f, 45f, 0.67f, false, "AT"))
            arrayList.add(PassportSizeItem(5, "passport", "new_flag/i6.webp", context.resources.getString(NPFog.d(2137554464)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, true, "BS"))
            arrayList.add(PassportSizeItem(6, "passport", "new_flag/i7.webp", context.resources.getString(NPFog.d(2137554465)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BD"))
            arrayList.add(PassportSizeItem(7, "passport", "new_flag/i8.webp", context.resources.getString(NPFog.d(2137554466)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "BY"))
            arrayList.add(PassportSizeItem(8, "passport", "new_flag/i9.webp", context.resources.getString(NPFog.d(2137554467)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "BE"))
            arrayList.add(PassportSizeItem(9, "passport", "new_flag/i72.webp", context.resources.getString(NPFog.d(2137554492)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BZ"))
            arrayList.add(PassportSizeItem(10, "passport", "new_flag/i73.webp", context.resources.getString(NPFog.d(2137554494)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BO"))
            arrayList.add(PassportSizeItem(11, "passport", "new_flag/i11.webp", context.resources.getString(NPFog.d(2137554488)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "BR"))
            // The id jumps from 11 to 14 because ids 12 and 13 are the visa and id-card entries
            // that only createPassportSizesList includes.
            arrayList.add(PassportSizeItem(14, "passport", "new_flag/i12.webp", context.resources.getString(NPFog.d(2137554490)), "35.0x45.0 mm", "mm", 35f, 45f, 0.67f, false, "BG"))
            arrayList.add(PassportSizeItem(15, "passport", "new_flag/i13.webp", context.resources.getString(NPFog.d(2137554485)), "50.0x70.0 mm", "mm", 50f, 70f, 0.5f, false, "CA"))
            arrayList.add(PassportSizeItem(17, "passport", "new_flag/i14.webp", context.resources.getString(NPFog.d(2137554487)), "38.0 x48.0 mm", "mm", 38f, 48f, 0.73f, true, "CN"))
            arrayList.add(PassportSizeItem(20, "passport", "new_flag/i15.webp", context.resources.getString(NPFog.d(2137554481)), "1.5x2.5 inches", "in", 1.5f, 2.5f, 0.62f, false, "CO"))
            arrayList.add(PassportSizeItem(21, "passport", "new_flag/i16.webp", context.resources.getString(NPFog.d(2137554483)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, false, "CR"))
            arrayList.add(PassportSizeItem(22, "passport", "new_flag/i17.webp", context.resources.getString(NPFog.d(2137554445)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, true, "HR"))
            arrayList.add(PassportSizeItem(24, "passport", "new_flag/i18.webp", context.resources.getString(NPFog.d(2137554446)), "40.0x50.0 mm", "mm", 40f, 50f, 0.67f, false, "CY"))
            arrayList.add(PassportSizeItem(25, "passport", "new_flag/i19.webp", context.resources.getString(NPFog.d(2137554447)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "CZ"))
            arrayList.add(PassportSizeItem(26, "passport", "new_flag/i20.webp", context.resources.getString(NPFog.d(2137554440)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "DK"))
            arrayList.add(PassportSizeItem(27, "passport", "new_flag/i21.webp", context.resources.getString(NPFog.d(2137554460)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "EE"))
            arrayList.add(PassportSizeItem(29, "passport", "new_flag/i71.webp", context.resources.getString(NPFog.d(2137554462)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "EU"))
            arrayList.add(PassportSizeItem(30, "passport", "new_flag/i22.webp", context.resources.getString(NPFog.d(2137554454)), "36.0 x47.0 mm", "mm", 36f, 47f, 0.75f, true, "FI"))
            arrayList.add(PassportSizeItem(31, "passport", "new_flag/i23.webp", context.resources.getString(NPFog.d(2137554448)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "FR"))
            arrayList.add(PassportSizeItem(32, "passport", "new_flag/i24.webp", context.resources.getString(NPFog.d(2137554450)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "DE"))
            arrayList.add(PassportSizeItem(33, "passport", "new_flag/i25.webp", context.resources.getString(NPFog.d(2137554541)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "GR"))
            arrayList.add(PassportSizeItem(34, "passport", "new_flag/i26.webp", context.resources.getString(NPFog.d(2137554539)), "40.0x50.0 mm", "mm", 40f, 50f, 0.77f, false, "HK"))
            arrayList.add(PassportSizeItem(35, "passport", "new_flag/i27.webp", context.resources.getString(NPFog.d(2137554533)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "HU"))
            arrayList.add(PassportSizeItem(36, "passport", "new_flag/i28.webp", context.resources.getString(NPFog.d(2137554553)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "IN"))
            arrayList.add(PassportSizeItem(40, "passport", "new_flag/i29.webp", context.resources.getString(NPFog.d(2137554555)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "ID"))
            arrayList.add(PassportSizeItem(41, "passport", "new_flag/i30.webp", context.resources.getString(NPFog.d(2137554546)), "30x40mm", "mm", 30f, 40f, 0.65f, true, "IR"))
            arrayList.add(PassportSizeItem(42, "passport", "new_flag/i31.webp", context.resources.getString(NPFog.d(2137554547)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "IE"))
            arrayList.add(PassportSizeItem(43, "passport", "new_flag/i32.webp", context.resources.getString(NPFog.d(2137554508)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "IL"))
            arrayList.add(PassportSizeItem(44, "passport", "new_flag/i33.webp", context.resources.getString(NPFog.d(2137554509)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, true, "IT"))
            arrayList.add(PassportSizeItem(45, "passport", "new_flag/i34.webp", context.resources.getString(NPFog.d(2137554510)), "35.0x45.0 mm", "mm", 35f, 45f, 0.72f, false, "JM"))
            arrayList.add(PassportSizeItem(46, "passport", "new_flag/i35.webp", context.resources.getString(NPFog.d(2137554511)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "JP"))
            arrayList.add(PassportSizeItem(48, "passport", "new_flag/i36.webp", context.resources.getString(NPFog.d(2137554505)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, true, "KE"))
            arrayList.add(PassportSizeItem(49, "passport", "new_flag/i74.webp", context.resources.getString(NPFog.d(2137554507)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "KR"))
            arrayList.add(PassportSizeItem(51, "passport", "new_flag/i37.webp", context.resources.getString(NPFog.d(2137554501)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "LB"))
            arrayList.add(PassportSizeItem(52, "passport", "new_flag/i38.webp", context.resources.getString(NPFog.d(2137554498)), "35x50mm", "mm", 35f, 50f, 0.55f, true, "MY"))
            arrayList.add(PassportSizeItem(53, "passport", "new_flag/i39.webp", context.resources.getString(NPFog.d(2137554524)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "MX"))
            arrayList.add(PassportSizeItem(54, "passport", "new_flag/i40.webp", context.resources.getString(NPFog.d(2137554525)), "35.0x45.0 mm", "mm", 35f, 45f, 0.73f, false, "MA"))
            arrayList.add(PassportSizeItem(58, "passport", "new_flag/i42.webp", context.resources.getString(NPFog.d(2137554521)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, true, "NL"))
            arrayList.add(PassportSizeItem(59, "passport", "new_flag/i43.webp", context.resources.getString(NPFog.d(2137554523)), "35.0x45.0 mm", "mm", 35f, 45f, 0.78f, false, "NZ"))
            arrayList.add(PassportSizeItem(60, "passport", "new_flag/i44.webp", context.resources.getString(NPFog.d(2137554517)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "NG"))
            arrayList.add(PassportSizeItem(61, "passport", "new_flag/i45.webp", context.resources.getString(NPFog.d(2137554604)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "NO"))
            arrayList.add(PassportSizeItem(62, "passport", "new_flag/i46.webp", context.resources.getString(NPFog.d(2137554592)), "35.0x45.0 mm", "mm", 35f, 45f, 0.7f, false, "PK"))
            arrayList.add(PassportSizeItem(63, "passport", "new_flag/i47.webp", context.resources.getString(NPFog.d(2137554593)), "35.0x45.0 mm", "mm", 35f, 45f, 0.7f, false, "PA"))
            arrayList.add(PassportSizeItem(64, "passport", "new_flag/i48.webp", context.resources.getString(NPFog.d(2137554623)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, true, "PE"))
            arrayList.add(PassportSizeItem(67, "passport", "new_flag/i50.webp", context.resources.getString(NPFog.d(2137554615)), "35.0x45.0 mm", "mm", 35f, 45f, 0.5f, false, "PL"))
            arrayList.add(PassportSizeItem(68, "passport", "new_flag/i51.webp", context.resources.getString(NPFog.d(2137554609)), "35.0x45.0 mm", "mm", 35f, 45f, 0.72f, false, "PT"))
            arrayList.add(PassportSizeItem(70, "passport", "new_flag/i52.webp", context.resources.getString(NPFog.d(2137554575)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, true, "RO"))
            arrayList.add(PassportSizeItem(71, "passport", "new_flag/i53.webp", context.resources.getString(NPFog.d(2137554571)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "SG"))
            // The resource id is kept in a local because two entries, ids 72 and 73, share the
            // same country name and flag image and differ only in size.
            val zaNameId = NPFog.d(2137554567)
            arrayList.add(PassportSizeItem(72, "passport", "new_flag/i54.webp", context.resources.getString(zaNameId), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "ZA"))
            // The boolean here is true for id 73 and false for id 72, which is the reverse of
            // createPassportSizesList. Code that relies on this flag gets a different answer
            // depending on which list it reads.
            arrayList.add(PassportSizeItem(73, "passport", "new_flag/i54.webp", context.resources.getString(zaNameId), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "ZA"))
            arrayList.add(PassportSizeItem(74, "passport", "new_flag/i55.webp", context.resources.getString(NPFog.d(2137554560)), "30.0x40.0 mm", "mm", 30f, 40f, 0.7f, false, "ES"))
            arrayList.add(PassportSizeItem(75, "passport", "new_flag/i56.webp", context.resources.getString(NPFog.d(2137554562)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "SE"))
            arrayList.add(PassportSizeItem(76, "passport", "new_flag/i57.webp", context.resources.getString(NPFog.d(2137554563)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "CH"))
            arrayList.add(PassportSizeItem(77, "passport", "new_flag/i58.webp", context.resources.getString(NPFog.d(2137554588)), "4.0x6.0 cm", "cm", 4f, 6f, 0.7f, false, "SY"))
            val twNameId = NPFog.d(2137554589)
            // The two entries for this country (ids 78 and 79) share one name id, in the same way
            // as ids 72 and 73 above.
            arrayList.add(PassportSizeItem(78, "passport", "new_flag/i59.webp", context.resources.getString(twNameId), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "TW"))
            arrayList.add(PassportSizeItem(79, "passport", "new_flag/i59.webp", context.resources.getString(twNameId), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "TW"))
            arrayList.add(PassportSizeItem(80, "passport", "new_flag/i60.webp", context.resources.getString(NPFog.d(2137554590)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "TZ"))
            arrayList.add(PassportSizeItem(81, "passport", "new_flag/i61.webp", context.resources.getString(NPFog.d(2137554584)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "TH"))
            arrayList.add(PassportSizeItem(82, "passport", "new_flag/i62.webp", context.resources.getString(NPFog.d(2137554586)), "43.0x53.0 mm", "mm", 43f, 53f, 0.7f, true, "TT"))
            arrayList.add(PassportSizeItem(84, "passport", "new_flag/i63.webp", context.resources.getString(NPFog.d(2137554587)), "50.0x60.0 mm", "mm", 50f, 60f, 0.6f, false, "TR"))
            arrayList.add(PassportSizeItem(85, "passport", "new_flag/i64.webp", context.resources.getString(NPFog.d(2137554581)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "UA"))
            arrayList.add(PassportSizeItem(86, "passport", "new_flag/i65.webp", context.resources.getString(NPFog.d(2137554578)), "35.0x45.0 mm", "mm", 35f, 45f, 0.73f, true, "GB"))
            arrayList.add(PassportSizeItem(88, "passport", "new_flag/i67.webp", context.resources.getString(NPFog.d(2137554669)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "UZ"))
            arrayList.add(PassportSizeItem(89, "passport", "new_flag/i68.webp", context.resources.getString(NPFog.d(2137554664)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "VE"))
            arrayList.add(PassportSizeItem(90, "passport", "new_flag/i69.webp", context.resources.getString(NPFog.d(2137554665)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "VN"))
            arrayList.add(PassportSizeItem(91, "passport", "new_flag/i70.webp", context.resources.getString(NPFog.d(2137554658)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "ZW"))
            return arrayList
        }

        // Builds the full catalogue for the sizes screen, ordered by id from 0 to 91. Passport,
        // "visa", "id card" and "other" entries are mixed together, and several ids have the same
        // country code. Entries that also appear in createPassportSizes share its ids, image
        // names, name resource ids and dimensions, but the boolean argument differs for some of
        // them.
        @JvmStatic
        fun createPassportSizesList(activity: PassportSizesActivity): ArrayList<PassportSizeItem> {
            val arrayList = ArrayList<PassportSizeItem>()
            arrayList.add(PassportSizeItem(0, "passport", "new_flag/i1.webp", activity.resources.getString(NPFog.d(2137554475)), "40.0x45.0 mm", "mm", 40f, 45f, 0.75f, false, "AF"))
            arrayList.add(PassportSizeItem(1, "passport", "new_flag/i2.webp", activity.resources.getString(NPFog.d(2137554468)), "4.0x5.0 cm", "cm", 4f, 5f, 0.67f, false, "AL"))
            arrayList.add(PassportSizeItem(2, "passport", "new_flag/i3.webp", activity.resources.getString(NPFog.d(2137554469)), "4.0x4.0 cm", "cm", 4f, 4f, 0.67f, true, "AR"))
            arrayList.add(PassportSizeItem(3, "passport", "new_flag/i4.webp", activity.resources.getString(NPFog.d(2137554470)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "AU"))
            arrayList.add(PassportSizeItem(4, "passport", "new_flag/i5.webp", activity.resources.getString(NPFog.d(2137554471)), "35.0x45.0 mm", "mm", 35f, 45f, 0.67f, false, "AT"))
            arrayList.add(PassportSizeItem(5, "passport", "new_flag/i6.webp", activity.resources.getString(NPFog.d(2137554464)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, true, "BS"))
            arrayList.add(PassportSizeItem(6, "passport", "new_flag/i7.webp", activity.resources.getString(NPFog.d(2137554465)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BD"))
            arrayList.add(PassportSizeItem(7, "passport", "new_flag/i8.webp", activity.resources.getString(NPFog.d(2137554466)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "BY"))
            arrayList.add(PassportSizeItem(8, "passport", "new_flag/i9.webp", activity.resources.getString(NPFog.d(2137554467)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "BE"))
            arrayList.add(PassportSizeItem(9, "passport", "new_flag/i72.webp", activity.resources.getString(NPFog.d(2137554492)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BZ"))
            arrayList.add(PassportSizeItem(10, "passport", "new_flag/i73.webp", activity.resources.getString(NPFog.d(2137554494)), "2.0x2.0 inches", "in", 2f, 2f, 0.75f, false, "BO"))
            arrayList.add(PassportSizeItem(11, "passport", "new_flag/i11.webp", activity.resources.getString(NPFog.d(2137554488)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "BR"))
            // Non-passport entries reuse the flag image of the passport entry before them, so the
            // image alone does not tell entries for one country apart. Only the second argument
            // and the id do.
            arrayList.add(PassportSizeItem(12, "visa", "new_flag/i11.webp", activity.resources.getString(NPFog.d(2137554489)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "BR"))
            arrayList.add(PassportSizeItem(13, "id card", "new_flag/i11.webp", activity.resources.getString(NPFog.d(2137554495)), "3.0x4.0 cm", "cm", 3f, 4f, 0.65f, false, "BR"))
            arrayList.add(PassportSizeItem(14, "passport", "new_flag/i12.webp", activity.resources.getString(NPFog.d(2137554490)), "35.0x45.0 mm", "mm", 35f, 45f, 0.67f, true, "BG"))
            arrayList.add(PassportSizeItem(15, "passport", "new_flag/i13.webp", activity.resources.getString(NPFog.d(2137554485)), "50.0x70.0 mm", "mm", 50f, 70f, 0.5f, false, "CA"))
            arrayList.add(PassportSizeItem(16, "other", "new_flag/i13.webp", activity.resources.getString(NPFog.d(2137554486)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "CA"))
            arrayList.add(PassportSizeItem(17, "passport", "new_flag/i14.webp", activity.resources.getString(NPFog.d(2137554487)), "38.0x48.0 mm", "mm", 38f, 48f, 0.73f, true, "CN"))
            arrayList.add(PassportSizeItem(18, "visa", "new_flag/i14.webp", activity.resources.getString(NPFog.d(2137554480)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "CN"))
            arrayList.add(PassportSizeItem(19, "visa", "new_flag/i15.webp", activity.resources.getString(NPFog.d(2137554482)), "3.0x4.0 cm", "cm", 3f, 4f, 0.65f, false, "CO"))
            arrayList.add(PassportSizeItem(20, "passport", "new_flag/i15.webp", activity.resources.getString(NPFog.d(2137554481)), "1.5x2.5 inches", "in", 1.5f, 2.5f, 0.62f, true, "CO"))
            arrayList.add(PassportSizeItem(21, "passport", "new_flag/i16.webp", activity.resources.getString(NPFog.d(2137554483)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, false, "CR"))
            arrayList.add(PassportSizeItem(22, "passport", "new_flag/i17.webp", activity.resources.getString(NPFog.d(2137554445)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, false, "HR"))
            arrayList.add(PassportSizeItem(23, "other", "new_flag/i17.webp", activity.resources.getString(NPFog.d(2137554444)), "30.0x35.0 mm", "mm", 30f, 35f, 0.65f, true, "HR"))
            arrayList.add(PassportSizeItem(24, "passport", "new_flag/i18.webp", activity.resources.getString(NPFog.d(2137554446)), "40.0x50.0 mm", "mm", 40f, 50f, 0.67f, false, "CY"))
            arrayList.add(PassportSizeItem(25, "passport", "new_flag/i19.webp", activity.resources.getString(NPFog.d(2137554447)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "CZ"))
            arrayList.add(PassportSizeItem(26, "passport", "new_flag/i20.webp", activity.resources.getString(NPFog.d(2137554440)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "DK"))
            arrayList.add(PassportSizeItem(27, "passport", "new_flag/i21.webp", activity.resources.getString(NPFog.d(2137554460)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "EE"))
            arrayList.add(PassportSizeItem(28, "visa", "new_flag/i21.webp", activity.resources.getString(NPFog.d(2137554461)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "EE"))
            arrayList.add(PassportSizeItem(29, "passport", "new_flag/i71.webp", activity.resources.getString(NPFog.d(2137554462)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "EU"))
            arrayList.add(PassportSizeItem(30, "visa", "new_flag/i22.webp", activity.resources.getString(NPFog.d(2137554454)), "36.0x47.0 mm", "mm", 36f, 47f, 0.75f, false, "FI"))
            arrayList.add(PassportSizeItem(31, "passport", "new_flag/i23.webp", activity.resources.getString(NPFog.d(2137554448)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "FR"))
            arrayList.add(PassportSizeItem(32, "passport", "new_flag/i24.webp", activity.resources.getString(NPFog.d(2137554450)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "DE"))
            arrayList.add(PassportSizeItem(33, "passport", "new_flag/i25.webp", activity.resources.getString(NPFog.d(2137554541)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "GR"))
            arrayList.add(PassportSizeItem(34, "passport", "new_flag/i26.webp", activity.resources.getString(NPFog.d(2137554539)), "40.0x50.0 mm", "mm", 40f, 50f, 0.77f, false, "HK"))
            arrayList.add(PassportSizeItem(35, "passport", "new_flag/i27.webp", activity.resources.getString(NPFog.d(2137554533)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "HU"))
            arrayList.add(PassportSizeItem(36, "passport", "new_flag/i28.webp", activity.resources.getString(NPFog.d(2137554553)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "IN"))
            arrayList.add(PassportSizeItem(37, "visa", "new_flag/i28.webp", activity.resources.getString(NPFog.d(2137554554)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "IN"))
            arrayList.add(PassportSizeItem(38, "other", "new_flag/i28.webp", activity.resources.getString(NPFog.d(2137554559)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "IN"))
            arrayList.add(PassportSizeItem(39, "other", "new_flag/i28.webp", activity.resources.getString(NPFog.d(2137554552)), "25.0x35.0 mm", "mm", 25f, 35f, 0.65f, false, "IN"))
            arrayList.add(PassportSizeItem(40, "passport", "new_flag/i29.webp", activity.resources.getString(NPFog.d(2137554555)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "ID"))
            arrayList.add(PassportSizeItem(41, "passport", "new_flag/i30.webp", activity.resources.getString(NPFog.d(2137554546)), "30.0x40.0 mm", "mm", 30f, 40f, 0.65f, true, "IR"))
            arrayList.add(PassportSizeItem(42, "passport", "new_flag/i31.webp", activity.resources.getString(NPFog.d(2137554547)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "IE"))
            arrayList.add(PassportSizeItem(43, "passport", "new_flag/i32.webp", activity.resources.getString(NPFog.d(2137554508)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "IL"))
            arrayList.add(PassportSizeItem(44, "passport", "new_flag/i33.webp", activity.resources.getString(NPFog.d(2137554509)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, true, "IT"))
            arrayList.add(PassportSizeItem(45, "passport", "new_flag/i34.webp", activity.resources.getString(NPFog.d(2137554510)), "35.0x45.0 mm", "mm", 35f, 45f, 0.72f, false, "JM"))
            arrayList.add(PassportSizeItem(46, "passport", "new_flag/i35.webp", activity.resources.getString(NPFog.d(2137554511)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "JP"))
            arrayList.add(PassportSizeItem(47, "visa", "new_flag/i35.webp", activity.resources.getString(NPFog.d(2137554504)), "45.0x45.0 mm", "mm", 45f, 45f, 0.75f, true, "JP"))
            arrayList.add(PassportSizeItem(48, "passport", "new_flag/i36.webp", activity.resources.getString(NPFog.d(2137554505)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "KE"))
            arrayList.add(PassportSizeItem(49, "passport", "new_flag/i74.webp", activity.resources.getString(NPFog.d(2137554507)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "KR"))
            arrayList.add(PassportSizeItem(50, "visa", "new_flag/i74.webp", activity.resources.getString(NPFog.d(2137554500)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "KR"))
            arrayList.add(PassportSizeItem(51, "passport", "new_flag/i37.webp", activity.resources.getString(NPFog.d(2137554501)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "LB"))
            arrayList.add(PassportSizeItem(52, "passport", "new_flag/i38.webp", activity.resources.getString(NPFog.d(2137554498)), "35.0x50.0 mm", "mm", 35f, 50f, 0.55f, false, "MY"))
            arrayList.add(PassportSizeItem(53, "passport", "new_flag/i39.webp", activity.resources.getString(NPFog.d(2137554524)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "MX"))
            arrayList.add(PassportSizeItem(54, "passport", "new_flag/i40.webp", activity.resources.getString(NPFog.d(2137554525)), "35.0x45.0 mm", "mm", 35f, 45f, 0.73f, true, "MA"))
            arrayList.add(PassportSizeItem(55, "other", "new_flag/i41.webp", activity.resources.getString(NPFog.d(2137554526)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "NP"))
            arrayList.add(PassportSizeItem(56, "id card", "new_flag/i41.webp", activity.resources.getString(NPFog.d(2137554527)), "25.0x30.0 mm", "mm", 25f, 30f, 0.75f, false, "NP"))
            arrayList.add(PassportSizeItem(57, "other", "new_flag/i41.webp", activity.resources.getString(NPFog.d(2137554520)), "35.0x45.0 mm", "mm", 35f, 45f, 0.74f, true, "NP"))
            arrayList.add(PassportSizeItem(58, "passport", "new_flag/i42.webp", activity.resources.getString(NPFog.d(2137554521)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, false, "NL"))
            arrayList.add(PassportSizeItem(59, "passport", "new_flag/i43.webp", activity.resources.getString(NPFog.d(2137554523)), "35.0x45.0 mm", "mm", 35f, 45f, 0.78f, false, "NZ"))
            arrayList.add(PassportSizeItem(60, "passport", "new_flag/i44.webp", activity.resources.getString(NPFog.d(2137554517)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "NG"))
            arrayList.add(PassportSizeItem(61, "passport", "new_flag/i45.webp", activity.resources.getString(NPFog.d(2137554604)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "NO"))
            arrayList.add(PassportSizeItem(62, "passport", "new_flag/i46.webp", activity.resources.getString(NPFog.d(2137554592)), "35.0x45.0 mm", "mm", 35f, 45f, 0.7f, false, "PK"))
            arrayList.add(PassportSizeItem(63, "passport", "new_flag/i47.webp", activity.resources.getString(NPFog.d(2137554593)), "35.0x45.0 mm", "mm", 35f, 45f, 0.7f, true, "PA"))
            arrayList.add(PassportSizeItem(64, "passport", "new_flag/i48.webp", activity.resources.getString(NPFog.d(2137554623)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "PE"))
            arrayList.add(PassportSizeItem(65, "other", "new_flag/i49.webp", activity.resources.getString(NPFog.d(2137554616)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "PH"))
            arrayList.add(PassportSizeItem(66, "visa", "new_flag/i49.webp", activity.resources.getString(NPFog.d(2137554617)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "PH"))
            arrayList.add(PassportSizeItem(67, "passport", "new_flag/i50.webp", activity.resources.getString(NPFog.d(2137554615)), "35.0x45.0 mm", "mm", 35f, 45f, 0.5f, false, "PL"))
            arrayList.add(PassportSizeItem(68, "passport", "new_flag/i51.webp", activity.resources.getString(NPFog.d(2137554609)), "35.0x45.0 mm", "mm", 35f, 45f, 0.72f, false, "PT"))
            arrayList.add(PassportSizeItem(69, "id card", "new_flag/i51.webp", activity.resources.getString(NPFog.d(2137554608)), "3.0x4.0 cm", "cm", 3f, 4f, 0.73f, true, "PT"))
            arrayList.add(PassportSizeItem(70, "passport", "new_flag/i52.webp", activity.resources.getString(NPFog.d(2137554575)), "35.0x45.0 mm", "mm", 35f, 45f, 0.65f, false, "RO"))
            arrayList.add(PassportSizeItem(71, "passport", "new_flag/i53.webp", activity.resources.getString(NPFog.d(2137554571)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "SG"))
            val zaNameId = NPFog.d(2137554567)
            arrayList.add(PassportSizeItem(72, "passport", "new_flag/i54.webp", activity.resources.getString(zaNameId), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "ZA"))
            arrayList.add(PassportSizeItem(73, "passport", "new_flag/i54.webp", activity.resources.getString(zaNameId), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "ZA"))
            arrayList.add(PassportSizeItem(74, "passport", "new_flag/i55.webp", activity.resources.getString(NPFog.d(2137554560)), "30.0x40.0 mm", "mm", 30f, 40f, 0.7f, false, "ES"))
            arrayList.add(PassportSizeItem(75, "passport", "new_flag/i56.webp", activity.resources.getString(NPFog.d(2137554562)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "SE"))
            arrayList.add(PassportSizeItem(76, "passport", "new_flag/i57.webp", activity.resources.getString(NPFog.d(2137554563)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "CH"))
            arrayList.add(PassportSizeItem(77, "passport", "new_flag/i58.webp", activity.resources.getString(NPFog.d(2137554588)), "4.0x6.0 cm", "cm", 4f, 6f, 0.7f, false, "SY"))
            val twNameId = NPFog.d(2137554589)
            arrayList.add(PassportSizeItem(78, "passport", "new_flag/i59.webp", activity.resources.getString(twNameId), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "TW"))
            arrayList.add(PassportSizeItem(79, "passport", "new_flag/i59.webp", activity.resources.getString(twNameId), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "TW"))
            arrayList.add(PassportSizeItem(80, "passport", "new_flag/i60.webp", activity.resources.getString(NPFog.d(2137554590)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "TZ"))
            arrayList.add(PassportSizeItem(81, "passport", "new_flag/i61.webp", activity.resources.getString(NPFog.d(2137554584)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "TH"))
            arrayList.add(PassportSizeItem(82, "passport", "new_flag/i62.webp", activity.resources.getString(NPFog.d(2137554586)), "43.0x53.0 mm", "mm", 43f, 53f, 0.7f, false, "TT"))
            arrayList.add(PassportSizeItem(83, "other", "new_flag/i62.webp", activity.resources.getString(NPFog.d(2137554585)), "31.0x41.0 mm", "mm", 31f, 41f, 0.75f, false, "TT"))
            arrayList.add(PassportSizeItem(84, "passport", "new_flag/i63.webp", activity.resources.getString(NPFog.d(2137554587)), "50.0x60.0 mm", "mm", 50f, 60f, 0.6f, true, "TR"))
            arrayList.add(PassportSizeItem(85, "passport", "new_flag/i64.webp", activity.resources.getString(NPFog.d(2137554581)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "UA"))
            arrayList.add(PassportSizeItem(86, "passport", "new_flag/i65.webp", activity.resources.getString(NPFog.d(2137554578)), "35.0x45.0 mm", "mm", 35f, 45f, 0.73f, false, "GB"))
            arrayList.add(PassportSizeItem(87, "visa", "new_flag/i66.webp", activity.resources.getString(NPFog.d(2137554579)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "US"))
            arrayList.add(PassportSizeItem(88, "passport", "new_flag/i67.webp", activity.resources.getString(NPFog.d(2137554669)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "UZ"))
            arrayList.add(PassportSizeItem(89, "passport", "new_flag/i68.webp", activity.resources.getString(NPFog.d(2137554664)), "2.0x2.0 inches", "in", 2f, 2f, 0.65f, false, "VE"))
            arrayList.add(PassportSizeItem(90, "passport", "new_flag/i69.webp", activity.resources.getString(NPFog.d(2137554665)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "VN"))
            arrayList.add(PassportSizeItem(91, "passport", "new_flag/i70.webp", activity.resources.getString(NPFog.d(2137554658)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "ZW"))
            return arrayList
        }

        // Returns a width × height ARGB_8888 bitmap filled edge to edge with the decoded drawable.
        // If the drawable is smaller, it repeats. If it is larger, only its top-left part appears.
        @JvmStatic
        fun createTiledBitmap(context: Context, drawableRes: Int, width: Int, height: Int): Bitmap {
            val rect = Rect(0, 0, width, height)
            val paint = Paint()
            val tileMode = Shader.TileMode.REPEAT
            // REPEAT on both axes is what lets a single drawRect over the full area fill the whole
            // bitmap. If the resource cannot be decoded, decodeResource returns null, and
            // BitmapShader cannot be built from it.
            paint.shader = BitmapShader(BitmapFactory.decodeResource(context.resources, drawableRes, BitmapFactory.Options()), tileMode, tileMode)
            val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(createBitmap).drawRect(rect, paint)
            return createBitmap
        }

        // Returns ten generic sizes that are not tied to any country: id 0, category "universal",
        // shared icon "ic_common.webp", sizeCircle 0f, flag false and an empty country code. The
        // initial capacity of 10 matches that count exactly.
        @JvmStatic
        fun createDefaultSizes(context: Context): ArrayList<PassportVisaModel> {
            val list = ArrayList<PassportVisaModel>(10)
            // Each row uses the same argument order as PassportSizeItem: id, category, image,
            // name, label, unit, ratioX, ratioY, sizeCircle, flag and code. Because every id is 0,
            // the id cannot tell these entries apart.
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554213)), "35.0x45.0 mm", "mm", 35f, 45f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554222)), "1.5x1.5 inches", "in", 1.5f, 1.5f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554223)), "1.0x1.0 inches", "in", 1f, 1f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554216)), "20.0x30.0 mm", "mm", 20f, 30f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554217)), "26.0x32.0 mm", "mm", 26f, 32f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554218)), "2.0x2.0 inches", "in", 2f, 2f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554219)), "30.0x40.0 mm", "mm", 30f, 40f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554212)), "35.0x40.0 mm", "mm", 35f, 40f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554214)), "40.0x60.0 mm", "mm", 40f, 60f, 0f, false, ""))
            list.add(PassportVisaModel(0, "universal", "ic_common.webp", context.getString(NPFog.d(2137554215)), "4.0x4.0 cm", "cm", 4f, 4f, 0f, false, ""))
            return list
        }

        // true when the dpi in the file name differs from the EXIF X resolution
        @JvmStatic
        fun hasValidDpi(path: String?): Boolean {
            // Per the existing comment, the result is true only when the file name carries a
            // usable DPI other than 300 and the EXIF X resolution differs from it. A null path
            // returns false before any file access.
            if (path == null) {
                return false
            }
            try {
                // The name must be exactly 13 digits, an underscore, 1 to 4 digits and ".jpg" or
                // ".png", in lowercase. For example, "1234567890123_600.jpg" yields "600". Any
                // other name leaves dpiText null.
                val matcherName = Pattern.compile("^\\d{13}_(\\d{1,4})\\.(jpg|png)$").matcher(File(path).name)
                val dpiText = if (matcherName.find()) matcherName.group(1) else null
                // 300 is the fallback when the name has no DPI or an out-of-range one. A fallback
                // of 300 makes the final test false, whatever the EXIF data says.
                var intSize = 300
                if (dpiText != null && dpiText.length <= 4 && dpiText.matches("^[0-9]{1,4}$".toRegex())) {
                    val parsedDpi = dpiText.toInt()
                    // Only values from 1 to 2400 are taken. "0" and "2401"–"9999" keep the
                    // fallback of 300.
                    if (parsedDpi in 1..2400) {
                        intSize = parsedDpi
                    }
                }
                // Reading the EXIF data opens the file, so a missing or unreadable file throws
                // here and the method returns false.
                val attribute = ExifInterface(path).getAttribute(ExifInterface.TAG_X_RESOLUTION)
                val intSize2 = if (attribute != null && attribute.isNotEmpty()) {
                    // Rational values such as "72/1" are split and divided with integer division:
                    // "300/2" gives 150 and "1/3" gives 0. A zero denominator, or a string that
                    // does not split into two parts, gives 0. A non-integer part such as "72.5/1"
                    // throws in toInt and ends in the catch below.
                    if (attribute.contains("/")) {
                        val parts = attribute.split("/").dropLastWhile { it.isEmpty() }
                        if (parts.size == 2 && parts[1] != "0") {
                            parts[0].toInt() / parts[1].toInt()
                        } else {
                            0
                        }
                    } else {
                        // A plain number is parsed as a double and truncated, so "299.9" becomes
                        // 299.
                        attribute.toDouble().toInt()
                    }
                } else {
                    0
                }
                // Reduces to intSize != 300 && intSize2 != intSize. For example, a name DPI of 600
                // with EXIF "72/1" gives 600 ≠ 300 and 72 ≠ 600, so true. With EXIF "600/1" the
                // result is false. The first clause is implied by the second.
                return !(intSize2 == intSize && intSize != 300) && (intSize != 300 && intSize2 != intSize)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        // Multiplies dp by the system display density and truncates the result toward zero. For
        // example, 150 dp at density 2.75 is 412.5, which becomes 412 px. The given context does
        // not affect the result.
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            context.resources
            return (dp.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Deletes depth-first: children go before their parent, because File.delete removes a
        // directory only once it is empty. Every boolean result from delete is ignored, so a file
        // that cannot be removed leaves its parent in place and nothing reports the failure.
        @JvmStatic
        fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                // listFiles returns null when the directory cannot be listed. In that case the
                // children are skipped and the final delete is still tried.
                file.listFiles()?.let {
                    for (child in it) {
                        if (child.isDirectory) {
                            deleteRecursively(child)
                        } else {
                            child.delete()
                        }
                    }
                }
            }
            // Runs for files and directories alike, which removes the root itself once its
            // contents are gone.
            file.delete()
        }

        // True only when the text parses as a float greater than zero. Null, empty text and a lone
        // "." are rejected before parsing, and any NumberFormatException gives false.
        @JvmStatic
        fun isPositiveFloat(value: String?): Boolean {
            // Float.parseFloat also accepts forms such as "1e3", "2f" or text with surrounding
            // spaces, and "Infinity" counts as positive. "0", negatives and "NaN" all fail the > 0
            // test.
            return if (value != null && value.isNotEmpty() && value != ".") {
                try {
                    val parseFloat = value.toFloat()
                    parseFloat > 0f
                } catch (e: NumberFormatException) {
                    false
                }
            } else {
                false
            }
        }

        // Builds the flat list for a sectioned size picker in this fixed order: default sizes,
        // visa, passport, id card, other and social. Each section is a header, followed by its
        // items and then a divider, and the last section has no closing divider. The consumer must
        // tell rows apart by PassportVisaModel's header and divider factories and by each row's
        // category string.
        @JvmStatic
        fun createAllSizeItems(context: Context): ArrayList<PassportVisaModel> {
            val allItems = ArrayList<PassportVisaModel>()
            // Each header title is a string resource whose id comes from NPFog.d. The header and
            // divider rows are created only through PassportVisaModel's own factories.
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137553581))))
            for (model in createDefaultSizes(context)) {
                // Default sizes are copied field by field into new models. The image is forced to
                // "ic_common.webp", sizeCircle to 0f, the flag to false and the code to "", which
                // are the same values createDefaultSizes already sets.
                allItems.add(PassportVisaModel(model.id, model.typesSizeCategory, "ic_common.webp", model.countryName, model.sizeName, model.sizeTypes, model.ratioX, model.ratioY, 0f, false, ""))
            }
            allItems.add(PassportVisaModel.divider())
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137553575))))
            val visaSizes = ArrayList<PassportSizeItem>()
            // This visa list has its own ids (1–9, 30, 33, 34), which differ from the ids of the
            // same visa entries in createPassportSizesList. For example, this Brazil visa is id 1
            // here and id 12 there, so ids cannot be matched between the two lists.
            visaSizes.add(PassportSizeItem(1, "visa", "new_flag/i11.webp", context.resources.getString(NPFog.d(2137554489)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "BR"))
            visaSizes.add(PassportSizeItem(2, "visa", "new_flag/i14.webp", context.resources.getString(NPFog.d(2137554480)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "CN"))
            visaSizes.add(PassportSizeItem(3, "visa", "new_flag/i15.webp", context.resources.getString(NPFog.d(2137554482)), "3.0x4.0 cm", "cm", 3f, 4f, 0.65f, true, "CO"))
            visaSizes.add(PassportSizeItem(4, "visa", "new_flag/i21.webp", context.resources.getString(NPFog.d(2137554461)), "40.0x50.0 mm", "mm", 40f, 50f, 0.75f, false, "EE"))
            // The FI, GR and HK visa rows reuse the ids of those countries' passport entries (30,
            // 33, 34), so within this combined list one id can appear in two sections.
            visaSizes.add(PassportSizeItem(30, "visa", "new_flag/i22.webp", context.resources.getString(NPFog.d(2137554455)), "36.0x47.0 mm", "mm", 36f, 47f, 0.75f, false, "FI"))
            visaSizes.add(PassportSizeItem(33, "visa", "new_flag/i25.webp", context.resources.getString(NPFog.d(2137554542)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, true, "GR"))
            visaSizes.add(PassportSizeItem(34, "visa", "new_flag/i26.webp", context.resources.getString(NPFog.d(2137554532)), "40.0x50.0 mm", "mm", 40f, 50f, 0.77f, false, "HK"))
            visaSizes.add(PassportSizeItem(5, "visa", "new_flag/i28.webp", context.resources.getString(NPFog.d(2137554554)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "IN"))
            visaSizes.add(PassportSizeItem(6, "visa", "new_flag/i35.webp", context.resources.getString(NPFog.d(2137554504)), "45.0x45.0 mm", "mm", 45f, 45f, 0.75f, true, "JP"))
            visaSizes.add(PassportSizeItem(7, "visa", "new_flag/i74.webp", context.resources.getString(NPFog.d(2137554500)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "KR"))
            visaSizes.add(PassportSizeItem(8, "visa", "new_flag/i49.webp", context.resources.getString(NPFog.d(2137554617)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "PH"))
            visaSizes.add(PassportSizeItem(9, "visa", "new_flag/i66.webp", context.resources.getString(NPFog.d(2137554579)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, true, "US"))
            // The category is written as the literal "visa" instead of being read from the item,
            // because createAllSizeItems does not read a category back from PassportSizeItem.
            for (item in visaSizes) {
                allItems.add(PassportVisaModel(item.id, "visa", item.imageName, item.countryName, item.label, item.unit, item.ratioX, item.ratioY, item.sizeCircle, item.rewardAds, item.countryCode))
            }
            allItems.add(PassportVisaModel.divider())
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137554594))))
            // The passport section is produced by createPassportSizes, so any change there, to
            // ids, order or flags, shows up directly in this section.
            for (item in createPassportSizes(context)) {
                allItems.add(PassportVisaModel(item.id, "passport", item.imageName, item.countryName, item.label, item.unit, item.ratioX, item.ratioY, item.sizeCircle, item.rewardAds, item.countryCode))
            }
            allItems.add(PassportVisaModel.divider())
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137553956))))
            // These three id-card entries repeat the ids, names and dimensions of the matching
            // entries in createPassportSizesList (13, 56, 69). Two of their boolean values differ
            // from that list.
            val idCardSizes = ArrayList<PassportSizeItem>()
            idCardSizes.add(PassportSizeItem(13, "id card", "new_flag/i11.webp", context.resources.getString(NPFog.d(2137554495)), "3.0x4.0 cm", "cm", 3f, 4f, 0.65f, false, "BR"))
            idCardSizes.add(PassportSizeItem(56, "id card", "new_flag/i41.webp", context.resources.getString(NPFog.d(2137554527)), "25.0x30.0 mm", "mm", 25f, 30f, 0.75f, true, "NP"))
            idCardSizes.add(PassportSizeItem(69, "id card", "new_flag/i51.webp", context.resources.getString(NPFog.d(2137554608)), "3.0x4.0 cm", "cm", 3f, 4f, 0.73f, false, "PT"))
            for (item in idCardSizes) {
                allItems.add(PassportVisaModel(item.id, "id card", item.imageName, item.countryName, item.label, item.unit, item.ratioX, item.ratioY, item.sizeCircle, item.rewardAds, item.countryCode))
            }
            allItems.add(PassportVisaModel.divider())
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137554136))))
            // Entries are not sorted by id: 57 comes before 55. The list is added in exactly the
            // order written here.
            val otherSizes = ArrayList<PassportSizeItem>()
            otherSizes.add(PassportSizeItem(16, "other", "new_flag/i13.webp", context.resources.getString(NPFog.d(2137554486)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "CA"))
            otherSizes.add(PassportSizeItem(23, "other", "new_flag/i17.webp", context.resources.getString(NPFog.d(2137554444)), "30.0x35.0 mm", "mm", 30f, 35f, 0.65f, true, "HR"))
            otherSizes.add(PassportSizeItem(38, "other", "new_flag/i28.webp", context.resources.getString(NPFog.d(2137554559)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "IN"))
            otherSizes.add(PassportSizeItem(39, "other", "new_flag/i28.webp", context.resources.getString(NPFog.d(2137554552)), "25.0x35.0 mm", "mm", 25f, 35f, 0.65f, false, "IN"))
            otherSizes.add(PassportSizeItem(57, "other", "new_flag/i41.webp", context.resources.getString(NPFog.d(2137554520)), "35.0x45.0 mm", "mm", 35f, 45f, 0.74f, true, "NP"))
            otherSizes.add(PassportSizeItem(55, "other", "new_flag/i41.webp", context.resources.getString(NPFog.d(2137554526)), "2.0x2.0 inches", "in", 2f, 2f, 0.62f, false, "NP"))
            otherSizes.add(PassportSizeItem(65, "other", "new_flag/i49.webp", context.resources.getString(NPFog.d(2137554616)), "35.0x45.0 mm", "mm", 35f, 45f, 0.75f, false, "PH"))
            otherSizes.add(PassportSizeItem(83, "other", "new_flag/i62.webp", context.resources.getString(NPFog.d(2137554585)), "31.0x41.0 mm", "mm", 31f, 41f, 0.75f, true, "TT"))
            for (item in otherSizes) {
                allItems.add(PassportVisaModel(item.id, "other", item.imageName, item.countryName, item.label, item.unit, item.ratioX, item.ratioY, item.sizeCircle, item.rewardAds, item.countryCode))
            }
            allItems.add(PassportVisaModel.divider())
            allItems.add(PassportVisaModel.header(context.getString(NPFog.d(2137554346))))
            // Social formats are sized in pixels. Each SocialSize carries an id, a title, a
            // description label, a width, a height and an asset path, and the capacity of 6
            // matches the six entries.
            val socialSizes = ArrayList<SocialSize>(6)
            socialSizes.add(SocialSize(0, context.resources.getString(NPFog.d(2137554548)), "612 x 612 px", 612f, 612f, "ic_instagram.webp"))
            socialSizes.add(SocialSize(1, context.resources.getString(NPFog.d(2137554463)), "851 x 315 px", 851f, 315f, "ic_facebook_cover.webp"))
            socialSizes.add(SocialSize(2, context.resources.getString(NPFog.d(2137554618)), "736 x 736 px", 736f, 736f, "ic_new_pinterest_post.webp"))
            socialSizes.add(SocialSize(3, context.resources.getString(NPFog.d(2137554451)), "2120 x 1192 px", 2120f, 1192f, "ic_google_header.webp"))
            socialSizes.add(SocialSize(4, context.resources.getString(NPFog.d(2137554502)), "646 x 220 px", 646f, 220f, "ic_new_linkedin_cover.webp"))
            socialSizes.add(SocialSize(5, context.resources.getString(NPFog.d(2137554580)), "520 x 260 px", 520f, 260f, "ic_twitter_header.webp"))
            for (social in socialSizes) {
                // Social rows are mapped into the same model as the print sizes: the description
                // becomes the label, the unit is "px", the pixel width and height become
                // ratioScale/ratioY, sizeCircle is 0f, the flag is false and the code is empty.
                // Their ids 0–5 overlap ids of print entries, so the "social" category is what
                // identifies them.
                allItems.add(PassportVisaModel(social.id, "social", social.assetPath, social.title, social.description, "px", social.ratioScale, social.ratioY, 0f, false, ""))
            }
            // The list is rebuilt and its string resources read again on every call. Nothing is
            // cached, so a language change takes effect the next time this is called.
            return allItems
        }
    }
}
