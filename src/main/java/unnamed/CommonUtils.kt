/*
 * Collects static helpers behind an abstract class whose two callbacks subclasses implement. Its
 * companion writes and reads string values in the private "MyPref" preferences file, with each
 * save committing one key at once. It also looks up string resources by name, holds framework
 * attribute-id arrays for vector drawables and animators, and offers small stream, cursor,
 * bit-flag, array and reflection utilities. Apart from the MyPref file that the save methods and
 * getUnitPreference share, the only shared state is the mutable flags array and actSt field, and
 * no call order is required.
 */
package unnamed

import android.R
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import app.jt.passportphotomaker.activities.SelectPhotoActivity

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Comparator
import java.util.SortedSet

/**
 * Subclasses supply the two callbacks below; everything else lives in the companion and needs no
 * instance.
 */
abstract class CommonUtils {
    abstract fun onThreadBlocked(
        node: ThreadNode,
        thread: Thread?
    )

    abstract fun onWriteState(
        node: ThreadNode,
        next: ThreadNode
    )

    companion object {
        /**
         * Save Image name to SharedPreferences
         */
        @JvmStatic
        fun saveImageName(context: Context, imageName: String) {
            // Going through applicationContext keeps the preferences lookup from holding the
            // caller's Activity; every helper here opens the same "MyPref" file in private mode,
            // so saved keys are visible to getUnitPreference.
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // commit() writes to disk synchronously on the calling thread and returns a success
            // flag that is dropped here; a later save to the same key overwrites the earlier
            // value.
            sharedPref.edit().putString("IMAGE_NAME", imageName).commit()
        }

        /**
         * Save RATIO_X to SharedPreferences
         */
        @JvmStatic
        fun saveRatioX(context: Context, dpix: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // The ratio is stored as a string, so whoever reads it back must parse it, e.g. "35"
            // rather than 35.
            sharedPref.edit().putString("RATIO_X", dpix).commit()
        }

        /**
         * Save RATIO_Y to SharedPreferences
         */
        @JvmStatic
        fun saveRatioY(context: Context, dpiy: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            sharedPref.edit().putString("RATIO_Y", dpiy).commit()
        }

        @JvmStatic
        fun saveSizeType(context: Context, sizeType: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // Same pattern as the other savers: one key, written synchronously with commit().
            sharedPref.edit().putString("SIZE_TYPE", sizeType).commit()
        }

        /**
         *  Save title to pref.
         */
        @JvmStatic
        fun saveTitle(context: Context, title: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            sharedPref.edit().putString("TITLE", title).commit()
        }

        /**
         * Save unit to pref.
         */
        @JvmStatic
        fun saveUnit(context: Context, unit: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // The value saved here is what getUnitPreference later reads; until something is
            // saved, that reader falls back to "mm".
            sharedPref.edit().putString("UNIT", unit).commit()
        }

        /**
         * Save the first description line (size text) to pref. Null removes it.
         */
        @JvmStatic
        fun saveDescription1(context: Context, description: String?) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            sharedPref.edit().putString("DESCRIPTION1", description).commit()
        }

