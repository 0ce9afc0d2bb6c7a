/*
 * Two-step runnable that shows a one-time tooltip on the first item of CombinePhotosActivity's
 * photo list. Kind 0 reschedules itself as kind 1 on the main thread. Kind 1 checks and bumps a
 * stored counter, then anchors the tooltip to the list's first view holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import app.jt.passportphotomaker.activities.CombinePhotosActivity;

public final class HintRunnable implements Runnable {
    public final int kind;
    public final CombinePhotosActivity activity;

    public HintRunnable(CombinePhotosActivity combinePhotosActivity, int i) {
        this.kind = i;
        this.activity = combinePhotosActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CombinePhotosActivity owner = this.activity;
        switch (i) {
            case 0:
                // Runs the kind-1 step 300 ms later on the main looper, where the view lookup and
                // tooltip happen.
                new Handler(Looper.getMainLooper()).postDelayed(new HintRunnable(owner, 1), 300);
                return;
            default:
                // The add hint is shown only once.
                if (PrefsManager.getInstance().prefs.getInt("combine_add_hint", 0) < 1) {
                    // The counter is saved before the view lookup, so if no holder exists at
                    // position 0 the hint is still counted and will not be tried again.
                    PrefsManager settings = PrefsManager.getInstance();
                    int hintCount = PrefsManager.getInstance().prefs.getInt("combine_add_hint", 0) + 1;
                    settings.prefs.edit().putInt("combine_add_hint", hintCount).apply();
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = owner.binding.rvPhotos.findViewHolderForAdapterPosition(0);
                    if (viewHolder != null) {
                        owner.removeSpaceTooltip.showAlignTop(viewHolder.itemView);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
