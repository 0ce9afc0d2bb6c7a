/*
 * Concrete PhotoInfoBinding for the select-photo screen. The constructor finds fourteen views by
 * id and hands them to the superclass, and five setters store text and schedule a rebind.
 * executeBindings copies the stored texts into their views, and a dirty flag reports whether that
 * copy is still owed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_select_photo.xml: PhotoInfoBinding with the views found by id; the five text variables are shown by executeBindings.
 */
public class ActivitySelectPhotoBinding extends PhotoInfoBinding {
    /**
     * Starts true, so hasPendingBindings reports work before the first executeBindings.
     * invalidateAll sets it and executeBindings clears it.
     */
    private boolean mDirty = true;

    public ActivitySelectPhotoBinding(View root) {
        super(root, (FrameLayout) root.findViewById(R.id.frameContainer), (ImageView) root.findViewById(R.id.back), (LinearLayout) root.findViewById(R.id.btnAlbum), (LinearLayout) root.findViewById(R.id.btnCamera), (ImageView) root.findViewById(R.id.leftIcon), (ImageView) root.findViewById(R.id.ivSelectPhotoGuide), (TextView) root.findViewById(R.id.titleView), (TextView) root.findViewById(R.id.subtitleView), (TextView) root.findViewById(R.id.nameView), (TextView) root.findViewById(R.id.widthView), (TextView) root.findViewById(R.id.heightView), (TextView) root.findViewById(R.id.dpiView), (TextView) root.findViewById(R.id.countryView), (TextView) root.findViewById(R.id.priceView));
        // Tags the root with this binding so the binding can be found again from that view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are written. Texts go to nameView, subtitleView,
        // heightView, countryView and priceView, and titleView, widthView and dpiView are not
        // written here.
        mDirty = false;
        nameView.setText(titleText);
        subtitleView.setText(subtitleText);
        heightView.setText(sizeText);
        countryView.setText(descriptionText);
        priceView.setText(priceText);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter stores its value before invalidateAll, so the scheduled rebind reads the new
     * text; for example, setHeightText("35") leaves heightView showing 35 once the rebind runs.
     */
    @Override
    public void setTitle(String str) {
        this.titleText = str;
        invalidateAll();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitleText = str;
        invalidateAll();
    }

    @Override
    public void setHeightText(String str) {
        this.sizeText = str;
        invalidateAll();
    }

    @Override
    public void setCountry(String str) {
        this.descriptionText = str;
        invalidateAll();
    }

    @Override
    public void setPrice(String str) {
        this.priceText = str;
        invalidateAll();
    }
}
