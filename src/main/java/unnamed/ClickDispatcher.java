/*
 * Handles clicks for five unrelated screens through one listener, choosing the behavior by kind
 * and casting target to the object that kind expects. Kind 0 opens a photo viewer with a
 * one-second debounce, 1 moves a dots indicator's pager, 2 changes the smoothing level on the
 * erase screen, 3 opens the next step after a paper size is picked, 4 requests a reward ad to
 * unlock a size, and any other kind selects a signature color. Each case logs an analytics event
 * through Analytics where the screen reports one. The position is the tapped item's index in
 * whatever list the target owns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.PassportSizesActivity;
import app.jt.passportphotomaker.activities.PhotoViewActivity;
import app.jt.passportphotomaker.activities.SelectPaperSizeActivity;
import app.jt.passportphotomaker.activities.SignActivity;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import np.NPFog;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * kind must match the runtime type of target, or the cast in onClick throws
     * ClassCastException.
     */
    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                PhotoSelection photoSelection = (PhotoSelection) target;
                Context context = photoSelection.context;
                // Clicks closer than 1000 ms to the last accepted one are ignored; for example,
                // accepted clicks at 5000 ms then 5600 ms leave the second one dropped, while one
                // at 6000 ms opens the viewer.
                if (SystemClock.elapsedRealtime() - photoSelection.lastClickTime >= 1000) {
                    Analytics.logItemEvent("image_selected", position, "MyPhotosScreen", "item_select", "photo", "my_photos_image");
                    photoSelection.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("pos", position);
                    context.startActivity(intent);
                }
                break;
            case 1:
                DotsIndicator dotsIndicator = (DotsIndicator) target;
                int indicatorConstant = DotsIndicator.DEFAULT_POINT_COLOR;
                Checks.checkNotNullParameter(dotsIndicator, "this$0");
                if (dotsIndicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
                    // With no pager the page count is treated as 0, so no position passes and
                    // nothing happens.
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        BaseDotsIndicator.Pager pager2 = dotsIndicator.getPager();
                        Checks.checkNotNull(pager2);
                        pager2.setCurrentItem(position, true);
                    }
                }
                break;
            case 2:
                EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) target;
                int zeroValue = EraseScreenActivity.zeroValue;
                // Nothing happens while the screen reports itself busy.
                if (!eraseScreenActivity.rejectIfBusy()) {
                    Analytics.logItemEvent("smooth_selected", position, "EraseScreen", "item_select", "smooth", "smooth");
                    int[] levelButtonIds = eraseScreenActivity.levelButtonIds;
                    Checks.checkNotNullParameter(levelButtonIds, "<this>");
                    // The level is clamped to the button range; with 4 buttons, position 7 becomes
                    // 3 and -1 becomes 0.
                    int level = kotlin.ranges.RangesKt.coerceIn(position, 0, levelButtonIds.length - 1);
                    // Picking the current level only redraws the buttons and does no image work.
                    if (level == eraseScreenActivity.levelIndex) {
                        eraseScreenActivity.updateLevelButtons();
                        return;
                    }
                    eraseScreenActivity.levelIndex = level;
                    EraseSettings.smoothLevel = level;
                    eraseScreenActivity.updateLevelButtons();
                    ArrayList levelHistory = eraseScreenActivity.levelHistory;
                    ArrayList undoHistory = eraseScreenActivity.undoHistory;
                    Bitmap bitmap = eraseScreenActivity.undoBitmap;
                    // Smoothing starts from the saved undo bitmap when there is one, otherwise
                    // from the working bitmap itself.
                    if (bitmap == null) {
                        bitmap = eraseScreenActivity.workBitmap;
                    }
                    Bitmap workBitmap;
                    Canvas workCanvas;
                    if (bitmap == null || (workBitmap = eraseScreenActivity.workBitmap) == null || (workCanvas = eraseScreenActivity.workCanvas) == null) {
                        return;
                    }
                    // Level 0 means no smoothing: the source is drawn back onto the working canvas
                    // unchanged instead of starting a background task.
                    if (level <= 0) {
                        workCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        eraseScreenActivity.refreshDisplay();
                        // If a smoothing result was still pending and the undo list has more than
                        // one entry, the entry at index 0 is dropped together with its matching
                        // level entry and its cached file.
                        if (eraseScreenActivity.smoothPending && undoHistory.size() > 1) {
                            Object remove = undoHistory.remove(0);
                            Checks.checkNotNullExpressionValue(remove, "removeAt(...)");
                            String removedPath = (String) remove;
                            if (!levelHistory.isEmpty()) {
                                levelHistory.remove(0);
                            }
                            BitmapCache.remove(eraseScreenActivity, removedPath);
                            eraseScreenActivity.smoothPending = false;
                            eraseScreenActivity.updateUndoRedoButtons();
                            return;
                        }
                        return;
                    }
                    // The incremented counter is handed to ScanFillTask along with the level and
                    // both bitmaps.
                    int stepCount = eraseScreenActivity.smoothStepCount + 1;
                    eraseScreenActivity.smoothStepCount = stepCount;
                    View progressBar = eraseScreenActivity.progressBar;
                    if (progressBar == null) {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    // The progress bar is shown and controls disabled before the background task
                    // is queued on backgroundExecutor.
                    eraseScreenActivity.setControlsEnabled(false);
                    eraseScreenActivity.backgroundExecutor.execute(new ScanFillTask(eraseScreenActivity, bitmap, workBitmap, level, stepCount));
                }
                break;
            case 3:
                // The adapter's extra is expected to be a PaperListItemListener whose activity is
                // the SelectPaperSizeActivity.
                SelectPaperSizeActivity selectPaperSizeActivity = (SelectPaperSizeActivity) ((PaperListItemListener) ((MultiTypeListAdapter) target).extra).activity;
                // A single image goes to AdjustPaperSizePhotosActivity with its path; several
                // images go to CombinePhotosActivity with the selected list, started for result
                // with request code 1001.
                if (selectPaperSizeActivity.singleImage) {
                    Intent intent2 = new Intent(selectPaperSizeActivity, AdjustPaperSizePhotosActivity.class);
                    intent2.putExtra("paperModal", (Parcelable) selectPaperSizeActivity.paperSizes.get(position));
                    intent2.putExtra("imagePath", selectPaperSizeActivity.imagePath);
                    selectPaperSizeActivity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(selectPaperSizeActivity, CombinePhotosActivity.class);
                    intent3.putExtra("paperModal", (Parcelable) selectPaperSizeActivity.paperSizes.get(position));
                    intent3.putStringArrayListExtra("selectedImages", selectPaperSizeActivity.selectedImages);
                    intent3.putExtra("singleImage", false);
                    selectPaperSizeActivity.startActivityForResult(intent3, 1001);
                }
                // The analytics event is logged after the next screen is launched, using the
                // chosen paper's name and label.
                String paperName = ((PaperModel) selectPaperSizeActivity.paperSizes.get(position)).name;
                Analytics.logItemSizeSelect("paper_size_selected", position, "SelectPaperSizeScreen", paperName, "paper_size", ((PaperModel) selectPaperSizeActivity.paperSizes.get(position)).label);
                break;
            case 4:
                PassportSizesActivity passportSizesActivity = (PassportSizesActivity) target;
                // isLoading blocks a second ad request while one is in progress; it is set to true
                // only after the network check passes.
                if (!passportSizesActivity.isLoading) {
                    passportSizesActivity.orientation = "unlock_button";
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) passportSizesActivity.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Without an active or connecting network no ad is requested and a toast is
                    // shown instead.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        BottomSheetRewardBinding dialogViews = passportSizesActivity.rewardBinding;
                        if (dialogViews != null) {
                            dialogViews.watchAdButton.setEnabled(false);
                            passportSizesActivity.rewardBinding.watchAdButton.setAlpha(1.0f);
                            passportSizesActivity.rewardBinding.premiumButton.setEnabled(false);
                            passportSizesActivity.rewardBinding.premiumButton.setAlpha(0.3f);
                        }
                        passportSizesActivity.isLoading = true;
                        Analytics.logIntValueButton(passportSizesActivity.sessionState.attemptCount, "unlock_button", "unlock", "PassportSizesScreen", "reward_dialog");
                        passportSizesActivity.rewardBinding.adLabel.setText(passportSizesActivity.getResources().getText(R.string.loading));
                        passportSizesActivity.rewardBinding.adIcon.setVisibility(View.GONE);
                        passportSizesActivity.rewardBinding.progressView.setVisibility(View.VISIBLE);
                        // The one-element boolean array gives UnlockRewardListener a mutable flag,
                        // starting false, along with the tapped position.
                        RewardAdApplication.getInstance().requestShowRewardAd(passportSizesActivity, new UnlockRewardListener(passportSizesActivity, new boolean[]{false}, position));
                    } else {
                        Toast.makeText(passportSizesActivity, passportSizesActivity.getResources().getString(NPFog.d(2137554522)), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                ItemAdapter itemAdapter = (ItemAdapter) target;
                // The adapter and the SignActivity both record the chosen index before the brush
                // color changes.
                itemAdapter.selectedIndex = position;
                SignActivity signActivity = itemAdapter.listener.activity;
                ArrayList colorList = signActivity.colorList;
                signActivity.selectedColorIndex = position;
                // The analytics screen name depends on whether the signature screen was opened
                // from picking a photo.
                String screenName = signActivity.fromPick ? "SignPhotoScreen" : "SignatureScreen";
                String colorHex = ((SignColor) colorList.get(position)).colorCode;
                Analytics.logItemEvent("color_selected", position, screenName, "item_select", colorHex, "sign_color");
                // The stored color code must be a string Color.parseColor accepts, or this throws
                // IllegalArgumentException.
                signActivity.binding.drawView.setBrushColor(Color.parseColor(((SignColor) colorList.get(position)).colorCode));
                // Rebinding every row lets the adapter redraw which color is selected.
                itemAdapter.notifyDataSetChanged();
                break;
        }
    }
}
