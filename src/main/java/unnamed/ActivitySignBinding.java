/*
 * Finds the signature screen's views once, by id, and keeps them in final public fields. They
 * cover the drawing surface (a Draw view), a preview image, a progress bar and a tool row. Undo,
 * redo, colour and size each have a container, an icon and a label. The row also holds the size
 * seek bar and the colour list. Each field's type must match the view declared in activity_sign
 * for its id, or construction fails.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.jt.passportphotomaker.helper.Draw;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_sign.xml: the views SignActivity reads.
 */
public class ActivitySignBinding extends ViewLookupBinding {
    public final RelativeLayout rootLayout;
    public final ImageView ivBackSignature;
    public final LinearLayout llSignatureSave;
    public final ImageView signatureImage;
    /**
     * Custom drawing view from the helper package. The binding only holds it; the screen makes
     * every call on it.
     */
    public final Draw drawView;
    public final ProgressBar progressBar;
    public final LinearLayout toolLayout;
    /**
     * Each tool has three views: the container that takes the click, and the icon and label inside
     * it. The screen can tint or relabel them on their own.
     */
    public final LinearLayout llUndo;
    public final ImageView ivUndo;
    public final TextView tvUndo;
    public final LinearLayout llRedo;
    public final ImageView ivRedo;
    public final TextView tvRedo;
    public final LinearLayout llColorPicker;
    public final ImageView ivColor;
    public final TextView tvColor;
    public final LinearLayout llSize;
    public final ImageView ivSize;
    public final TextView tvSize;
    /**
     * llSeekBar wraps the size slider, so the whole slider row can be shown or hidden as one.
     */
    public final LinearLayout llSeekBar;
    public final SeekBar seekBar;
    public final RecyclerView rvColors;

    /**
     * Types are inferred from the fields through generic findViewById. A view whose class does not
     * match its field throws ClassCastException here, not later.
     */
    public ActivitySignBinding(View root) {
        super(root);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.ivBackSignature = root.findViewById(R.id.ivBackSignature);
        this.llSignatureSave = root.findViewById(R.id.llSignatureSave);
        this.signatureImage = root.findViewById(R.id.signatureImage);
        // This assignment casts to Draw. The layout must declare that exact class, or a subclass
        // of it, under R.id.drawView.
        this.drawView = root.findViewById(R.id.drawView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.toolLayout = root.findViewById(R.id.toolLayout);
        this.llUndo = root.findViewById(R.id.llUndo);
        this.ivUndo = root.findViewById(R.id.ivUndo);
        this.tvUndo = root.findViewById(R.id.tvUndo);
        this.llRedo = root.findViewById(R.id.llRedo);
        this.ivRedo = root.findViewById(R.id.ivRedo);
        this.tvRedo = root.findViewById(R.id.tvRedo);
        this.llColorPicker = root.findViewById(R.id.llColorPicker);
        this.ivColor = root.findViewById(R.id.ivColor);
        this.tvColor = root.findViewById(R.id.tvColor);
        this.llSize = root.findViewById(R.id.llSize);
        this.ivSize = root.findViewById(R.id.ivSize);
        this.tvSize = root.findViewById(R.id.tvSize);
        this.llSeekBar = root.findViewById(R.id.llSeekBar);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.rvColors = root.findViewById(R.id.rvColors);
    }
}
