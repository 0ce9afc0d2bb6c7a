/*
 * Handles clicks for the controls of an erase-editing screen; the integer given at construction
 * picks which branch runs, so each instance serves one control. Branches read and change the
 * screen's fields directly and pass mode changes, history loading, saving and segmentation to the
 * screen and its helpers. A shared guard keeps work from overlapping: rejectIfBusy and
 * interactionLocked stop a new operation while one is running. Branches that start asynchronous
 * work lock interaction and disable the controls before handing off to callbacks. Views the screen
 * creates late are checked, and a null one raises an uninitialized-property error naming it.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.mivefen.maskeditor.canvas.MaskCanvasView;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.mivefen.maskeditor.views.AiScanMeshView;
import com.mivefen.maskeditor.views.AutoEraseAnimationView;

import java.util.ArrayList;

import np.NPFog;

public final class ClickListener implements View.OnClickListener {
    // Selects which control of the erase screen this listener handles.
    public final int action;
    /**
     * The screen whose state every branch reads and changes; it is held for the listener's
     * lifetime.
     */
    public final EraseScreenActivity activity;

    public ClickListener(EraseScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EraseScreenActivity screen = this.activity;

        // Actions 0 to 20 map to fixed branches. Any other value, negatives included, falls to the
        // default and selects smooth mode.
        switch (this.action) {
            case 0:
                int unusedZoom = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.ZOOM);
                return;
            case 1:
                // Switches the shared seek bar between editing brush hardness and brush size; it
                // only acts in manual or repair mode.
                boolean newHardnessMode = !screen.hardnessMode;
                EraseMode eraseMode = screen.currentMode;
                if ((eraseMode == EraseMode.MANUAL || eraseMode == EraseMode.REPAIR) && screen.hardnessMode != newHardnessMode) {
                    // Logs the mode being entered: leaving size mode logs the hardness switch, and
                    // leaving hardness mode logs the size switch.
                    if (!screen.hardnessMode) {
                        EraseScreenActivity.logButtonClick("hardness_switch_button", "hardness_switch");
                    } else {
                        EraseScreenActivity.logButtonClick("size_switch_button", "size_switch");
                    }
                    // The seek bar's current progress is saved into the value of the mode being
                    // left, so size and hardness each keep their own setting across switches.
                    if (screen.hardnessMode) {
                        screen.brushHardness = screen.getBrushSeekBar().getProgress();
                    } else {
                        screen.brushSize = screen.getBrushSeekBar().getProgress();
                    }
                    screen.hardnessMode = newHardnessMode;
                    // The choice is also written to the shared settings, so it persists beyond
                    // this screen's field.
                    EraseSettings.hardnessMode = newHardnessMode;
                    // The label and seek bar are refreshed only after the flag changes, so they
                    // show the value of the newly chosen mode.
                    screen.updateSizeLabel();
                    screen.updateBrushSeekBar();
                    if (newHardnessMode) {
                        // On entering hardness mode, the stored hardness is applied to the brush
                        // again.
                        screen.setBrushHardness(screen.brushHardness);
                    }
                    return;
                }
                return;
            case 2:
                int unusedBack = EraseScreenActivity.zeroValue;
                // Back goes through the dispatcher, so any registered back callbacks handle it
                // just as they would the system back action.
                screen.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                EraseScreenActivity.logButtonClick("magic_switch_title_button", "magic_switch_title");
                // The magic title button always toggles magic mode.
                screen.toggleMagicMode();
                return;
            case 4:
                EraseScreenActivity.logButtonClick("auto_color_switch_title_button", "auto_color_switch_title");
                // The auto-color title button toggles only while magic mode is active, so it can
                // only leave magic mode and never enter it.
                if (screen.currentMode == EraseMode.MAGIC) {
                    screen.toggleMagicMode();
                    return;
                }
                return;
            case 5:
                EraseScreenActivity.logButtonClick("done_button", "done");
                if (screen.rejectIfBusy()) {
                    return;
                }
                // Done needs a work bitmap; without one the click does nothing.
                Bitmap bitmap = screen.workBitmap;
                if (bitmap != null) {
                    // Settings are saved, the progress bar is shown and the controls are disabled
                    // before EraseRunnable processes the bitmap on the background executor, so no
                    // edit can change the image meanwhile.
                    screen.saveSettings();
                    View doneProgressView = screen.progressBar;
                    if (doneProgressView == null) {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                    doneProgressView.setVisibility(View.VISIBLE);
                    screen.setControlsEnabled(false);
                    screen.backgroundExecutor.execute(new EraseRunnable(bitmap, screen));
                    return;
                }
                return;
            case 6:
                EraseScreenActivity.logButtonClick("undo_button", "undo");
                // Undo loads the state keyed by entry 1 of the history and hands entry 0 to the
                // step callback with flag 0. With fewer than two entries there is no earlier
                // state, and the click does nothing.
                ArrayList undoHistory = screen.undoHistory;
                if (screen.rejectIfBusy()) {
                    return;
                }
                if (undoHistory.size() <= 1) {
                    return;
                }
                if (screen.interactionLocked) {
                    return;
                }
                // The lock is set before the asynchronous load, so further undo or redo taps
                // return at the interactionLocked check until it is released. Pending smoothing is
                // dropped so it does not run on the state being replaced.
                screen.interactionLocked = true;
                screen.smoothPending = false;
                screen.setControlsEnabled(false);
                Object previousEntry = undoHistory.get(1);
                Checks.checkNotNullValue(previousEntry, "get(...)");
                String previousKey = (String) previousEntry;
                Object currentEntry = undoHistory.get(0);
                Checks.checkNotNullValue(currentEntry, "get(...)");
                String currentKey = (String) currentEntry;
                screen.loadHistoryState(previousKey, new HistoryStepCallback(screen, currentKey, 0), new ActivityCallback(screen, 15));
                return;
            case 7:
                EraseScreenActivity.logButtonClick("redo_button", "redo");
                ArrayList redoHistory = screen.redoHistory;
                if (screen.rejectIfBusy()) {
                    return;
                }
                // Redo takes entry 0 of the redo list as both the state to load and the callback
                // key, with flag 1; an empty list or a held lock makes the click do nothing.
                if (!redoHistory.isEmpty() && !screen.interactionLocked) {
                    screen.interactionLocked = true;
                    screen.smoothPending = false;
                    screen.setControlsEnabled(false);
                    Object redoEntry = redoHistory.get(0);
                    Checks.checkNotNullValue(redoEntry, "get(...)");
                    String redoKey = (String) redoEntry;
                    screen.loadHistoryState(redoKey, new HistoryStepCallback(screen, redoKey, 1), new ActivityCallback(screen, 17));
                    return;
                }
                return;
            case 8:
                int unusedGuide = EraseScreenActivity.zeroValue;
                // The guide opens only when the screen is idle. It logs the navigation, reveals
                // the help view and records that the zoom hint has been shown.
                if (screen.rejectIfBusy()) {
                    return;
                }
                Analytics.logNavigation("guide_button", "guide", "EraseScreen", "button_click");
                Analytics.logScreenInteraction("guide_shown", "EraseScreen", "dialog_shown");
                screen.findViewById(NPFog.d(2138143253)).setVisibility(View.VISIBLE);
                PrefsManager.getInstance().setEraseZoomHintShown();
                return;
            case 9:
                EraseScreenActivity.logButtonClick("reset_button", "reset");
                // Unlike the other branches, a busy screen here shows a toast instead of returning
                // silently.
                if (screen.rejectIfBusy()) {
                    screen.showBusyToast();
                    return;
                }
                View resetProgressView = screen.progressBar;
                if (resetProgressView == null) {
                    Checks.throwUninitialized("progressBar");
                    throw null;
                }
                int visibility = resetProgressView.getVisibility();
                // Reset proceeds only when the progress bar is hidden and interaction is unlocked;
                // otherwise the busy toast is shown.
                if (visibility != View.VISIBLE && !screen.interactionLocked) {
                    // Prefers the original image cached on disk and falls back to the in-memory
                    // source; when neither exists, nothing changes.
                    Bitmap restoredOriginal = BitmapCache.load(screen, "original.bitmapbytes");
                    if (restoredOriginal == null) {
                        restoredOriginal = screen.sourceBitmap;
                    }
                    if (restoredOriginal == null) {
                        return;
                    }
                    if (!Checks.areEqual(screen.sourceBitmap, restoredOriginal)) {
                        screen.sourceBitmap = restoredOriginal;
                    }
                    screen.smoothPending = false;
                    screen.setSourceBitmap(restoredOriginal);
                    // Caches are cleared after the new source is set, so data derived from the
                    // edited image is not reused.
                    screen.clearCaches();
                    // In smooth mode, a snapshot of the work bitmap is taken and the smoothing
                    // level returns to 0, both in the shared settings and on the screen.
                    if (screen.currentMode == EraseMode.SMOOTH) {
                        screen.snapshotWorkBitmap();
                        EraseSettings.levelIndex = 0;
                        screen.levelIndex = 0;
                        screen.updateLevelButtons();
                    }
                    View resetCanvasView = screen.maskCanvas;
                    if (resetCanvasView != null) {
                        resetCanvasView.invalidate();
                        return;
                    } else {
                        Checks.throwUninitialized("imageView");
                        throw null;
                    }
                }
                screen.showBusyToast();
                return;
            case 10:
                EraseScreenActivity.logButtonClick("ai_button", "ai");
                if (screen.rejectIfBusy()) {
                    return;
                }
                // Any open tooltip is dismissed, and the hint is stored as seen, so pressing the
                // button also ends the first-use hint.
                com.skydoves.balloon.Balloon tooltip = screen.scanSession;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "aihint", true);
                boolean hasAiResult = EraseSettings.hasAiResult;
                // There are two paths. Without a cached AI result, segmentation runs on the
                // source. With one, the cached result is applied. Every branch of the first path
                // returns, so the mode refresh at the end runs only on the second.
                if (!hasAiResult) {
                    Bitmap sourceBitmap = screen.sourceBitmap;
                    Bitmap workBitmap = screen.workBitmap;
                    // The work bitmap falls back to the source, so a screen with no edits yet
                    // still has an image to animate.
                    if (workBitmap == null) {
                        workBitmap = sourceBitmap;
                    }
                    // Both bitmaps must exist and not be recycled, and no scan may already be
                    // running. isBusy is set at once so a second tap cannot start another scan.
                    if (sourceBitmap != null && !sourceBitmap.isRecycled() && !screen.isBusy && workBitmap != null && !workBitmap.isRecycled()) {
                        screen.isBusy = true;
                        long currentTimeMillis = System.currentTimeMillis();
                        // One of two animations runs: the scan mesh fitted to the canvas's display
                        // rectangle, or the auto-erase animation. The auto-erase animation draws
                        // the work bitmap in place of the hidden canvas and lasts 1500 ms.
                        if (screen.aiAnimationEnabled) {
                            MaskCanvasView pointerCanvas = screen.maskCanvas;
                            if (pointerCanvas == null) {
                                Checks.throwUninitialized("imageView");
                                throw null;
                            }
                            pointerCanvas.setShowErasePointer(false);
                            AiScanMeshView aiScanMeshView = screen.aiScanView;
                            if (aiScanMeshView == null) {
                                Checks.throwUninitialized("aiScanMeshView");
                                throw null;
                            }
                            MaskCanvasView boundsCanvas = screen.maskCanvas;
                            if (boundsCanvas == null) {
                                Checks.throwUninitialized("imageView");
                                throw null;
                            }
                            aiScanMeshView.setCustomBounds(boundsCanvas.getDisplayRect());
                            AiScanMeshView scanView = screen.aiScanView;
                            if (scanView == null) {
                                Checks.throwUninitialized("aiScanMeshView");
                                throw null;
                            }
                            scanView.startScan();
                        } else {
                            AutoEraseAnimationView autoEraseAnimationView = screen.animationView;
                            if (autoEraseAnimationView == null) {
                                Checks.throwUninitialized("autoEraseAnimationView");
                                throw null;
                            }
                            MaskCanvasView transformCanvas = screen.maskCanvas;
                            if (transformCanvas == null) {
                                Checks.throwUninitialized("imageView");
                                throw null;
                            }
                            autoEraseAnimationView.setCustomTransform(transformCanvas.getDisplayRect());
                            View hiddenCanvas = screen.maskCanvas;
                            if (hiddenCanvas == null) {
                                Checks.throwUninitialized("imageView");
                                throw null;
                            }
                            hiddenCanvas.setVisibility(View.GONE);
                            AutoEraseAnimationView preparedAnimation = screen.animationView;
                            if (preparedAnimation == null) {
                                Checks.throwUninitialized("autoEraseAnimationView");
                                throw null;
                            }
                            preparedAnimation.bitmap = workBitmap;
                            preparedAnimation.overlayBitmap = workBitmap;
                            preparedAnimation.isRemoveBGPos = false;
                            preparedAnimation.requestLayout();
                            preparedAnimation.invalidate();
                            AutoEraseAnimationView timedAnimation = screen.animationView;
                            if (timedAnimation == null) {
                                Checks.throwUninitialized("autoEraseAnimationView");
                                throw null;
                            }
                            timedAnimation.setDuration(1500);
                            View shownAnimation = screen.animationView;
                            if (shownAnimation == null) {
                                Checks.throwUninitialized("autoEraseAnimationView");
                                throw null;
                            }
                            shownAnimation.setVisibility(View.VISIBLE);
                            AutoEraseAnimationView startedAnimation = screen.animationView;
                            if (startedAnimation == null) {
                                Checks.throwUninitialized("autoEraseAnimationView");
                                throw null;
                            }
                            startedAnimation.startAnimation();
                        }
                        // The timeout task is posted for 10000 ms whichever animation was chosen.
                        screen.mainHandler.postDelayed(screen.scanTimeoutTask, 10000L);
                        SegmentationHost host = screen.backgroundWorker;
                        if (host != null) {
                            // The start time captured above goes to the callbacks along with the
                            // screen and the work bitmap.
                            SegmentationCallbacks segmentationCallbacks = new SegmentationCallbacks(currentTimeMillis, screen, workBitmap);
                            // Every outcome is delivered through the host's handler instead of
                            // being thrown here. A recycled source posts a result notifier with
                            // code 0, a closed host posts one with code 2, and a failure to submit
                            // the task posts a failure notifier.
                            if (sourceBitmap.isRecycled()) {
                                host.handler.post(new ResultNotifier(segmentationCallbacks, 0));
                                return;
                            }
                            if (host.closed) {
                                host.handler.post(new ResultNotifier(segmentationCallbacks, 2));
                                return;
                            }
                            try {
                                host.executor.execute(new SegmentationTask(host, sourceBitmap, segmentationCallbacks));
                                return;
                            } catch (Exception e) {
                                host.handler.post(new FailureNotifier(segmentationCallbacks, e, 0));
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                if (hasAiResult) {
                    Bitmap aiResult = EraseSettings.aiResultBitmap;
                    // The cached result is applied only when it is still valid and differs from
                    // the current work bitmap by sameAs. A matching or recycled result leaves the
                    // image as it is.
                    if (aiResult != null && !aiResult.isRecycled()) {
                        Bitmap currentWork = screen.workBitmap;
                        boolean differs = false;
                        if (currentWork != null) {
                            Bitmap latestResult = EraseSettings.aiResultBitmap;
                            if (latestResult != null && !latestResult.isRecycled()) {
                                differs = !currentWork.sameAs(latestResult);
                            }
                        }
                        if (differs) {
                            Bitmap resultToCopy = EraseSettings.aiResultBitmap;
                            Bitmap resultCopy = null;
                            if (resultToCopy != null && !resultToCopy.isRecycled()) {
                                // A mutable ARGB_8888 copy is made, so the cached result itself is
                                // never handed to the editing steps.
                                resultCopy = resultToCopy.copy(Bitmap.Config.ARGB_8888, true);
                                Checks.checkNotNullValue(resultCopy, "copy(...)");
                            }
                            if (resultCopy != null) {
                                try {
                                    screen.replaceWorkBitmap(resultCopy);
                                    // After the swap, the display is refreshed and a snapshot task
                                    // is submitted with the flag false and code 2. Caches are then
                                    // cleared, and in smooth mode the level returns to 0, as on
                                    // reset.
                                    screen.refreshDisplay();
                                    EraseScreenActivity.submitSnapshotTask(screen, false, new ActivityCallback(screen, 16), 2);
                                    screen.clearCaches();
                                    if (screen.currentMode == EraseMode.SMOOTH) {
                                        EraseSettings.levelIndex = 0;
                                        screen.levelIndex = 0;
                                    }
                                } finally {
                                    // The temporary copy is recycled in finally even if a step
                                    // throws, so the steps above get a bitmap that is recycled
                                    // once this block ends.
                                    if (!resultCopy.isRecycled()) {
                                        resultCopy.recycle();
                                    }
                                }
                            }
                        }
                    }
                }
                // Applies the current mode again, so the controls for that mode are refreshed
                // after a cached result is used.
                screen.setMode(screen.currentMode);
                return;
            case 11:
                int unusedBackground = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.BACKGROUND);
                return;
            case 12:
                int unusedFirstBackground = EraseScreenActivity.zeroValue;
                // Actions 12, 13 and 15 pick background modes 0, 1 and 2.
                screen.setBackgroundMode(0);
                return;
            case 13:
                int unusedSecondBackground = EraseScreenActivity.zeroValue;
                screen.setBackgroundMode(1);
                return;
            case 14:
                // Yes in the discard dialog records its source tag and dismisses the dialog if it
                // is showing. It then finishes the screen, even when the activity is already
                // finishing.
                screen.sourceTag = "yes_button";
                Analytics.logEventFull("yes_button", "yes", "EraseScreen", "button_click", "discard_dialog");
                if (!screen.isFinishing()) {
                    Dialog shownDialog = screen.activeDialog;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        OutsideTouchDialog dialogToDismiss = screen.activeDialog;
                        if (dialogToDismiss != null) {
                            dialogToDismiss.dismiss();
                        }
                    }
                }
                screen.finish();
                return;
            case 15:
                int unusedThirdBackground = EraseScreenActivity.zeroValue;
                screen.setBackgroundMode(2);
                return;
            case 16:
                // No in the discard dialog only closes the dialog, and the screen stays open.
                screen.sourceTag = "no_button";
                Analytics.logEventFull("no_continue_text_button", "no_continue_text", "EraseScreen", "button_click", "discard_dialog");
                if (!screen.isFinishing()) {
                    Dialog openDialog = screen.activeDialog;
                    if (openDialog != null && openDialog.isShowing()) {
                        OutsideTouchDialog dialogToClose = screen.activeDialog;
                        if (dialogToClose != null) {
                            dialogToClose.dismiss();
                        }
                    }
                }
                return;
            case 17:
                int unusedAutoColor = EraseScreenActivity.zeroValue;
                // Actions 17 to 20 each select one fixed mode: auto color, magic, manual and
                // repair.
                screen.setMode(EraseMode.AUTO_COLOR);
                return;
            case 18:
                int unusedMagic = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.MAGIC);
                return;
            case 19:
                int unusedManual = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.MANUAL);
                return;
            case 20:
                int unusedRepair = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.REPAIR);
                return;
            default:
                int unusedSmooth = EraseScreenActivity.zeroValue;
                screen.setMode(EraseMode.SMOOTH);
                return;
        }
    }
}
