/*
 * Applies a tapped premium swatch to one of two screens; exactly one of activity and
 * editingActivity is non-null, depending on the constructor used. The colour is parsed from the
 * item's hex string and painted as a view background. An out-of-range position paints nothing, but
 * the screen's premium-chosen flag is set either way.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.BackgroundRemoveActivity;
import app.jt.passportphotomaker.activities.EditingActivity;

/**
 * A premium swatch tapped on the old background screen (or the old edit screen, where the border
 * view takes it in border mode): the background takes the colour and the screen remembers that a
 * premium colour is chosen (Next then asks for the purchase).
 */
public final class PremiumColorClickListener implements OnItemClickListener {
    public final BackgroundRemoveActivity activity;
    public final EditingActivity editingActivity;

    public PremiumColorClickListener(BackgroundRemoveActivity activity) {
        this.activity = activity;
        this.editingActivity = null;
    }

    public PremiumColorClickListener(EditingActivity activity) {
        this.activity = null;
        this.editingActivity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (editingActivity != null) {
            if (position >= 0 && position < editingActivity.j.size()) {
                int color = Color.parseColor(editingActivity.j.get(position).colorHex);
                if (editingActivity.B) {
                    editingActivity.f.U.setBackgroundColor(color);
                } else {
                    editingActivity.f.Z.setBackgroundColor(color);
                }
            }
            // u is set even when the position was out of range, so the flag alone does not prove a
            // colour was painted.
            editingActivity.u = true;
            return;
        }
        if (position >= 0 && position < activity.premiumColorItems.size()) {
            activity.binding.colorBackground.setBackgroundColor(Color.parseColor(activity.premiumColorItems.get(position).colorHex));
        }
        // Same rule as the editing branch: isPremiumColor is raised whether or not the background
        // changed.
        activity.isPremiumColor = true;
    }
}
