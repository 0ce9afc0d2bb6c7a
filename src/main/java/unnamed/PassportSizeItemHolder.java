/*
 * Looks up a row's four views by id once, when the holder is built, so binding a recycled row only
 * sets text, image and visibility on these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * The views of one passport-size row: flag, country name, size label and the lock icon that
 * marks a size still to be unlocked.
 */
public final class PassportSizeItemHolder {
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView sizeText;
    public final ImageView lockIcon;

    public PassportSizeItemHolder(View row) {
        flagImage = row.findViewById(R.id.ivSize);
        countryText = row.findViewById(R.id.tvCountryName);
        sizeText = row.findViewById(R.id.tvSize);
        // The lock icon uses the id ivPremium.
        lockIcon = row.findViewById(R.id.ivPremium);
    }
}
