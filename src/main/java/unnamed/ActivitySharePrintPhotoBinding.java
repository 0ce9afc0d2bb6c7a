/*
 * Finds the print-and-share screen's views once, by id, under an inflated root and keeps them in
 * final public fields. Besides the preview, the labels and the share row, it holds a full-screen
 * zoom overlay: a container, the zoomed image and a close button. The screen shows and hides that
 * overlay itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_share_print_photo.xml: the views SharePrintPhotoActivity reads.
 */
public class ActivitySharePrintPhotoBinding extends ViewLookupBinding {
    /**
     * This field is named root, as is the constructor parameter. In the constructor, plain root
     * means the passed View, and this.root means the RelativeLayout whose id is R.id.root.
     */
    public final RelativeLayout root;
    public final ImageView back;
    public final ImageView ivHome;
    public final ImageView ivIapPro;
    public final TextView countryText;
    public final TextView ratioText;
    public final TextView sizeText;
    public final ImageView imageView;
    public final LinearLayout printImage;
    public final LinearLayout llShare;
    public final ImageView whatsapp;
    public final ImageView facebook;
    public final ImageView instagram;
    public final ImageView messenger;
    /**
     * rlImgZoom, fullImageLayout, zoomImage and ivClose make up the zoom overlay. They are found
     * like the rest, and their visibility is left as the layout declares it.
     */
    public final RelativeLayout rlImgZoom;
    public final RelativeLayout fullImageLayout;
    public final ImageView zoomImage;
    public final ImageView ivClose;

    /**
     * Every lookup uses the parameter root. Changing the parameter's name would make these calls
     * resolve to the RelativeLayout field instead, and it is still unassigned at this point.
     */
    public ActivitySharePrintPhotoBinding(View root) {
        super(root);
        // Finds the layout's own view with id root. This can be the passed view itself, because
        // findViewById also checks the view it is called on.
        this.root = root.findViewById(R.id.root);
        this.back = root.findViewById(R.id.back);
        this.ivHome = root.findViewById(R.id.ivHome);
        this.ivIapPro = root.findViewById(R.id.ivIapPro);
        this.countryText = root.findViewById(R.id.countryText);
        this.ratioText = root.findViewById(R.id.ratioText);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.imageView = root.findViewById(R.id.imageView);
        this.printImage = root.findViewById(R.id.printImage);
        this.llShare = root.findViewById(R.id.llShare);
        this.whatsapp = root.findViewById(R.id.whatsapp);
        this.facebook = root.findViewById(R.id.facebook);
        this.instagram = root.findViewById(R.id.instagram);
        this.messenger = root.findViewById(R.id.messenger);
        this.rlImgZoom = root.findViewById(R.id.rlImgZoom);
        this.fullImageLayout = root.findViewById(R.id.fullImageLayout);
        this.zoomImage = root.findViewById(R.id.zoomImage);
        this.ivClose = root.findViewById(R.id.ivClose);
    }
}
