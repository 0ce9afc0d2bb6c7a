/*
 * Click handler for a colour list that, for a position inside activity.i, parses that item's
 * colorHex and sets it as a view's background, then sets activity.u to false.
 */
package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.EditingActivity;

/**
 * A basic swatch tapped in the old edit screen's border mode: the border view takes the colour and
 * the premium-colour flag is cleared.
 */
public final class BasicColorClickListener implements OnItemClickListener {
    public final EditingActivity activity;

    public BasicColorClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Out-of-range positions skip the colour change, but activity.u is still set to false.
        if (position >= 0 && position < activity.i.size()) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            activity.f.U.setBackgroundColor(Color.parseColor(activity.i.get(position).colorHex));
        }
        activity.u = false;
    }
}
