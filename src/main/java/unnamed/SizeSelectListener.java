/*
 * Turns a tapped passport or visa size into PassVisaSizeActivity's current selection and starts
 * the photo step with it.
 */
package unnamed;

import com.yalantis.ucrop.modal.PassportVisaModal;
import android.content.Intent;

import app.jt.passportphotomaker.activities.PassVisaSizeActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

/**
 * A tap on an older passport or visa size (PassVisaSizeActivity): the size becomes the screen's
 * selection (read back by its onBackPressed result) and the photo step opens with it, as the older
 * custom size screen does (SelectPhotoActivity with ratioX, ratioY, setUnit, CountryName).
 */
public final class SizeSelectListener {
    public final PassVisaSizeActivity activity;

    public SizeSelectListener(PassVisaSizeActivity activity) {
        this.activity = activity;
    }

    public void onSizeClick(PassportVisaModal size) {
        // The fields are filled before the Intent is built, because the extras are read back from
        // them.
        activity.isSelected = true;
        activity.title = size.getCountryName();
        activity.description = size.getRatio();
        activity.countryName = size.getCountryName();
        // countryImageName is stored on the screen but not sent as an extra.
        activity.countryImageName = size.getImageName();
        activity.ratioX = size.getRatiox();
        activity.ratioY = size.getRatioy();
        // Unlike the social list, the unit comes from the size itself, so it carries whatever unit
        // the data holds.
        activity.unit = size.getUnit();
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", activity.ratioX);
        intent.putExtra("ratioY", activity.ratioY);
        intent.putExtra("setUnit", activity.unit);
        intent.putExtra("CountryName", activity.countryName);
        activity.startActivity(intent);
    }
}
