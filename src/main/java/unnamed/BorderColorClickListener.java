/*
 * Click handler that parses the colorHex of the tapped item in activity.colorItems and sets it as
 * the background of binding.borderLayout.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.BgAndBorderActivity;

/**
 * A swatch tapped on BgAndBorderActivity: the border frame around the photo takes the colour.
 */
public final class BorderColorClickListener implements OnItemClickListener {
    public final BgAndBorderActivity activity;

    public BorderColorClickListener(BgAndBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position is used unchecked, so it has to be a valid index; parseColor throws
        // IllegalArgumentException on text it cannot parse.
        activity.binding.borderLayout.setBackgroundColor(Color.parseColor(activity.colorItems.get(position).colorHex));
    }
}
