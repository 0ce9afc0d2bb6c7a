/*
 * Finds the share screen's views by id. They are a root layout, home and feedback icons, country,
 * size and file-size texts, the photo, print and share controls with four app icons, an action
 * card, cardNoReally and cardYesReally, small and large ad containers, and a zoom overlay with an
 * expanded image and a close icon. All are public final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_share.xml: the views ShareActivity reads.
 */
public class ActivityShareBinding extends ViewLookupBinding {
    /**
     * This field is the RelativeLayout whose id is root, not the View passed to the constructor.
     */
    public final RelativeLayout root;
    public final ImageView back;
    public final ImageView ivHome;
    public final ImageView ivFeedback;
    public final TextView tvCountryName;
    public final TextView tvSize;
    public final TextView tvFileSize;
    public final ImageView imageView;
    public final LinearLayout printImage;
    public final LinearLayout share;
    public final ImageView whatsapp;
    public final ImageView facebook;
    public final ImageView instagram;
    public final ImageView messenger;
    public final CardView actionButton;
    public final CardView cardNoReally;
    public final CardView cardYesReally;
    public final FrameLayout adContainerSmall;
    public final FrameLayout adContainerLarge;
    /**
     * rlImgZoom, zoomLayout, expandedImage and ivClose form the zoom overlay; this class only
     * finds them and never shows or hides them.
     */
    public final RelativeLayout rlImgZoom;
    public final RelativeLayout zoomLayout;
    public final ImageView expandedImage;
    public final ImageView ivClose;

    public ActivityShareBinding(View root) {
        super(root);
        // Inside the constructor the parameter root shadows this field. The unqualified root is
        // the View passed in, and this.root receives the child found in it.
        this.root = root.findViewById(R.id.root);
        this.back = root.findViewById(R.id.back);
        this.ivHome = root.findViewById(R.id.ivHome);
        this.ivFeedback = root.findViewById(R.id.ivFeedback);
        this.tvCountryName = root.findViewById(R.id.tvCountryName);
        this.tvSize = root.findViewById(R.id.tvSize);
        this.tvFileSize = root.findViewById(R.id.tvFileSize);
        this.imageView = root.findViewById(R.id.imageView);
        this.printImage = root.findViewById(R.id.printImage);
        this.share = root.findViewById(R.id.share);
        this.whatsapp = root.findViewById(R.id.whatsapp);
        this.facebook = root.findViewById(R.id.facebook);
        this.instagram = root.findViewById(R.id.instagram);
        this.messenger = root.findViewById(R.id.messenger);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.cardNoReally = root.findViewById(R.id.cardNoReally);
        this.cardYesReally = root.findViewById(R.id.cardYesReally);
        this.adContainerSmall = root.findViewById(R.id.adContainerSmall);
        this.adContainerLarge = root.findViewById(R.id.adContainerLarge);
        this.rlImgZoom = root.findViewById(R.id.rlImgZoom);
        this.zoomLayout = root.findViewById(R.id.zoomLayout);
        this.expandedImage = root.findViewById(R.id.expandedImage);
        this.ivClose = root.findViewById(R.id.ivClose);
    }
}