        /**
         * Save the second description line to pref. Null removes it.
         */
        @JvmStatic
        fun saveDescription2(context: Context, description: String?) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            sharedPref.edit().putString("DESCRIPTION2", description).commit()
        }

        /**
         * Helper method to get the resource by resource name instead of resource ID.
         *
         * @return the string, or null if the name is empty or the resource does not exist.
         */
        @JvmStatic
        fun getStringResourceByName(context: Context, packageName: String, resName: String): String? {
            // TextUtils.isEmpty treats both null and "" as empty, so a blank name is rejected
            // before any lookup.
            if (TextUtils.isEmpty(resName)) {
                Log.w("ResourcesUtils", "resName is empty")
                return null
            }
            // getIdentifier resolves the name to an id of type string in the given package and
            // returns 0 when nothing matches, e.g. an existing resName paired with the wrong
            // packageName still yields 0.
            var resId: Int = context.getResources().getIdentifier(resName, "string", packageName)
            if (resId == 0) {
                Log.w("ResourcesUtils", "resId == 0")
                return null
            }
            // The id can still fail to resolve for the current configuration, so NotFoundException
            // is caught, logged and turned into a null result like the earlier failures.
            try {
                return context.getResources().getString(resId)
            } catch (e: Resources.NotFoundException) {
                Log.e("ResourcesUtils", "resources not fund" + e.message)
            }
            return null
        }


        // R is android.R here, so these arrays hold framework attribute ids, and the position of
        // each id in its array is fixed by this listing order.
        @JvmField
        val VECTOR_DRAWABLE_ATTRS: IntArray = intArrayOf(
            R.attr.name,
            R.attr.tint,
            R.attr.height,
            R.attr.width,
            R.attr.alpha,
            R.attr.autoMirrored,
            R.attr.tintMode,
            R.attr.viewportWidth,
            R.attr.viewportHeight
        )
        @JvmField
        val TRANSFORM_ATTRS: IntArray = intArrayOf(
            R.attr.name,
            R.attr.pivotX,
            R.attr.pivotY,
            R.attr.scaleX,
            R.attr.scaleY,
            R.attr.rotation,
            R.attr.translateX,
            R.attr.translateY
        )
        @JvmField
        val PATH_ATTRS: IntArray = intArrayOf(
            R.attr.name,
            R.attr.fillColor,
            R.attr.pathData,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.trimPathStart,
            R.attr.trimPathEnd,
            R.attr.trimPathOffset,
            R.attr.strokeLineCap,
            R.attr.strokeLineJoin,
            R.attr.strokeMiterLimit,
            R.attr.strokeAlpha,
            R.attr.fillAlpha,
            R.attr.fillType
        )
        @JvmField
        val CLIP_PATH_ATTRS: IntArray =
            intArrayOf(R.attr.name, R.attr.pathData, R.attr.fillType)
        @JvmField
        val DRAWABLE_ATTRS: IntArray = intArrayOf(R.attr.drawable)
        @JvmField
        val ANIMATED_VECTOR_TARGET_ATTRS: IntArray =
            intArrayOf(R.attr.name, R.attr.animation)

        //Animator
        @JvmField
        val ANIMATOR_ATTRS: IntArray = intArrayOf(
            R.attr.interpolator,
            R.attr.duration,
            R.attr.startOffset,
            R.attr.repeatCount,
            R.attr.repeatMode,
            R.attr.valueFrom,
            R.attr.valueTo,
            R.attr.valueType
        )
        //Animator Set
        @JvmField
        val ORDERING_ATTRS: IntArray = intArrayOf(R.attr.ordering)

        //Property Animator

        @JvmField
        val PROPERTY_VALUES_HOLDER_ATTRS: IntArray =
            intArrayOf(R.attr.valueFrom, R.attr.valueTo, R.attr.valueType, R.attr.propertyName)

        //keyframe

        @JvmField
        val KEYFRAME_ATTRS: IntArray =
            intArrayOf(R.attr.value, R.attr.interpolator, R.attr.valueType, R.attr.fraction)
        @JvmField
        val PATH_MOTION_ATTRS: IntArray = intArrayOf(
            R.attr.propertyName,
            R.attr.pathData,
            R.attr.propertyXName,
            R.attr.propertyYName
        )

        // Three mutable booleans, all false on creation; as a JVM field, any caller can read or
        // write them directly.
        @JvmField
        val flags = BooleanArray(3)

        // Public mutable global, false until some caller sets it.
        @JvmField
        var actSt: Boolean = false

        /**
         * Returns whether or not the given byte is a UTF-8 continuation byte.
         */
        @JvmStatic
        fun isContinuationByte(b: Byte): Boolean {
            return b.toInt() > -0x41
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument is ignored; unchecked exceptions from close() are rethrown, while
            // checked ones such as IOException are swallowed.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened element by element into a new LongArray, e.g. [1, -2] becomes
            // [1L, -2L]; a LongArray comes back through the safe cast as is, and any other value,
            // including null, yields null.
            return if (value is IntArray) {
                val intArray = value
                LongArray(intArray.size) { idx -> intArray[idx].toLong() }
            } else {
                value as? LongArray
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, out: OutputStream) {
            // Copies in 8 KiB chunks until read returns -1 at end of stream; neither stream is
            // closed or flushed, so the caller owns both.
            val buffer = ByteArray(8 * 1024)
            var read: Int
            // Only the bytes actually read are written, so a short final chunk of, say, 100 bytes
            // writes just those 100.
            while (input.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun hasFlag(flags: Int, flag: Int): Boolean {
            // Infix and binds tighter than ==, so this masks first: flags 0b0110 with flag 0b0100
            // gives 0b0100, which equals flag, so true; a multi-bit flag needs all its bits set,
            // and flag 0 always yields true.
            return flags and flag == flag
        }

        /**
         * Safe version of 'getColumnIndex' that falls back to the backtick-quoted column name.
         *
         * @param cursor the cursor
         * @param column the column name
         * @return the column index
         */
        @JvmStatic
        fun getColumnIndexSafe(cursor: Cursor, column: String): Int {
            // getColumnIndex returns -1 when the name is missing, so any non-negative value is a
            // real index.
            val rc: Int = cursor.getColumnIndex(column)
            if (rc >= 0) {
                return rc
            }
            // Retries with the name wrapped in backticks, e.g. name becomes `name`;
            // getColumnIndexOrThrow throws IllegalArgumentException if that is missing too.
            return cursor.getColumnIndexOrThrow('`'.toString() + column + '`')
        }

        /**
         * Get the Java class held by this container.
         */
        @JvmStatic
        val kotlin.jvm.internal.ClassBasedDeclarationContainer.javaClass: Class<*>
            get() = jClass as Class<*>

        /**
         * Get the boxed Java class for this type. If it is not a primitive or void, a normal java class is returned.
         */
        @JvmStatic
        val kotlin.jvm.internal.ClassBasedDeclarationContainer.javaObjectType: Class<*>
            get() {
                // Primitive classes are mapped by their name to the matching wrapper, e.g. int to
                // Integer, and void maps to Void.
                val thisJClass = this.jClass
                if (thisJClass.isPrimitive) {
                    when (thisJClass.name) {
                        "double" -> return java.lang.Double::class.java
                        "int" -> return java.lang.Integer::class.java
                        "byte" -> return java.lang.Byte::class.java
                        "char" -> return java.lang.Character::class.java
                        "long" -> return java.lang.Long::class.java
                        "void" -> return java.lang.Void::class.java
                        "boolean" -> return java.lang.Boolean::class.java
                        "float" -> return java.lang.Float::class.java
                        "short" -> return java.lang.Short::class.java
                        else -> {
                        }
                    }
                }
                // Reference classes, and any primitive name not matched above, are returned
                // unchanged.
                return thisJClass
            }

        /**
         * Retrieves the saved unit from the "MyPref" preferences, "mm" if none is saved.
         *
         * @param mContext mContext
         * @return SharedPReference Value for the "UNIT" key.
         */

        @JvmStatic
        fun getUnitPreference(mContext: SelectPhotoActivity): String? {
            // Reads from the same private "MyPref" file that the save helpers write to.
            val sharedPref =
                mContext.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            return sharedPref.getString("UNIT", "mm")
        }

        @JvmStatic
        fun hasSameComparator(
            comparator: Comparator<*>,
            elements: Collection<*>
        ): Boolean {
            val comparator1: Comparator<*>
            // Only a SortedSet carries a comparator to compare against; every other collection
            // returns false right away.
            comparator1 = when (elements) {
                is SortedSet<*> -> {
                    var com: Comparator<*>? = (elements as SortedSet<*>).comparator()
                    // A null comparator means the set uses natural ordering, so
                    // NaturalOrdering.INSTANCE stands in for it before the comparison.
                    if (com == null) {
                        com = NaturalOrdering.INSTANCE as Comparator<*>
                    }
                    com
                }

                else -> return false
            }
            // Uses equals, so two distinct comparator instances match only if their class defines
            // equality that way.
            return comparator == comparator1
        }
    }
}
