/*
 * Holds direct references to every view of the save sheet, so callers can read and wire them
 * without looking views up. The constructor only stores the views handed in by the subclass and
 * passes component, root and localFieldCount on to ViewDataBinding unchanged. The fields fall into
 * groups: five resolution options, each with a row, an icon and a label; JPG and PNG format rows
 * with their texts; a quality label, row and seek bar; size and file-size texts; and the close and
 * save controls. Every field is final, so the set of views is fixed for the life of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_save_dialog.xml: the abstract part the save sheet users (AnnotationActivity, EditActivity, SaveDialogController, ...) use; BottomSheetSaveDialogBinding is its implementation.
 */
public abstract class EditScreenBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final ImageView fifthResolutionIcon;
    public final TextView fifthResolutionLabel;
    public final LinearLayout fifthResolutionOption;
    public final TextView fileSizeText;
    /**
     * Each of the five resolution choices follows the same Option/Icon/Label triple, so code
     * handling one resolution carries over to another by swapping the three fields.
     */
    public final ImageView firstResolutionIcon;
    public final TextView firstResolutionLabel;
    public final LinearLayout firstResolutionOption;
    public final ImageView fourthResolutionIcon;
    public final TextView fourthResolutionLabel;
    public final LinearLayout fourthResolutionOption;
    /**
     * Each format row has a separate text field, which lets the text be restyled without touching
     * the row itself.
     */
    public final LinearLayout jpgOption;
    public final TextView jpgText;
    public final LinearLayout pngOption;
    public final TextView pngText;
    public final TextView qualityLabel;
    public final LinearLayout qualityLayout;
    public final SeekBar qualitySeekBar;
    /**
     * The save control is a CardView rather than a Button, so clicks reach it through an ordinary
     * View click listener.
     */
    public final CardView saveButton;
    public final ImageView secondResolutionIcon;
    public final TextView secondResolutionLabel;
    public final LinearLayout secondResolutionOption;
    public final TextView sizeLabel;
    public final ImageView thirdResolutionIcon;
    public final TextView thirdResolutionLabel;
    public final LinearLayout thirdResolutionOption;

    /**
     * The parameters are in alphabetical order of the field names, and the subclass must pass them
     * in exactly this order: many share a type, so a swapped argument would still compile.
     */
    protected EditScreenBinding(Object component, View root, int localFieldCount,
            ImageView closeButton,
            ImageView fifthResolutionIcon,
            TextView fifthResolutionLabel,
            LinearLayout fifthResolutionOption,
            TextView fileSizeText,
            ImageView firstResolutionIcon,
            TextView firstResolutionLabel,
            LinearLayout firstResolutionOption,
            ImageView fourthResolutionIcon,
            TextView fourthResolutionLabel,
            LinearLayout fourthResolutionOption,
            LinearLayout jpgOption,
            TextView jpgText,
            LinearLayout pngOption,
            TextView pngText,
            TextView qualityLabel,
            LinearLayout qualityLayout,
            SeekBar qualitySeekBar,
            CardView saveButton,
            ImageView secondResolutionIcon,
            TextView secondResolutionLabel,
            LinearLayout secondResolutionOption,
            TextView sizeLabel,
            ImageView thirdResolutionIcon,
            TextView thirdResolutionLabel,
            LinearLayout thirdResolutionOption) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.fifthResolutionIcon = fifthResolutionIcon;
        this.fifthResolutionLabel = fifthResolutionLabel;
        this.fifthResolutionOption = fifthResolutionOption;
        this.fileSizeText = fileSizeText;
        this.firstResolutionIcon = firstResolutionIcon;
        this.firstResolutionLabel = firstResolutionLabel;
        this.firstResolutionOption = firstResolutionOption;
        this.fourthResolutionIcon = fourthResolutionIcon;
        this.fourthResolutionLabel = fourthResolutionLabel;
        this.fourthResolutionOption = fourthResolutionOption;
        this.jpgOption = jpgOption;
        this.jpgText = jpgText;
        this.pngOption = pngOption;
        this.pngText = pngText;
        this.qualityLabel = qualityLabel;
        this.qualityLayout = qualityLayout;
        this.qualitySeekBar = qualitySeekBar;
        this.saveButton = saveButton;
        this.secondResolutionIcon = secondResolutionIcon;
        this.secondResolutionLabel = secondResolutionLabel;
        this.secondResolutionOption = secondResolutionOption;
        this.sizeLabel = sizeLabel;
        this.thirdResolutionIcon = thirdResolutionIcon;
        this.thirdResolutionLabel = thirdResolutionLabel;
        this.thirdResolutionOption = thirdResolutionOption;
    }
}
