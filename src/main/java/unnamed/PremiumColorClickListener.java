package unnamed;

import android.graphics.Color;

import app.jt.passportphotomaker.activities.BackgroundRemoveActivity;

/**
 * A premium swatch tapped on the old background screen: the background takes the colour and the
 * screen remembers that a premium colour is chosen (Next then asks for the purchase).
 */
public final class PremiumColorClickListener implements OnItemClickListener {
    public final BackgroundRemoveActivity activity;

    public PremiumColorClickListener(BackgroundRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position < activity.premiumColorItems.size()) {
            activity.binding.colorBackground.setBackgroundColor(Color.parseColor(activity.premiumColorItems.get(position).b));
        }
        activity.isPremiumColor = true;
    }
}
