/*
 * Synchronously loads a typeface for a list of font requests and memoizes it in a 16-entry LRU
 * cache keyed by a string from createKey. getFontSync checks the cache first, then fetches font
 * info through FontFetcher. It folds the fetch status and the per-font result codes into one code
 * and builds a Typeface only when that code is 0. Only non-null typefaces are cached, and every
 * failure is returned as a TypefaceResult carrying a code. The static block also creates a
 * one-thread executor, a lock object and a request map shared by this class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
    public static final SimpleLruCache fontCache;
    public static final ThreadPoolExecutor fontExecutor;
    public static final RequestMap initHelper;
    public static final Object lock;

    static {
        SimpleLruCache cache = new SimpleLruCache(16);
        fontCache = cache;
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(2);
        // With core size 0, max 1 and core timeout allowed, there is at most one worker, and it
        // exits after 10 seconds idle. The unbounded deque queues extra tasks instead of rejecting
        // them.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        lock = new Object();
        initHelper = new RequestMap(0);
    }

    /**
     * Joins each request's identifier with the style int. For example, identifiers "a" and "b"
     * with i = 400 give "a-400;b-400", and an empty list gives "".
     */
    public static String createKey(int i, List list) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < list.size(); i2++) {
            sb.append(((FontRequestInfo) list.get(i2)).identifier);
            sb.append("-");
            sb.append(i);
            if (i2 < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(String str, Context context, List list, int i) {
        FontFetchResult fetchResult;
        SimpleLruCache cache = fontCache;
        Tracing.beginSection("getFontSync");
        try {
            Typeface typeface = (Typeface) cache.get(str);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            try {
                fetchResult = FontFetcher.fetchFonts(context, list);
            } catch (PackageManager.NameNotFoundException unused) {
                return new TypefaceResult(-1);
            }
            // Starts at -3, which is kept for any fetch status other than 0 or 1.
            int resultCode = -3;
            List fonts = (List) fetchResult.fonts;
            int statusCode = fetchResult.statusCode;
            if (statusCode == 0) {
                // Only the first request's entries decide the code. A null or empty array gives 1,
                // all-zero entries give 0, and the scan stops at the first nonzero entry. A
                // positive entry code is returned as is, while a negative one leaves -3. For
                // example, entry codes [0, 2, -1] give 2.
                FontInfoEntry[] entries = (FontInfoEntry[]) fonts.get(0);
                if (entries != null && entries.length != 0) {
                    int length = entries.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            resultCode = 0;
                            break;
                        }
                        int entryCode = entries[index].resultCode;
                        if (entryCode != 0) {
                            if (entryCode < 0) {
                                break;
                            } else {
                                resultCode = entryCode;
                                break;
                            }
                        }
                        index++;
                    }
                } else {
                    resultCode = 1;
                }
            } else if (statusCode == 1) {
                // Fetch status 1 is reported as -2.
                resultCode = -2;
            }
            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            }
            Typeface created;
            // More than one font list on API 29 or later builds a typeface with fallbacks.
            // Otherwise only the first list's entries are used.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceFactoryImpl impl = TypefaceFactory.impl;
                Tracing.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    created = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fonts, i);
                } finally {
                    // Each beginSection is closed in a finally block, so trace sections stay
                    // balanced even if the factory throws.
                    Trace.endSection();
                }
            } else {
                FontInfoEntry[] entries = (FontInfoEntry[]) fonts.get(0);
                TypefaceFactoryImpl impl = TypefaceFactory.impl;
                Tracing.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    created = TypefaceFactory.impl.createFromFontInfo(context, entries, i);
                } finally {
                    Trace.endSection();
                }
            }
            if (created != null) {
                cache.put(str, created);
                return new TypefaceResult(created);
            }
            // A null typeface from the factory is reported as -3 and is not cached.
            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
