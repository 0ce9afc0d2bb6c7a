/*
 * Applies the tapped premium colour to the border or the background preview, whichever the edit
 * screen has selected, and remembers the index and the premium flag for that target. The
 * background colour goes to two views, so both parts of the preview match. Each choice is logged
 * with its position.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Premium colour picked on the edit screen (kind 9). The colour is applied like a basic one (border
 * frame or background) and the mode is marked premium, so saving asks for the purchase unless the
 * user has premium or the colour pack.
 */
public final class LiteItemListener implements OnItemClickListener {
    public final EditActivity activity;
    public final int kind;

    public LiteItemListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        EditActivity activity = this.activity;
        // parseColor throws IllegalArgumentException for a hex string it cannot read, so
        // premiumColors must hold values in a form such as #RRGGBB.
        int color = Color.parseColor(activity.premiumColors.get(position).colorHex);
        if (activity.isBorderSelected) {
            activity.previousPremiumBorderIndex = position;
            activity.isBorderPremium = true;
            activity.binding.linearLayout37.setBackgroundColor(color);
            Analytics.logItemEvent("border_color_selected", position, "EditScreen", "item_select", "border_color", "premium_color");
        } else {
            activity.previousPremiumBackgroundIndex = position;
            activity.isBackgroundPremium = true;
            activity.binding.linearLayout12.setBackgroundColor(color);
            activity.binding.relativeLayout2.setBackgroundColor(color);
            Analytics.logItemEvent("background_color_selected", position, "EditScreen", "item_select", "background_color", "premium_color");
        }
    }
}
