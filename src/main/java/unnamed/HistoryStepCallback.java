/*
 * Runs after the chosen state is drawn and finishes the step in a fixed order. It updates the
 * history lists, restores the level index, drops the caches, refreshes the smooth snapshot in
 * smooth mode, then hides the progress bar and unlocks the controls. Index 0 of each list is the
 * top of its stack.
 */
package unnamed;

import android.view.View;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import kotlin.Unit;

/**
 * Ends an undo (kind 0) or redo (kind 1) of EraseScreenActivity once the state's picture is on
 * the work canvas: the history lists move one step (key is the state left by undo, or the state
 * reached by redo), the smooth level of the state now current is shown (a redone state keeps the current level), the pixel caches are dropped,
 * and the screen is unlocked.
 */
public final class HistoryStepCallback implements UnitCallback {
    public final EraseScreenActivity activity;
    public final String key;
    public final int kind;

    public HistoryStepCallback(EraseScreenActivity activity, String key, int kind) {
        this.activity = activity;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        EraseScreenActivity activity = this.activity;
        if (kind == 0) {
            // undoHistory must not be empty here, and redoHistory must not be empty in the redo
            // branch, or remove(0) throws IndexOutOfBoundsException.
            activity.undoHistory.remove(0);
            activity.redoHistory.add(0, key);
            // The guard leaves an empty level list as it is instead of throwing.
            if (!activity.levelHistory.isEmpty()) {
                activity.levelHistory.remove(0);
            }
        } else {
            activity.redoHistory.remove(0);
            activity.undoHistory.add(0, key);
            // The current level is pushed so that a later undo of this state can pop it.
            activity.levelHistory.add(0, Integer.valueOf(activity.levelIndex));
        }
        activity.restoreLevelIndex();
        activity.clearCaches();
        // Only smooth mode refreshes the snapshot from the new work picture.
        if (activity.currentMode == EraseMode.SMOOTH) {
            activity.snapshotWorkBitmap();
        }
        activity.progressBar.setVisibility(View.GONE);
        // Unlocking comes after the caches are cleared, so no touch can act on stale pixel data.
        activity.interactionLocked = false;
        activity.setControlsEnabled(true);
        activity.updateUndoRedoButtons();
        // Returns Kotlin's Unit so the method satisfies a Unit-returning function type.
        return Unit.INSTANCE;
    }
}
