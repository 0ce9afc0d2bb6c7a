/*
 * Stateless static entry point that only forwards the screen to LocaleHelper.apply; each call
 * forwards again.
 */
package unnamed;

import android.content.ContextWrapper;

/**
 * Constructor-time hook of an older screen, in the place where the older home screen calls
 * LocaleHelper.apply(this): the chosen language is applied before the screen loads any resource.
 */
public final class ActivityHooks {
    public static void attach(ContextWrapper screen) {
        LocaleHelper.apply(screen);
    }
}
