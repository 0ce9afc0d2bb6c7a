/*
 * Click handler for the edit screen's basic colour list. It parses the chosen item's hex from
 * activity.colorItems and, depending on isBorderSelected, paints either the border view or the two
 * background views and records the index. Selecting here clears only that mode's premium flag and
 * sets its premium index to -1, leaving the other mode's choice untouched. It then logs an
 * analytics event naming the mode and position.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Basic colour picked on the edit screen (kind 7). In border mode the colour goes to the border
 * frame (rlBorderSpace), else to the photo background (llBorder and llImage). A basic colour
 * replaces any premium choice of the same mode.
 */
public final class ColorClickListener implements OnItemClickListener {
    public final EditActivity activity;
    public final int kind;

    public ColorClickListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        EditActivity activity = this.activity;
        // The position indexes activity.colorItems, so that list must match the adapter's order.
        int color = Color.parseColor(activity.colorItems.get(position).colorHex);
        if (activity.isBorderSelected) {
            activity.previousBorderIndex = position;
            activity.isBorderPremium = false;
            activity.previousPremiumBorderIndex = -1;
            activity.binding.linearLayout37.setBackgroundColor(color);
            Analytics.logItemEvent("border_color_selected", position, "EditScreen", "item_select", "border_color", "basic_color");
        } else {
            activity.previousBackgroundIndex = position;
            activity.isBackgroundPremium = false;
            activity.previousPremiumBackgroundIndex = -1;
            activity.binding.linearLayout12.setBackgroundColor(color);
            activity.binding.relativeLayout2.setBackgroundColor(color);
            Analytics.logItemEvent("background_color_selected", position, "EditScreen", "item_select", "background_color", "basic_color");
        }
    }
}
