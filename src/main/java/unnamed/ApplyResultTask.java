/*
 * Callback that, when invoked, keeps an immutable ARGB_8888 copy of the given bitmap in
 * EraseSettings, marks the AI result as present, and then refreshes the undo and redo buttons of
 * the erase screen.
 */
package unnamed;

import android.graphics.Bitmap;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import kotlin.Unit;

/**
 * Runs once the history step of an applied AI cutout is stored (kind 0): the applied picture is
 * kept as the stored AI result, so a later AI tap reapplies it instead of running the analyzer
 * again, and the undo/redo buttons are updated.
 */
public final class ApplyResultTask implements UnitCallback {
    public final int kind;
    public final EraseScreenActivity activity;
    public final Bitmap bitmap;

    public ApplyResultTask(int kind, EraseScreenActivity activity, Bitmap bitmap) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        // A null or recycled bitmap leaves the stored result as it was, but the buttons below are
        // still refreshed.
        if (bitmap != null && !bitmap.isRecycled()) {
            // A copy is stored so the kept result stays usable even if the caller later recycles
            // or edits its own bitmap.
            EraseSettings.aiResultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            EraseSettings.hasAiResult = true;
        }
        activity.updateUndoRedoButtons();
        // Returns Kotlin's Unit because the callback interface expects a value.
        return Unit.INSTANCE;
    }
}
