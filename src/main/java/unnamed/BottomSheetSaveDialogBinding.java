/*
 * Binding for the save-options sheet. It resolves every control by id at construction and passes
 * them positionally to EditScreenBinding: the format choices, five resolution options each with
 * icon and label, the quality slider, the size texts, and the close and save buttons. It binds no
 * variables, so every rebind hook reports nothing pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_save_dialog.xml: EditScreenBinding with the views found by id.
 */
public class BottomSheetSaveDialogBinding extends EditScreenBinding {
    public BottomSheetSaveDialogBinding(View root) {
        // Arguments are positional. Two of the same type that are swapped still compile but land
        // in the wrong field. A missing id yields null, and a view of another type throws
        // ClassCastException.
        super(null, root, 0, (ImageView) root.findViewById(R.id.closeButton), (ImageView) root.findViewById(R.id.fifthResolutionIcon), (TextView) root.findViewById(R.id.fifthResolutionLabel), (LinearLayout) root.findViewById(R.id.fifthResolutionOption), (TextView) root.findViewById(R.id.fileSizeText), (ImageView) root.findViewById(R.id.firstResolutionIcon), (TextView) root.findViewById(R.id.firstResolutionLabel), (LinearLayout) root.findViewById(R.id.firstResolutionOption), (ImageView) root.findViewById(R.id.fourthResolutionIcon), (TextView) root.findViewById(R.id.fourthResolutionLabel), (LinearLayout) root.findViewById(R.id.fourthResolutionOption), (LinearLayout) root.findViewById(R.id.jpgOption), (TextView) root.findViewById(R.id.jpgText), (LinearLayout) root.findViewById(R.id.pngOption), (TextView) root.findViewById(R.id.pngText), (TextView) root.findViewById(R.id.qualityLabel), (LinearLayout) root.findViewById(R.id.qualityLayout), (SeekBar) root.findViewById(R.id.qualitySeekBar), (CardView) root.findViewById(R.id.saveButton), (ImageView) root.findViewById(R.id.secondResolutionIcon), (TextView) root.findViewById(R.id.secondResolutionLabel), (LinearLayout) root.findViewById(R.id.secondResolutionOption), (TextView) root.findViewById(R.id.sizeLabel), (ImageView) root.findViewById(R.id.thirdResolutionIcon), (TextView) root.findViewById(R.id.thirdResolutionLabel), (LinearLayout) root.findViewById(R.id.thirdResolutionOption));
        // Tags the root with this binding so the data-binding library can later retrieve it from
        // the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings finds no work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
