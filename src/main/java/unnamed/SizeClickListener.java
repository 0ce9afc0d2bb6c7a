/*
 * Handles a tap on a social size row. It copies the row's data onto SmediaSizeActivity and opens
 * SelectPhotoActivity with the same values as extras.
 */
package unnamed;

import com.yalantis.ucrop.adapter.SocialItemAdapter;
import com.yalantis.ucrop.modal.SocialNetworkModal;
import android.content.Intent;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.SmediaSizeActivity;

/**
 * A tap on an older social size (SmediaSizeActivity): the size becomes the screen's selection (read back
 * by its onBackPressed result) and the photo step opens with it, as the newer social screen and the
 * older custom size screen do (SelectPhotoActivity with ratioX, ratioY, setUnit, CountryName).
 */
public final class SizeClickListener implements SocialItemAdapter.SocialItemListener {
    public final SmediaSizeActivity activity;

    public SizeClickListener(SmediaSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSocialItemClick(int position) {
        // position is the adapter position, so sizeList must be in the same order as the rows
        // shown.
        SocialNetworkModal size = activity.sizeList.get(position);
        activity.selected = true;
        activity.title = size.getSocialNetworkName();
        activity.description1 = size.getRatioDescription();
        activity.ratioX = size.getRatioX();
        activity.ratioY = size.getRatioY();
        // Social sizes are always sent in pixels, whatever the row holds, and the network name
        // serves as both title and CountryName.
        activity.setUnit = "px";
        activity.CountryName = size.getSocialNetworkName();
        // The extras are read from the activity fields just set, so the back result and the photo
        // step see the same size.
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", activity.ratioX);
        intent.putExtra("ratioY", activity.ratioY);
        intent.putExtra("setUnit", activity.setUnit);
        intent.putExtra("CountryName", activity.CountryName);
        activity.startActivity(intent);
    }
}
