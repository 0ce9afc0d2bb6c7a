/*
 * Clears FileProvider's private static sCache map through reflection, so the next FileProvider
 * lookup rebuilds its roots from the current test's folders instead of reusing the first test's.
 */
package app.jt.passportphotomaker;

import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;

/** FileProvider keeps the first test's file roots in a static cache; each Robolectric test has its own folders. */
public final class FileProviderRoots {

    public static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
