/*
 * Connects the inflated edit-screen layout to typed view references. A static table gives each
 * view id a slot in an array of 154 entries. The public constructor fills that array with
 * mapBindings, and the private one casts the slots to their view types and hands them to
 * BindingBase in a fixed argument order. A single dirtyFlags field, read and written only inside
 * synchronized(this) blocks, records whether a binding pass is pending: the constructor and
 * invalidateAll set it to 1 and then call requestRebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. No variables or observable fields are bound,
 * so setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.views.AutoEraseAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivefen.maskeditor.views.AiScanMeshView;
import com.yalantis.ucrop.view.GestureEditImageView;

/**
 * Slots 0 and 1 of the bindings array have no entry in sViewsWithIds; the private constructor
 * reads them as a RelativeLayout and a FrameLayout. Every other slot, from 2 to 153, is reached
 * through the id table.
 */
public final class ActivityEditBinding extends BindingBase {

    // Maps view ids of the layout to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 has every bit set and is replaced by 1 in the constructor. A value of 0 means no binding
     * is pending; any other value, the starting -1 included, makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers run without gaps from 2 to 153, one per id, and must agree with the indexes
        // the private constructor casts. For example, back maps to 10, so the view with that id is
        // stored in bindings[10], which the constructor casts to ImageView and passes as the
        // second view argument. If a number here changes without the matching cast index, a
        // different view reaches that argument, or a ClassCastException is thrown when its type
        // does not fit.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_brightness_bar, 2);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_contrast_bar, 3);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_saturation_bar, 4);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_sharpness_bar, 5);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_highlight_bar, 6);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_shadow_bar, 7);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.toolbar, 8);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llToolbar, 9);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.back, 10);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEdit, 11);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llReset, 12);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.btnNext, 13);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSave, 14);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlImgEdit, 15);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOuterline, 16);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBorder, 17);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlBorderSpace, 18);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llImage, 19);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.imgView, 20);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ucrop, 21);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivOutfitImg, 22);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivClothesTooltipLeft, 23);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivClothesTooltipRight, 24);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llClothesToolsTip, 25);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.pbloaderRound, 26);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.splitMaskView, 27);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.aiScanMeshView, 28);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlProgress, 29);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.progressBar1, 30);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.cardOutfitErase, 31);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivErase, 32);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.cardBeforeAfterImg, 33);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBeforeAfterImg, 34);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llFeatures, 35);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfitBottom, 36);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBackOutFit, 37);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvOutfitTitle, 38);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivDoneOutFit, 39);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llFunction, 40);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llFeatureTools, 41);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llErase, 42);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivEraseIcon, 43);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvErase, 44);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llAdjust, 45);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivAdjustIcon, 46);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvAdjust, 47);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBackground, 48);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBackgroundIcon, 49);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvBackground, 50);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llEffect, 51);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivEffect, 52);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect, 53);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfit, 54);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivOutfit, 55);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvOutfit, 56);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBorderBtn, 57);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBorderIcon, 58);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvBorder, 59);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.bottomBar, 60);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect, 61);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect0, 62);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect0, 63);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect1, 64);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect1, 65);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect2, 66);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect2, 67);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect3, 68);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect3, 69);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect4, 70);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect4, 71);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBeautyEffect5, 72);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvEffect5, 73);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llAI, 74);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBGAndBordeColor, 75);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.cvBorderSeekBar, 76);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.borderSeekbar, 77);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.imgBgColor, 78);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvCustomColors, 79);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llPremiumColors, 80);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPremiumColors, 81);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rv_color, 82);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlOutfit, 83);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llRecyclerview, 84);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rvOutfit, 85);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfitCategory, 86);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llMale, 87);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llMaleSel, 88);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivMale, 89);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvMale, 90);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llFemale, 91);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llFemaleSel, 92);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivFemale, 93);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvFemale, 94);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llChildren, 95);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llChildrenSel, 96);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivChildren, 97);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvChildren, 98);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.view, 99);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llRemoveOutfit, 100);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeName, 101);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.sbOutfit, 102);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSize, 103);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfitErase, 104);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivOutfitErase, 105);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvOutfitErase, 106);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfitRestore, 107);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivOutfitRestore, 108);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvOutfitRestore, 109);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llOutfitReset, 110);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivOutfitReset, 111);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvOutfitReset, 112);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlAdjust, 113);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llAdjustFilter, 114);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.hsvAdjustFilter, 115);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llStates, 116);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llContrast, 117);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivContrast, 118);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBrightness, 119);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBrightness, 120);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llSaturation, 121);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivSaturation, 122);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llShadow, 123);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivShadowDot, 124);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.iv_shadow, 125);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llSharpness, 126);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivSharpnessDot, 127);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivSharpness, 128);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llHighlight, 129);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivHighlightDot, 130);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivHighlight, 131);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlSize, 132);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llBrightnessValue, 133);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvBrightness, 134);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeBrightness, 135);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llContrastValue, 136);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvContrast, 137);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeContrast, 138);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llSaturationValue, 139);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSaturation, 140);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeSaturation, 141);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llSharpnessValue, 142);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSharpness, 143);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeSharpness, 144);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llShadowValue, 145);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvShadow, 146);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeShadow, 147);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llHighlightValue, 148);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvHighlight, 149);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSizeHighlight, 150);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.layout_aspect_ratio, 151);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewAdjust, 152);
        // 153 is the highest slot, which is why the public constructor asks for 154 entries, one
        // more than the largest index the private constructor reads.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.progress, 153);
    }

    /**
     * Builds the slot array with mapBindings, using the 154-entry size and the id table, then
     * leaves all casting and setup to the private constructor. The two null arguments are passed
     * through as they are.
     */
    public ActivityEditBinding(View view) {
        this(view, mapBindings(null, view, 154, null, sViewsWithIds));
    }

    /**
     * Receives the filled slot array and casts each entry to the view type expected at its
     * position in the super call. The argument order follows BindingBase's constructor, not slot
     * order: it starts with slots 28, 10 and 77 and ends with slot 1. A slot whose view has a
     * different runtime type throws ClassCastException here.
     */
    private ActivityEditBinding(View view, Object[] bindings) {
        // Slot 0 is not among these arguments; it is used only below, to set the layout tag. Some
        // slots are passed as plain View rather than a narrower type, namely 2 to 7, 99 and 152.
        super(view,
                (AiScanMeshView) bindings[28], (ImageView) bindings[10], (SeekBar) bindings[77],
                (LinearLayout) bindings[13], (CardView) bindings[33], (CardView) bindings[31],
                (LinearLayout) bindings[76], (CardView) bindings[78], (ImageView) bindings[20],
                (ImageView) bindings[46], (ImageView) bindings[37], (ImageView) bindings[49],
                (ImageView) bindings[34], (ImageView) bindings[58], (ImageView) bindings[120],
                (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[118],
                (ImageView) bindings[39], (ImageView) bindings[52], (ImageView) bindings[32],
                (ImageView) bindings[43], (ImageView) bindings[131], (ImageView) bindings[130],
                (ImageView) bindings[55], (ImageView) bindings[105], (ImageView) bindings[22],
                (ImageView) bindings[111], (ImageView) bindings[108], (ImageView) bindings[122],
                (ImageView) bindings[125], (ImageView) bindings[124], (ImageView) bindings[128],
                (ImageView) bindings[127],
                (View) bindings[2], (View) bindings[3], (View) bindings[6],
                (View) bindings[4], (View) bindings[7], (View) bindings[5],
                (LinearLayout) bindings[74], (LinearLayout) bindings[45], (LinearLayout) bindings[75],
                (LinearLayout) bindings[48], (LinearLayout) bindings[61], (LinearLayout) bindings[62],
                (LinearLayout) bindings[64], (LinearLayout) bindings[66], (LinearLayout) bindings[68],
                (LinearLayout) bindings[70], (LinearLayout) bindings[72], (LinearLayout) bindings[17],
                (LinearLayout) bindings[57], (LinearLayout) bindings[119], (LinearLayout) bindings[133],
                (LinearLayout) bindings[95], (LinearLayout) bindings[25], (LinearLayout) bindings[117],
                (LinearLayout) bindings[136], (LinearLayout) bindings[51], (LinearLayout) bindings[42],
                (LinearLayout) bindings[91],
                (HorizontalScrollView) bindings[40],
                (RelativeLayout) bindings[129], (LinearLayout) bindings[148], (RelativeLayout) bindings[19],
                (LinearLayout) bindings[87], (RelativeLayout) bindings[16],
                (LinearLayout) bindings[54], (LinearLayout) bindings[36], (LinearLayout) bindings[86],
                (LinearLayout) bindings[104], (LinearLayout) bindings[110], (LinearLayout) bindings[107],
                (LinearLayout) bindings[80], (LinearLayout) bindings[84], (LinearLayout) bindings[100],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[121], (LinearLayout) bindings[139],
                (RelativeLayout) bindings[123], (LinearLayout) bindings[145], (RelativeLayout) bindings[126],
                (LinearLayout) bindings[142],
                (LottieAnimationView) bindings[26],
                (RelativeLayout) bindings[113], (LinearLayout) bindings[18], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[83], (RelativeLayout) bindings[29],
                (RecyclerView) bindings[85], (SeekBar) bindings[102], (AutoEraseAnimationView) bindings[27],
                (TextView) bindings[47], (TextView) bindings[50], (TextView) bindings[59],
                (TextView) bindings[79], (TextView) bindings[53], (TextView) bindings[63],
                (TextView) bindings[65], (TextView) bindings[67], (TextView) bindings[69],
                (TextView) bindings[71], (TextView) bindings[73], (TextView) bindings[44],
                (TextView) bindings[56], (TextView) bindings[106], (TextView) bindings[112],
                (TextView) bindings[109], (TextView) bindings[38], (TextView) bindings[81],
                (TextView) bindings[103], (TextView) bindings[150], (TextView) bindings[147],
                (TextView) bindings[144],
                (GestureEditImageView) bindings[21], (View) bindings[99], (View) bindings[152],
                (FrameLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag("layout/activity_edit_0");
        // frameResult is inherited, not declared in this class. Its tag is cleared after super has
        // run, while the slot 0 view keeps the layout tag set just above.
        frameResult.setTag(null);
        // The root view is handed to the inherited setRootTag only after both tags above are in
        // place.
        setRootTag(view);
        // The flag is set to 1 before requestRebind is called, so hasPendingBindings already
        // returns true when the rebind is requested.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind runs outside the synchronized block, so the lock on this object is
        // released before that inherited call.
        requestRebind();
    }

    /**
     * Clearing the flag is the whole binding pass, because this layout has no variables or
     * expressions to apply. Afterwards hasPendingBindings returns false until invalidateAll sets
     * the flag again.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads dirtyFlags under the same lock as the writers. The true result is returned after the
     * block, reached only when the value was nonzero, e.g. 1 after invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the exact value 0 counts as settled; the flag is never tested bit by bit.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the binding dirty under the lock, then asks for a rebind outside it, in the same order
     * the constructor uses.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable: every id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No fields are observed, so every change notification is declined with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
