/*
 * Finds the home screen's views once, by id, and keeps them in final public fields. They are the
 * outer layouts, the settings icon, the premium entry, the tool entries, the universal-size label
 * and three lists: sizes, recent and most popular. Filling the lists and wiring clicks is left to
 * the screen that reads the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/**
 * Binding of activity_start, the home screen.
 */
public final class ActivityStartBinding extends ViewLookupBinding {
    /**
     * Frame of the screen: the whole layout, its header, and the content area under it.
     */
    public final RelativeLayout mainLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ImageView ivSetting;
    /**
     * Entries the user taps to open the premium screen or a tool. Each is a LinearLayout, so the
     * whole row takes the click.
     */
    public final LinearLayout llPremium;
    public final LinearLayout llCreatePhoto;
    public final LinearLayout llCustomSize;
    public final LinearLayout llAnnotation;
    public final LinearLayout llSignature;
    public final LinearLayout llSignaturePhoto;
    public final LinearLayout llMyPhoto;
    public final TextView tvUniversalSize;
    /**
     * The three RecyclerViews need their own layout managers and adapters from the screen. This
     * class sets neither.
     */
    public final RecyclerView rvSizes;
    /**
     * llRecent groups the recent-photos title and list, so both can be hidden together when there
     * is nothing to show.
     */
    public final LinearLayout llRecent;
    public final TextView tvRecent;
    public final RecyclerView rvRecent;
    public final TextView tvMostPopular;
    public final RecyclerView rvMostPopular;

    /**
     * A missing id leaves its field null. Any access such as setOnClickListener on that field then
     * throws NullPointerException.
     */
    public ActivityStartBinding(View root) {
        super(root);
        mainLayout = root.findViewById(R.id.mainLayout);
        headerLayout = root.findViewById(R.id.headerLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        ivSetting = root.findViewById(R.id.ivSetting);
        llPremium = root.findViewById(R.id.llPremium);
        llCreatePhoto = root.findViewById(R.id.llCreatePhoto);
        llCustomSize = root.findViewById(R.id.llCustomSize);
        llAnnotation = root.findViewById(R.id.llAnnotation);
        llSignature = root.findViewById(R.id.llSignature);
        llSignaturePhoto = root.findViewById(R.id.llSignaturePhoto);
        llMyPhoto = root.findViewById(R.id.llMyPhoto);
        tvUniversalSize = root.findViewById(R.id.tvUniversalSize);
        rvSizes = root.findViewById(R.id.rvSizes);
        llRecent = root.findViewById(R.id.llRecent);
        tvRecent = root.findViewById(R.id.tvRecent);
        rvRecent = root.findViewById(R.id.rvRecent);
        tvMostPopular = root.findViewById(R.id.tvMostPopular);
        rvMostPopular = root.findViewById(R.id.rvMostPopular);
    }
}
