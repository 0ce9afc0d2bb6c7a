/*
 * Static helpers for a color picker plus unrelated utilities. bisectBoundary and
 * clampPointToBounds keep a selector point inside the picker's drawable. loadKeyStore lazily
 * builds one shared BksTrustStore from a files-directory BKS stream, or from an asset when that
 * stream is absent. getEmojiConsistencySet reads a platform set by reflection, and roundToInt and
 * appendToList are small value helpers. loadKeyStore records the application context through
 * initAppContext first, and the store and the context sit in static fields shared across the
 * process.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class PickerUtils {
    public static boolean initialized;
    public static int counter;
    public static final int defaultLevel = 0;
    public static final AttributeKey securityLevelKey = new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeKey clientAttrsKey = new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    /**
     * Volatile so the double-checked lock in loadKeyStore hands other threads a fully built store.
     */
    public static volatile BksTrustStore keyStoreInstance;
    public static final Object lock = new Object();
    /**
     * Application context set by initAppContext. Later calls keep the first value.
     */
    public static Context appContext;

    public abstract void applyConfig(BindConfig config);

    public abstract void bindView(View view, BindConfig config);

    public void syncPoint() {
        synchronized(this) {
        }
    }

    // Halves the segment between the two points until it is at most 3 px long, moving toward where g() turns 0.
    public static Point bisectBoundary(ColorPickerView colorPickerView, Point point, Point point2) {
        // The distance uses int arithmetic. For example, (0,0) to (3,4) gives 9+16=25 and sqrt 5,
        // which is above 3, so the search continues.
        int n = point2.x - point.x;
        n *= n;
        int n2 = point2.y - point.y;
        n += n2 * n2;
        n = (int)Math.sqrt(n);
        // Returns the second end, not the first, once the ends are within 3 px.
        if (n <= 3) {
            return point2;
        }
        Point point3 = new Point((point2.x + point.x) / 2, (point2.y + point.y) / 2);
        n = colorPickerView.g(point3.x, point3.y);
        // A zero result replaces the first end with the midpoint, and any other value replaces the
        // second end. The recursion depth grows with log2 of the starting distance.
        if (n == 0) {
            return PickerUtils.bisectBoundary(colorPickerView, point3, point2);
        }
        return PickerUtils.bisectBoundary(colorPickerView, point, point3);
    }

    public static Point clampPointToBounds(ColorPickerView point, Point point2) {
        // Centre of the measured view, used as the second end of the bisection for drawables other
        // than SweepRingDrawable.
        Point point3 = new Point(point.getMeasuredWidth() / 2, point.getMeasuredHeight() / 2);
        if (point.e.getDrawable() != null && point.e.getDrawable() instanceof SweepRingDrawable) {
            // Keep the point inside the circle centred in the view.
            float f = (float)point.getWidth() * 0.5f;
            float f2 = (float)point.getHeight() * 0.5f;
            float f3 = (float)point2.x - f;
            float f4 = (float)point2.y - f2;
            // The smaller half-dimension is used so the circle fits inside a non-square view.
            float radius = Math.min(f, f2);
            double d = Math.sqrt(f4 * f4 + f3 * f3);
            double d2 = radius;
            // Outside points are pulled back along the ray from the centre. In a 200x200 view,
            // (250,100) has offset 150 and scale 100/150, giving (200,100).
            if (d > d2) {
                double scale = d2 / d;
                f3 = (float)(f3 * scale);
                f4 = (float)(f4 * scale);
            }
            return new Point((int)(f3 + f), (int)(f4 + f2));
        }
        // Bisects between the requested point and the centre and returns the end on the centre
        // side.
        return PickerUtils.bisectBoundary(point, point2, point3);
    }

    public static void initAppContext(Context context) {
        // Only the first non-null context is kept, stored as its application context rather than
        // the caller's.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static BksTrustStore loadKeyStore(Context context) throws IOException {
        System.currentTimeMillis();
        if (context != null) {
            PickerUtils.initAppContext(context);
            // The outer check skips the lock once the store exists. The inner check stops two
            // waiting threads from both building it.
            if (keyStoreInstance == null) {
                synchronized (PickerUtils.class) {
                    if (keyStoreInstance == null) {
                        InputStream inputStream;
                        try {
                            inputStream = SecureFiles.openFilesBks(context);
                        }
                        catch (RuntimeException runtimeException) {
                            SecureLog.error("SecureX509SingleInstance", "get files bks error");
                            inputStream = null;
                        }
                        if (inputStream == null) {
                            SecureLog.info("SecureX509SingleInstance", "get assets bks");
                            inputStream = context.getAssets().open("hmsrootcas.bks");
                        } else {
                            SecureLog.info("SecureX509SingleInstance", "get files bks");
                        }
                        keyStoreInstance = new BksTrustStore(inputStream);
                    }
                }
            }
            System.currentTimeMillis();
            return keyStoreInstance;
        }
        // A null context throws even when the store was already built.
        throw new NullPointerException("context is null");
    }

    public static Set getEmojiConsistencySet() {
        try {
            // Reflection keeps this working where the class or method is absent, because any
            // failure yields an empty set.
            Object object = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (object == null) {
                return Collections.emptySet();
            }
            Set set = (Set)object;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // Every element must be an int[]. A single element of another type makes the whole
                // result empty.
                if (iterator.next() instanceof int[]) continue;
                return Collections.emptySet();
            }
            return set;
        }
        catch (Throwable throwable) {
            return Collections.emptySet();
        }
    }

    public static int roundToInt(float f) {
        // Math.round would return 0 for NaN, so NaN is rejected explicitly.
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    /**
     * Accumulates values in one slot. Null yields the new value, an existing ArrayList grows in
     * place and is returned, and any other single value is paired with the new one in a fresh list
     * of capacity 4. A lone value that is itself an ArrayList is therefore treated as the list.
     */
    public static final Object appendToList(Object object, Object object2) {
        ArrayList arrayList;
        if (object == null) {
            return object2;
        }
        if (object instanceof ArrayList) {
            arrayList = (ArrayList)object;
            arrayList.add(object2);
            return object;
        }
        arrayList = new ArrayList(4);
        arrayList.add(object);
        arrayList.add(object2);
        return arrayList;
    }
}
