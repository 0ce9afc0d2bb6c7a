/*
 * Collects unrelated static helpers and the abstract hooks a subclass must implement. The image
 * helpers try each header parser in turn and rewind the stream or buffer so every parser starts
 * from the beginning. The resource helpers prefer loading by resource id and fall back to the raw
 * attribute value. The quota path counts saves for non-premium users: it configures Firestore
 * once, bumps counters held on Checks, mirrors them to SharedPreferences, and then, only if a user
 * is signed in, merges an increment into that user's document under pp_reward_quota.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.SetOptions;

import okhttp3.TlsVersion;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract only because of the hook methods; every static helper works without an instance.
 */
public abstract class FirestoreQuotaHelper {

    public static volatile String cachedValue;
    /**
     * Guard for initFirestoreOnce; volatile so the unlocked first check sees a write made inside
     * the lock by another thread.
     */
    public static volatile boolean initialized;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns -1 for a null stream, for an empty parser list, or when every parser answers -1.
     */
    public static int getOrientation(
            List parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Parsers read ahead and the stream is then rewound, so a stream without mark support is
        // wrapped in Glide's buffered stream, which draws its buffers from arrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // Sets the rewind point at the start with a 5 MiB read limit, so a parser may read up to
        // that much header and still be rewound.
        is.mark(5 * 1024 * 1024);
        int result = -1;
        int size = parsers.size();
        // Stops at the first answer other than -1: with parsers [A gives -1, B gives 6, C], the
        // result is 6 and C is never asked.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                result = parser.getOrientation(is, arrayPool);
            } finally {
                // Runs even when a parser throws, so the stream is back at its start when the
                // exception leaves or the next parser reads.
                is.reset();
            }
            if (result != -1) {
                break;
            }
        }
        return result;
    }

    public abstract void runOnThread(Runnable task, String label);

    /**
     * Loading by id through AppCompatResources goes first; a literal value has no resource id, so
     * getResourceId returns the default 0 and the TypedArray's own drawable is used instead.
     */
    public static Drawable resolveDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    public abstract Object resolveValue(String key, Object transformer);

    // Maps a zero-based ordinal to its one-based value, defaulting to 1
    public static int fromOrdinal(int ordinal) {
        // Ordinal 3 matches value 4; ordinals outside 0..5, such as 6 or -1, find no match and
        // fall through.
        for (int value : new int[] {1, 2, 3, 4, 5, 6}) {
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static boolean isLargeFontScale(Context context) {
        // A scale of exactly 1.3 counts as large, 1.29 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Case-sensitive match on the Java protocol names; any other text, such as "TLSv1.0", throws,
     * and a null name throws NullPointerException from the string switch.
     */
    public static TlsVersion tlsVersionFromJavaName(String javaName) {
        switch (javaName) {
            case "TLSv1.3":
                return TlsVersion.TLS_1_3;
            case "TLSv1.2":
                return TlsVersion.TLS_1_2;
            case "TLSv1.1":
                return TlsVersion.TLS_1_1;
            case "TLSv1":
                return TlsVersion.TLS_1_0;
            case "SSLv3":
                return TlsVersion.SSL_3_0;
            default:
                throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
        }
    }

    public static DocumentReference getRewardQuotaDocument(FirebaseUser user) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The client is created lazily by the Firestore SDK before the reference is built.
        CollectionReference parent = firestore.collection("pp_reward_quota");
        // Collection paths must have an odd segment count and document paths an even one;
        // collection() and document() check this, so "pp_reward_quota/<uid>" names a document.
        String uid = user.getUid();
        // A null uid fails here with this message before any path is built.
        Preconditions.checkNotNull(uid, "Provided document path must not be null.");
        // The uid is the document id, so each signed-in user has one document that both save
        // counters share.
        return parent.document(uid);
    }

    /**
     * Returns 0 when the document is missing, when the field is absent or null, or when it holds
     * something other than a number, such as a string.
     */
    public static long getLongValue(DocumentSnapshot snapshot, String key) {
        FieldPath fieldPath = FieldPath.of(key);
        if (snapshot.exists()) {
            if (snapshot.get(fieldPath) != null) {
                Object value = snapshot.get(fieldPath);
                if (value instanceof Long) return (Long) value;
                if (value instanceof Integer) return ((Integer) value).longValue();
                // Fractions are truncated toward zero, so a stored 3.9 reads as 3.
                if (value instanceof Double) return ((Double) value).longValue();
                // Catches any other numeric type, such as Float or Short.
                if (value instanceof Number) return ((Number) value).longValue();
            }
        }
        return 0L;
    }

    public static void incrementSaveCount(Context context) {
        // Premium users are not counted locally or remotely.
        if (PrefsManager.getInstance().isPremium()) return;
        // Settings must be applied before the Firestore instance is first used, so this runs
        // before any document reference is built.
        initFirestoreOnce();

        Context appContext = context.getApplicationContext();
        // Clamping keeps the count at zero or above, even if it was negative or adding one
        // overflowed.
        Checks.saveCount = Math.max(0L, Checks.saveCount + 1L);
        Checks.updateSuppressSave();
        // The local mirror is written before the signed-in check, so a count survives when no user
        // is signed in; apply() writes in the background.
        appContext.getApplicationContext().getSharedPreferences("reward_quota_bootstrap", 0)
                .edit().putLong("mirror_save_count", Math.max(0L, Checks.saveCount)).apply();
        appContext.getApplicationContext().getSharedPreferences("reward_quota_bootstrap", 0)
                .edit().putBoolean("last_suppress", Checks.suppressSave).apply();

        // Only a signed-in user's document gets the remote increment.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Log.e("free-tier-RewardQuota", "incrementSave: no FirebaseUser — counts saved in local mirror only");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // The increment is applied on the server, and the merge creates the document if needed
        // while keeping its other fields, such as customSaveCount.
        data.put("saveCount", FieldValue.increment(1L));
        getRewardQuotaDocument(user).set(data, SetOptions.merge()).addOnCompleteListener(new QuotaWriteListener(user, 1));
    }

    public static void initFirestoreOnce() {
        // Double-checked locking: the unlocked check skips the lock once setup is done, and the
        // second check inside stops a thread that waited on the lock from configuring twice.
        if (!initialized) {
            synchronized (FirestoreQuotaHelper.class) {
                if (!initialized) {
                    try {
                        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                        FirebaseFirestoreSettings.Builder builder = new FirebaseFirestoreSettings.Builder();
                        builder.setPersistenceEnabled(true);
                        // Throws if the instance was already used; the catch below absorbs that
                        // along with any other failure.
                        firestore.setFirestoreSettings(builder.build());
                    } catch (Exception e) {
                        // ignore init failure
                    }
                    // Set even after a failure, so setup is attempted only once.
                    initialized = true;
                }
            }
        }
    }

    /**
     * Follows the same order as incrementSaveCount, but with the custom-size counter, its own
     * preferences file and field name, and a 0 passed to the listener instead of 1.
     */
    public static void incrementCustomSaveCount(Context context) {
        if (PrefsManager.getInstance().isPremium()) return;
        initFirestoreOnce();

        Context appContext = context.getApplicationContext();
        Checks.customSaveCount = Math.max(0L, Checks.customSaveCount + 1L);
        // Recomputed straight after counting: with a limit of 3, a count of 2 gives true and a
        // count of 3 gives false.
        Checks.suppressCustom = Checks.customSaveCount < Checks.customSaveLimit;
        appContext.getApplicationContext().getSharedPreferences("custom_size_quota_bootstrap", 0)
                .edit().putLong("mirror_custom_save_count", Math.max(0L, Checks.customSaveCount)).apply();
        appContext.getApplicationContext().getSharedPreferences("custom_size_quota_bootstrap", 0)
                .edit().putBoolean("last_suppress_custom", Checks.suppressCustom).apply();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Log.e("free-tier-RewardQuota", "incrementCustomSave: no FirebaseUser — counts saved in local mirror only");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("customSaveCount", FieldValue.increment(1L));
        getRewardQuotaDocument(user).set(data, SetOptions.merge()).addOnCompleteListener(new QuotaWriteListener(user, 0));
        // Reached only for signed-in users, after the remote write has been queued.
        Checks.syncCustomQuota(context, false);
    }

    public static String buildPerformanceConsoleUrl(String projectId, String appId) {
        // Inserts projectId and appId into the console path for that Android app's performance
        // page.
        return AnalyticsLogger.concat("https://console.firebase.google.com/project/", projectId, "/performance/app/android:", appId);
    }

    public abstract void releaseResources();

    public abstract Object createSession(Object descriptor);

    /**
     * Closes a resource the way try-with-resources does, where throwable is the error already
     * leaving the protected block; a null resource is ignored.
     */
    public static final void closeAndSuppress(AutoCloseable closeable, Throwable throwable) {
        if (closeable == null) return;
        if (throwable == null) {
            if (closeable instanceof AutoCloseable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    // A checked exception from close() escapes unwrapped because rethrow hides it
                    // from the compiler.
                    throw rethrow(e);
                }
                return;
            }
            if (closeable instanceof java.util.concurrent.ExecutorService) {
                ((java.util.concurrent.ExecutorService) closeable).shutdown();
                return;
            }
            if (closeable instanceof android.content.res.TypedArray) {
                ((android.content.res.TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof android.media.MediaMetadataRetriever) {
                try { ((android.media.MediaMetadataRetriever) closeable).release(); } catch (java.io.IOException e) { throw rethrow(e); }
                return;
            }
            if (closeable instanceof android.media.MediaDrm) {
                ((android.media.MediaDrm) closeable).release();
                return;
            }
            if (closeable instanceof android.drm.DrmManagerClient) {
                ((android.drm.DrmManagerClient) closeable).release();
                return;
            }
            if (!(closeable instanceof android.content.ContentProviderClient)) {
                throw new IllegalArgumentException();
            }
            ((android.content.ContentProviderClient) closeable).release();
        } else {
            // A primary error already exists, so any close failure is attached to it as suppressed
            // instead of replacing it.
            try {
                closeable.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }
        }
    }

    /**
     * Rebuilds an object from bytes that were produced by marshalling a Parcel; a null data array
     * fails at data.length.
     */
    public static SafeParcelable parcelFromBytes(byte[] data, Parcelable.Creator creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it is moved back to 0
        // before the creator reads.
        parcel.setDataPosition(0);
        SafeParcelable createFromParcel = (SafeParcelable) creator.createFromParcel(parcel);
        // The object has been created by now, so the parcel can go back to the pool.
        parcel.recycle();
        return createFromParcel;
    }

    /**
     * Same walk as getOrientation, but it returns the first answer other than UNKNOWN, or UNKNOWN
     * for a null stream or an empty list.
     */
    public static ImageHeaderParser.ImageType parseImageType(
            List parsers, InputStream source, ArrayPool arrayPool) throws IOException {
        if (source == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream;
        if (!source.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(source, arrayPool);
        } else {
            inputStream = source;
        }

        int markLimit = 5 * 1024 * 1024;
        inputStream.mark(markLimit);

        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds after every attempt, including the one that succeeds, so the caller gets
                // the stream back at its start.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public abstract boolean isEnabled();

    public abstract Object createTrace(Object descriptor);

    public static ImageHeaderParser.ImageType parseImageTypeFromBuffer(List parsers, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int parserCount = parsers.size();
        // A ByteBuffer is rewound by restoring its saved position, so the caller's position is
        // unchanged whatever a parser read.
        int startPosition = buffer.position();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                buffer.position(startPosition);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same preference as resolveDrawable: a referenced color list loaded by id first, then the
     * attribute's own value.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static ColorStateList resolveColorStateListFromAttrs(
            Context context, TintTypedArray attributes, int index) {
        // The checks go through the wrapped TypedArray, while the fallback uses TintTypedArray's
        // getColorStateList.
        TypedArray typedArray = attributes.getWrappedTypeArray();
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, resId);
                if (list != null) return list;
            }
        }
        return attributes.getColorStateList(index);
    }

    public abstract Object getSettings();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void configureWindow(Window window) {
    }

    /**
     * Maps a single-bit type to its bit position: 1 gives 0, 16 gives 4, 256 gives 8; zero, a
     * value with more than one bit such as 3, or a higher bit throws.
     */
    public static int typeToIndex(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type != 256) {
                                            throw new IllegalArgumentException(
                                                ImageLoader.concat("type needs to be >= FIRST and <= LAST, type=", String.valueOf(type), ""));
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }

    public abstract void applySystemBars(
            Object colors, Object flags,
            Window window, View systemBars,
            boolean lightStatusBar, boolean lightNavBar);

    public abstract Object createPipeline(Object descriptor, Object session);

    public abstract Object getStorage();

    public abstract Object getProvider();

    public abstract Object getLogger();
}
