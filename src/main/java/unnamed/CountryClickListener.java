/*
 * Carries one recent size's name, ratios and unit into a click handler. On tap it copies them into
 * the common sizes screen's fields and saves them through CommonUtils. It then starts
 * SelectPhotoActivity with the same values as extras, so the next screen works from the intent
 * while later launches can read the saved ones.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.activities.CommonSizesActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

/**
 * Tap on a recent size of the common sizes screen (MultiTypeListAdapter type 1, whose extra is the
 * screen): the size is stored as the current one and photo selection opens with it.
 */
public final class CountryClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter adapter;
    public final String countryName;
    public final int position;
    public final float ratioX;
    public final float ratioY;
    public final String setUnit;

    public CountryClickListener(MultiTypeListAdapter adapter, String countryName, int position, float ratioX, float ratioY, String setUnit) {
        this.adapter = adapter;
        this.countryName = countryName;
        this.position = position;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.setUnit = setUnit;
    }

    @Override
    public void onClick(View view) {
        // The cast holds only when the adapter's extra is the CommonSizesActivity; any other
        // object throws ClassCastException here.
        CommonSizesActivity activity = (CommonSizesActivity) adapter.extra;
        activity.countryName = countryName;
        activity.ratioX = ratioX;
        activity.ratioY = ratioY;
        activity.unit = setUnit;
        CommonUtils.saveTitle(activity, countryName);
        // Ratios are saved as text: 35.0f is stored as "35.0".
        CommonUtils.saveRatioX(activity, String.valueOf(ratioX));
        CommonUtils.saveRatioY(activity, String.valueOf(ratioY));
        CommonUtils.saveUnit(activity, setUnit);
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", ratioX);
        intent.putExtra("ratioY", ratioY);
        intent.putExtra("setUnit", setUnit);
        intent.putExtra("CountryName", countryName);
        // The photo step opens without the head-chin guide and with the crop grid.
        intent.putExtra("isHeadChin", false);
        intent.putExtra("isCropGrid", true);
        activity.startActivity(intent);
    }
}
