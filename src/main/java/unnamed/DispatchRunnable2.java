/*
 * Runs one of several UI or list jobs, chosen by kind, on a captured target with an int argument.
 * Kind 0 finishes the erase screen after AI processing, and kind 1 shows or hides a hint. Kind 4
 * stores the chosen passport size and opens the photo picker. Kinds 3, 5 and 10 refresh a list
 * only when the argument is a valid index, and kind 6 and the default case refresh an adapter
 * unconditionally. Kinds 2, 7, 8 and 9 do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.activities.PassportSizesActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.yalantis.ucrop.adapter.PassportVisaItemAdapter;
import com.yalantis.ucrop.adapter.UniversalSizeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The argument is a value logged by kind 0, a visibility selector for kind 1, and a list
     * position for kinds 3, 4, 5 and 10.
     */
    public final int argument;

    /**
     * The second parameter becomes the argument and the third the kind, so new
     * DispatchRunnable2(x, 5, 4) runs kind 4 with position 5.
     */
    public DispatchRunnable2(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                EraseActivity eraseActivity = (EraseActivity) obj;
                int i3 = EraseActivity.defaultState;
                Analytics.logAiProcessFinish("EditScreen", i2);
                // With auto-erase skipped, mode is set to 1 and the reset control is disabled and
                // dimmed. Otherwise the cut is shown at once (the scan line's listener of another
                // version is not in this one).
                if (AppConfig.skipAutoErase) {
                    AppState.processState = 1;
                    eraseActivity.stopAnimations();
                    eraseActivity.resetButtonLayout.setEnabled(false);
                    eraseActivity.resetButtonLayout.setAlpha(0.3f);
                    eraseActivity.setBusyState(false);
                    return;
                }
                // Both branches stop animations and clear the busy state; they differ only in
                // whether the reset control is usable.
                eraseActivity.stopAnimations();
                eraseActivity.resetButtonLayout.setEnabled(true);
                eraseActivity.resetButtonLayout.setAlpha(1f);
                eraseActivity.setBusyState(false);
                return;
            case 1:
                int position = i2;
                // The target is a TypedDelegateAdapter, and its own target is the activities
                // package's EraseActivity, not the croperase one used by kind 0.
                app.jt.passportphotomaker.activities.EraseActivity hintActivity = (app.jt.passportphotomaker.activities.EraseActivity) ((TypedDelegateAdapter) obj).target;
                // Position 0 hides the hint and 1 shows it; any other value leaves the hint
                // unchanged.
                if (position == 0) {
                    hintActivity.hintLayout.setVisibility(View.GONE);
                }
                if (position == 1) {
                    hintActivity.hintLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Firestore's target-release step (library internals absent from the build).
                return;
            case 3:
                MostPopularHolder mostPopularHolder = (MostPopularHolder) obj;
                ArrayList arrayList = mostPopularHolder.items;
                // The refresh runs only when items exist and the argument is in range; with 3
                // items, argument 3 is skipped and argument 2 refreshes.
                if (arrayList != null && i2 >= 0 && i2 < arrayList.size()) {
                    mostPopularHolder.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                UnlockRewardListener callback = (UnlockRewardListener) obj;
                PassportSizesActivity passportSizesActivity = callback.target;
                int i4 = PassportSizesActivity.DEFAULT_MODE;
                try {
                    // The position is marked rewarded before anything is saved; any exception in
                    // this block, such as a bad position in filteredItems.get, is printed and the
                    // picker is not opened.
                    passportSizesActivity.adapter.setPositionRewarded(i2);
                    // CommonUtils stores the activity's own title, ratios, unit and image name,
                    // while PrefsManager below gets values read from the chosen item.
                    CommonUtils.saveSizeType(passportSizesActivity, "Passport_Visa");
                    CommonUtils.saveTitle(passportSizesActivity, passportSizesActivity.title);
                    CommonUtils.saveRatioX(passportSizesActivity, String.valueOf(passportSizesActivity.ratioX));
                    CommonUtils.saveRatioY(passportSizesActivity, String.valueOf(passportSizesActivity.ratioY));
                    CommonUtils.saveUnit(passportSizesActivity, passportSizesActivity.unit);
                    CommonUtils.saveImageName(passportSizesActivity, passportSizesActivity.countryImageName);
                    // Every lookup uses the adapter's filteredItems, so the position indexes the
                    // filtered list.
                    passportSizesActivity.sizeName = ((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).label;
                    PrefsManager.getInstance().setSizeName(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).label);
                    PrefsManager.getInstance().setCountryName(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).countryName);
                    PrefsManager.getInstance().setSizeLabel(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).label);
                    PrefsManager.getInstance().setCountryImageName(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).imageName);
                    PrefsManager.getInstance().setUnit(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).unit);
                    PrefsManager.getInstance().setRatioX(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).ratioX);
                    PrefsManager.getInstance().setRatioY(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).ratioY);
                    PrefsManager.getInstance().setSizeType(((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).sizeKey);
                    // The picker receives the activity's ratios, unit and country plus the item's
                    // sizeCircle, with isHeadChin true and isCropGrid false.
                    Intent intent = new Intent(passportSizesActivity.getApplicationContext(), SelectPhotoActivity.class);
                    intent.putExtra("ratioX", passportSizesActivity.ratioX);
                    intent.putExtra("ratioY", passportSizesActivity.ratioY);
                    intent.putExtra("setUnit", passportSizesActivity.unit);
                    intent.putExtra("CountryName", passportSizesActivity.countryName);
                    intent.putExtra("sizeCircle", ((PassportSizeItem) passportSizesActivity.adapter.filteredItems.get(i2)).sizeCircle);
                    intent.putExtra("isHeadChin", true);
                    intent.putExtra("isCropGrid", false);
                    passportSizesActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                PassportSizesAdapter passportSizesAdapter = (PassportSizesAdapter) obj;
                List list = passportSizesAdapter.items;
                // This uses the same bounds rule as kind 3: a null list or a position outside 0 to
                // size minus 1 skips the refresh.
                if (list != null && i2 >= 0 && i2 < list.size()) {
                    passportSizesAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                ((PassportVisaItemAdapter) obj).notifyDataSetChanged();
                return;
            case 7:
                // A font request's failure (library internal, absent here).
                return;
            case 8:
                // SideSheetBehavior's settle step (private library internals).
                return;
            case 9:
                // Another version's person-view step; nothing posts this kind.
                return;
            case 10:
                RecentHolder recentHolder = (RecentHolder) obj;
                ArrayList arrayList2 = recentHolder.items;
                // The bounds rule here matches kinds 3 and 5.
                if (arrayList2 != null && i2 >= 0 && i2 < arrayList2.size()) {
                    recentHolder.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ((UniversalSizeItemAdapter) obj).notifyDataSetChanged();
                return;
        }
    }
}
