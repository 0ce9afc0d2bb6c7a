/*
 * Keeps the context and font request needed to load an emoji font; only the application context is
 * stored, so no short-lived Activity is held.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

/** Loads the emoji font described by a font request. */
public final class EmojiConfigLoader {
    public final Context context;
    public final FontRequest fontRequest;

    public EmojiConfigLoader(Context context, FontRequest fontRequest) {
        this.context = context.getApplicationContext();
        this.fontRequest = fontRequest;
    }
}
