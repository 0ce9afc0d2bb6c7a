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

abstract class CommonUtils {
    abstract fun onThreadBlocked(
        node: ThreadNode,
        thread: Thread?
    )

    abstract fun onWriteState(
        node: ThreadNode,
        next: ThreadNode
    )

    abstract fun matchesStates(
        target: FutureState,
        expect: ThreadNode?,
        update: ThreadNode?
    ): Boolean

    abstract fun matchesObjects(
        target: FutureState,
        expect: Any,
        update: Any
    ): Boolean

    abstract fun matchesPair(
        target: FutureState,
        expect: CallbackNode?,
        update: CallbackNode?
    ): Boolean

    companion object {
        /**
         * Save Image name to SharedPreferences
         */
        @JvmStatic
        fun saveImageName(context: Context, imageName: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // The commit blocks until the value is written to disk.
            sharedPref.edit().putString("IMAGE_NAME", imageName).commit()
        }

        /**
         * Save RATIO_X to SharedPreferences
         */
        @JvmStatic
        fun saveRatioX(context: Context, dpix: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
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

        /**
         * Save the Cloud Bridge Settings to preferences
         *
         * @param cloudBridgeSettings the map containing the settings
         */
        @JvmStatic
        fun saveCloudBridgeSettings(cloudBridgeSettings: HashMap<String, Any?>) {
            val sharedPref =
                com.facebook.s.a()
                    .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
                    ?: return
            val datasetID: Any? = cloudBridgeSettings["dataset_id"]
            val url: Any? = cloudBridgeSettings["endpoint"]
            val accessKey: Any? =
                cloudBridgeSettings["access_key"]
            // Nothing is stored unless all three settings are present, so a partial set never
            // replaces saved values.
            if (datasetID == null || url == null || accessKey == null
            ) {
                return
            }
            val editor = sharedPref.edit()
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", url.toString())
            editor.putString(
                "access_key",
                accessKey.toString()
            )
            // This write is asynchronous, while the other savers here use a blocking commit.
            editor.apply()
            // the access key itself is kept out of the log
            com.facebook.c.v(
                com.facebook.f0.APP_EVENTS,
                "fg",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetID,
                url,
                "****"
            )
        }

        @JvmStatic
        fun saveSizeType(context: Context, sizeType: String) {
            val sharedPref =
                context.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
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
            sharedPref.edit().putString("UNIT", unit).commit()
        }

        /**
         * Helper method to get the resource by resource name instead of resource ID.
         *
         * @return the string, or null if the name is empty or the resource does not exist.
         */
        @JvmStatic
        fun getStringResourceByName(context: Context, packageName: String, resName: String): String? {
            if (TextUtils.isEmpty(resName)) {
                Log.w("ResourcesUtils", "resName is empty")
                return null
            }
            // An id of 0 means no string resource with that name exists in the given package.
            var resId: Int = context.getResources().getIdentifier(resName, "string", packageName)
            if (resId == 0) {
                Log.w("ResourcesUtils", "resId == 0")
                return null
            }
            try {
                return context.getResources().getString(resId)
            } catch (e: Resources.NotFoundException) {
                Log.e("ResourcesUtils", "resources not fund" + e.message)
            }
            return null
        }


        /**
         * Helper method to call [.getStringResourceByName] with [prefix] followed by the
         * encoded SHA-256 digest of the UTF-8 bytes of [string].
         */

        @JvmStatic
        fun getHashedStringResource(
            context: Context,
            packageName: String,
            prefix: String,
            string: String
        ): String? {
            try {
                var mdSha = MessageDigest.getInstance("SHA-256")
                var nameBytes: ByteArray = string.toByteArray(Charsets.UTF_8)
                val sha256 = mdSha.digest(nameBytes)
                // The digest is encoded before it is appended, so the resource name depends on
                // both the prefix and that encoding.
                val sha: String = ByteEncoding.encode(sha256)
                val fullname = prefix + sha
                return getStringResourceByName(context, packageName, fullname)
            } catch (exc: NoSuchAlgorithmException) {
                Log.e("ResourcesUtils", "getResources exception:" + exc.message)
            } catch (exc: UnsupportedEncodingException) {
                Log.e("ResourcesUtils", "getResources exception:" + exc.message)
            }
            return null
        }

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

        @JvmField
        val flags = BooleanArray(3)

        @JvmStatic
        @Throws(InvalidBufferException::class)
        fun decodeUtf8TwoByte(b1: Byte, b2: Byte, dst: CharArray, dstIndex: Int) {
            // Rejects a lead byte below -62 (0xC2 signed), since 0xC0 and 0xC1 could only start an
            // overlong two-byte form; the second byte must be a continuation byte.
            if (b1.toInt() < -62 || isContinuationByte(b2)) {
                throw InvalidBufferException.invalidUtf8()
            }
            // Simplified UTF-8 decode
            dst[dstIndex] = (b1.toInt() and 0x1F shl 6 or (b2.toInt() and 0x3F)).toChar()
        }

        @JvmStatic
        @Throws(InvalidBufferException::class)
        fun decodeUtf8ThreeByte(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            dst: CharArray,
            dstIndex: Int
        ) {
            // With lead 0xE0 the second byte must be at least 0xA0 or the form is overlong; with
            // lead 0xED it must stay below 0xA0, or the result would be a UTF-16 surrogate code
            // point.
            if (isContinuationByte(b2) || b1.toInt() == -32 && b2.toInt() < -96 // overlong?
                || b1.toInt() == -19 && b2.toInt() >= -96 // surrogate?
                || isContinuationByte(b3)
            ) {
                throw InvalidBufferException.invalidUtf8()
            }
            // Simplified UTF-8 decode
            dst[dstIndex] = (b1.toInt() and 0x0F shl 12
                    or (
                    b2.toInt() and 0x3F shl 6
                    ) or (b3.toInt() and 0x3F )).toChar()
        }

        @JvmField
        var actSt: Boolean = false

        @JvmStatic
        @Throws(InvalidBufferException::class)
        fun decodeUtf8FourByte(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            dst: CharArray,
            dstIndex: Int
        ) {
            // The shift expression packs the lead's low bits and the second byte so that any
            // nonzero top bits mean an overlong form or a code point above U+10FFFF; either case
            // is rejected.
            if (isContinuationByte(b2) || ((b1.toInt() shl 28) + (b2.toInt() + 112) shr 30) != 0 || isContinuationByte(
                    b3
                ) || isContinuationByte(b4)
            ) {
                throw InvalidBufferException.invalidUtf8()
            }
            // Simplified UTF-8 decode
            var codepoint: Int = (b1.toInt() and 0x07 shl 18
                    or (
                    b2.toInt() and 0x3F shl 12
                    ) or (
                    b3.toInt() and 0x3F shl 6
                    ) or (b4.toInt() and 0x3F ))
            // split into a surrogate pair
            dst[dstIndex] = ((codepoint ushr 10) + (0xd800 - (0x10000 ushr 10))).toChar()
            // Example: U+1F600 gives high 0xD83D and low 0xDE00, so dst must have room for two
            // chars at dstIndex.
            dst[dstIndex + 1] = ((codepoint and 0x03FF) + 0xdc00).toChar()
        }

        /**
         * Returns whether or not the given byte is a UTF-8 continuation byte.
         */
        @JvmStatic
        fun isContinuationByte(b: Byte): Boolean {
            // Signed bytes above -0x41 (0xBF) are not in 0x80..0xBF, so this returns true for a
            // byte that is NOT a continuation byte, which is why callers throw on true.
            return b.toInt() > -0x41
        }

        @JvmStatic
        fun applyHorizontalVerticalConstraints(
            container: WidgetContainer,
            system: LinearSystem,
            widget: Widget
        ) {
            widget.horizontalResolution = -1
            val baseline = widget.baselineAnchor
            val behaviours = widget.dimensionBehaviours
            val bottom = widget.bottomAnchor
            val top = widget.topAnchor
            val right = widget.rightAnchor
            val left = widget.leftAnchor
            widget.verticalResolution = -1
            val parentBehaviours = container.dimensionBehaviours
            // Pin the widget's edges to fixed positions inside the container
            if (parentBehaviours[0] != 2 && behaviours[0] == 4) {
                val start: Int = left.margin
                val end: Int = container.currentWidth() - right.margin
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                system.addEquality(left.solverVariable, start)
                system.addEquality(right.solverVariable, end)
                widget.horizontalResolution = 2
                widget.x = start
                // Example: container width 300 with margins 10 and 20 gives x = 10 and width 270,
                // raised to minWidth when smaller.
                widget.width = end - start
                if (widget.width < widget.minWidth) {
                    widget.width = widget.minWidth
                }
            }
            if (parentBehaviours[1] != 2 && behaviours[1] == 4) {
                val start: Int = top.margin
                val end: Int = container.currentHeight() - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, start)
                system.addEquality(bottom.solverVariable, end)
                // The baseline is pinned only when there is a positive baseline distance or
                // visibility is 8.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, start + widget.baselineDistance)
                }
                widget.verticalResolution = 2
                widget.y = start
                widget.height = end - start
                if (widget.height < widget.minHeight) {
                    widget.height = widget.minHeight
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    // Runtime exceptions still propagate; only checked exceptions from close are
                    // swallowed.
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            return if (value is IntArray) {
                val intArray = value
                // Int arrays are widened element by element; anything that is neither an IntArray
                // nor a LongArray, including null, gives null.
                LongArray(intArray.size) { idx -> intArray[idx].toLong() }
            } else {
                value as? LongArray
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(inputStream: EndianInputStream, outputStream: EndianOutputStream, amount: Int) {
            val buffer = ByteArray(8 * 1024)
            var remaining = amount
            while (remaining > 0) {
                val readAmount = Math.min(remaining, buffer.size)
                val read = inputStream.read(buffer, 0, readAmount)
                // A short read throws rather than looping, so the input must supply each requested
                // chunk in full; amount 0 or negative copies nothing.
                if (read != readAmount) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                remaining -= read
                outputStream.write(buffer, 0, read)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, out: OutputStream) {
            val buffer = ByteArray(8 * 1024)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun hasFlag(flags: Int, flag: Int): Boolean {
            // True only when every bit of flag is set; a flag of 0 always matches.
            return flags and flag == flag
        }

        /**
         * Retrieves all processes that runs under the same Android UID.
         */
        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
            val uid: Int = context.getApplicationInfo().uid
            val packageName = context.getApplicationInfo().processName
            val activityManager: ActivityManager? =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                activityManager?.getRunningAppProcesses()
            // A null list from the manager, or a missing manager, is treated as no processes.
            val allProcesses: ArrayList<*> =
                CollectionUtils.toArrayList((runningProcesses ?: EmptyItems.INSTANCE) as Iterable<*>)
            val sameUidProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (element: Any? in allProcesses) {
                val processInfo: ActivityManager.RunningAppProcessInfo =
                    element as ActivityManager.RunningAppProcessInfo
                if (processInfo.uid == uid) {
                    sameUidProcesses.add(processInfo)
                }
            }
            val destination = ArrayList<ProcessDetails>(
                CollectionUtils2.capacityOf(
                    sameUidProcesses
                )
            )
            for (item: ActivityManager.RunningAppProcessInfo in sameUidProcesses) {
                val processName: String = item.processName
                val pid = item.pid
                val importance = item.importance
                // Marks the process whose name equals the application's main process name.
                val isDependent = item.processName == packageName
                destination.add(ProcessDetails(processName, pid, importance, isDependent))
            }
            return destination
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
            val rc: Int = cursor.getColumnIndex(column)
            if (rc >= 0) {
                return rc
            }
            // Tries the backtick-quoted name only when the plain lookup fails, and throws if that
            // is not found either.
            return cursor.getColumnIndexOrThrow('`'.toString() + column + '`')
        }

        /**
         * Get the Java class held by this container.
         */
        @JvmStatic
        val ClassBasedContainer.javaClass: Class<*>
            get() = classValue() as Class<*>

        /**
         * Get the boxed Java class for this type. If it is not a primitive or void, a normal java class is returned.
         */
        @JvmStatic
        val KotlinClass.javaObjectType: Class<*>
            get() {
                val thisJClass = (this as ClassReference).classValue()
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
                return thisJClass
            }

        /**
         * Claims the reusable handle held by [cont] and resets it, or creates a new handle.
         */
        @JvmStatic
        fun acquireResumeHandle(cont: SuspendContinuation): ResumeHandle {
            if (cont !is DispatchedResumable) return ResumeHandle(1, cont)
            // Each state is handled in turn: an empty slot is filled with the token and no handle
            // is claimed; a stored handle is claimed by swapping in the token; the token itself or
            // a Throwable makes the loop read again; anything else is an error.
            val token = ResumeTokens.RESUME_TOKEN
            val updater = DispatchedResumable.reusableHandleUpdater
            var claimed: ResumeHandle?

            loop@ while (true) { // lock-free loop on the reusable handle
                val cur = updater.get(cont)
                when {
                    cur == null -> {
                        updater.set(cont, token)
                        claimed = null
                        break@loop
                    }
                    cur is ResumeHandle -> {
                        // The compare-and-set is retried only while the same handle is still
                        // stored; if another thread changed the slot, the outer loop reads it
                        // again.
                        do {
                            if (updater.compareAndSet(cont, cur, token)) {
                                claimed = cur
                                break@loop
                            }
                        } while (updater.get(cont) === cur)
                    }
                    cur !== token && cur !is Throwable -> throw IllegalStateException("Inconsistent state $cur")
                }
            }
            if (claimed != null) {
                val stateUpdater = ResumeHandle.stateUpdater
                val state = stateUpdater.get(claimed)
                var reset: ResumeHandle? = null
                // A handle that already completed with a resume token cannot be reused, so it is
                // detached and a fresh handle is created below.
                if (state is CompletedResult && state.resumeToken != null) {
                    claimed.detach()
                } else {
                    // Resets the decision and state fields so the reused handle starts active
                    // again, as a new one would.
                    ResumeHandle.decisionUpdater.set(claimed, 536870911)
                    stateUpdater.set(claimed, ActiveMarker.INSTANCE)
                    reset = claimed
                }
                if (reset != null) {
                    return reset
                }
            }
            // Reached when no handle was claimed or the claimed one was detached.
            return ResumeHandle(2, cont)
        }

        /**
         * Retrieves the saved unit from the "MyPref" preferences, "mm" if none is saved.
         *
         * @param mContext mContext
         * @return SharedPReference Value for the "UNIT" key.
         */

        @JvmStatic
        fun getUnitPreference(mContext: SelectPhotoActivity): String? {
            val sharedPref =
                mContext.applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            // Returns "mm" when no unit has been saved.
            return sharedPref.getString("UNIT", "mm")
        }

        @JvmStatic
        fun hasSameComparator(
            comparator: Comparator<*>,
            elements: Collection<*>
        ): Boolean {
            val comparator1: Comparator<*>
            comparator1 = when (elements) {
                is SortedSet<*> -> {
                    // A sorted set with no comparator uses natural ordering, so it matches a
                    // comparator equal to that ordering.
                    var com: Comparator<*>? = (elements as SortedSet<*>).comparator()
                    if (com == null) {
                        com = NaturalOrdering.INSTANCE as Comparator<*>
                    }
                    com
                }

                is SortedIterable -> {
                    (elements as SortedCollectionBase).comparator
                }

                else -> return false
            }
            // Any other collection type returns false, even when its elements are in order.
            return comparator == comparator1
        }
    }
}
