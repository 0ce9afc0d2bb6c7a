/*
 * Swatch-tap handler for BorderActivity. It looks up the tapped position in activity.colorList,
 * parses its hex and paints binding.photoContainer with it.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.BorderActivity;

/**
 * A swatch tapped on BorderActivity: the container behind the photo takes the colour, so the
 * visible margin (the border) shows it.
 */
public final class ColorSelectListener implements OnItemClickListener {
    public final BorderActivity activity;

    public ColorSelectListener(BorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position must be valid for colorList. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        activity.binding.photoContainer.setBackgroundColor(Color.parseColor(activity.colorList.get(position).colorHex));
    }
}
