/*
 * Finds the share-photo screen's views once, by id, under an inflated root and keeps them in final
 * public fields, so the screen never has to look them up again. The root goes to ViewLookupBinding
 * first. Each field is then filled from that same root in declaration order. A field is null when
 * the layout has no view with its id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_share_photo.xml: the views SharephotoActivity reads.
 */
public class ActivitySharePhotoBinding extends ViewLookupBinding {
    public final ImageView back;
    public final ImageView ivHome;
    public final ImageView imagePreview;
    public final TextView txtCountry;
    public final TextView txtSize;
    public final TextView txtFileSize;
    public final LinearLayout printImage;
    public final LinearLayout share;
    public final ImageView whatsapp;
    public final ImageView facebook;
    public final ImageView instagram;
    public final ImageView messenger;
    public final CardView cardNoReally;
    public final CardView cardYesReally;

    /**
     * root must be the inflated activity_share_photo layout, or a view whose subtree holds these
     * ids. Lookups search only below it, so views in dialogs or other windows are never found
     * here.
     */
    public ActivitySharePhotoBinding(View root) {
        super(root);
        this.back = root.findViewById(R.id.back);
        this.ivHome = root.findViewById(R.id.ivHome);
        this.imagePreview = root.findViewById(R.id.imagePreview);
        this.txtCountry = root.findViewById(R.id.txtCountry);
        this.txtSize = root.findViewById(R.id.txtSize);
        this.txtFileSize = root.findViewById(R.id.txtFileSize);
        this.printImage = root.findViewById(R.id.printImage);
        this.share = root.findViewById(R.id.share);
        // The four share targets are separate image views. Each one needs its own click listener
        // from the screen that reads this binding.
        this.whatsapp = root.findViewById(R.id.whatsapp);
        this.facebook = root.findViewById(R.id.facebook);
        this.instagram = root.findViewById(R.id.instagram);
        this.messenger = root.findViewById(R.id.messenger);
        this.cardNoReally = root.findViewById(R.id.cardNoReally);
        this.cardYesReally = root.findViewById(R.id.cardYesReally);
    }
}
