/*
 * Resolves, once at construction, every view that the background-remove screens read, storing each
 * in a final field. Several ids are looked up twice into two fields, so both fields hold the same
 * view object: back and z, btnNext and B, llAI and R, llPremiumColors and a0, tvCustomColors and
 * s0, tvPremiumColors and u0. Changing one field's lookup id without the other splits that pair.
 * Ids absent from the inflated layout leave their fields null, so code using this binding on
 * either layout must expect null for views that layout lacks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;



/**
 * Binding of res/layout/activity_background_removeold.xml (BackgroundRemoveActivity) and of
 * activity_background_remove.xml (EditingActivity, which reads the views under the one-letter
 * field names below; each field's view id is noted by its name).
 */
public class ActivityBackgroundRemoveBinding extends ViewLookupBinding {
    /**
     * The fields from here to tvPremiumColors use descriptive names. Each reappears later under a
     * short name, except photoContainer, colorBackground, photoImage and loadingView.
     */
    public final ImageView back;
    /**
     * Typed View, as is B, so the layout may use any view class for btnNext.
     */
    public final View btnNext;
    public final LinearLayout llAI;
    public final LinearLayout photoContainer;
    public final LinearLayout colorBackground;
    public final ImageView photoImage;
    /**
     * Looked up by the loadingView id; d0 uses a different id, aiProgress.
     */
    public final ProgressBar loadingView;
    public final TextView tvCustomColors;
    public final LinearLayout llPremiumColors;
    public final TextView tvPremiumColors;
    public final ImageView z;
    /**
     * A SeekBar found by the borderSeekbar id, spelled with a lowercase b.
     */
    public final SeekBar A;
    public final View B;
    public final LinearLayout C;
    public final ImageView D;
    public final ImageView E;
    public final ImageView F;
    public final ImageView G;
    public final LinearLayout H;
    public final ImageView I;
    public final ImageView J;
    public final ImageView K;
    public final ImageView L;
    public final ImageView M;
    /**
     * A field named R hides the resource class R inside this class, which is why every lookup
     * below spells out app.jt.passportphotomaker.R.
     */
    public final LinearLayout R;
    public final LinearLayout S;
    public final LinearLayout T;
    public final LinearLayout U;
    public final LinearLayout V;
    public final View W;
    public final View X;
    public final LinearLayout Y;
    public final LinearLayout Z;
    public final LinearLayout a0;
    public final LinearLayout b0;
    public final View c0;
    public final ProgressBar d0;
    public final View e0;
    public final LinearLayout f0;
    public final LinearLayout g0;
    public final LinearLayout h0;
    public final LinearLayout i0;
    public final LinearLayout j0;
    public final LinearLayout k0;
    public final TextView l0;
    public final TextView m0;
    public final TextView n0;
    public final TextView o0;
    public final TextView p0;
    public final TextView q0;
    public final TextView r0;
    public final TextView s0;
    public final TextView t0;
    public final TextView u0;
    public final TextView v0;

    /**
     * Must receive the root of an inflated layout. Every lookup and cast happens here, so a view
     * under one of these ids with an incompatible class throws ClassCastException during
     * construction.
     */
    public ActivityBackgroundRemoveBinding(View root) {
        super(root);
        this.back = root.findViewById(app.jt.passportphotomaker.R.id.back);
        this.btnNext = root.findViewById(app.jt.passportphotomaker.R.id.btnNext);
        this.llAI = root.findViewById(app.jt.passportphotomaker.R.id.llAI);
        this.photoContainer = root.findViewById(app.jt.passportphotomaker.R.id.photoContainer);
        this.colorBackground = root.findViewById(app.jt.passportphotomaker.R.id.colorBackground);
        this.photoImage = root.findViewById(app.jt.passportphotomaker.R.id.photoImage);
        this.loadingView = root.findViewById(app.jt.passportphotomaker.R.id.loadingView);
        this.tvCustomColors = root.findViewById(app.jt.passportphotomaker.R.id.tvCustomColors);
        this.llPremiumColors = root.findViewById(app.jt.passportphotomaker.R.id.llPremiumColors);
        this.tvPremiumColors = root.findViewById(app.jt.passportphotomaker.R.id.tvPremiumColors);
        // Same id as back, so z and back are one view.
        this.z = root.findViewById(app.jt.passportphotomaker.R.id.back);
        this.A = root.findViewById(app.jt.passportphotomaker.R.id.borderSeekbar);
        this.B = root.findViewById(app.jt.passportphotomaker.R.id.btnNext);
        this.C = root.findViewById(app.jt.passportphotomaker.R.id.llBorderSeek);
        this.D = root.findViewById(app.jt.passportphotomaker.R.id.ivBrightness);
        this.E = root.findViewById(app.jt.passportphotomaker.R.id.ivContrast);
        this.F = root.findViewById(app.jt.passportphotomaker.R.id.ivSaturation);
        this.G = root.findViewById(app.jt.passportphotomaker.R.id.ivSharpness);
        this.H = root.findViewById(app.jt.passportphotomaker.R.id.llColors);
        // An ImageView found by the id ucrop.
        this.I = root.findViewById(app.jt.passportphotomaker.R.id.ucrop);
        this.J = root.findViewById(app.jt.passportphotomaker.R.id.ivAdjust);
        this.K = root.findViewById(app.jt.passportphotomaker.R.id.ivBackground);
        this.L = root.findViewById(app.jt.passportphotomaker.R.id.ivBorder);
        // p0, q0, r0 and t0 pair by id with the tool icons J, K, L and M: adjust, background,
        // border and erase.
        this.M = root.findViewById(app.jt.passportphotomaker.R.id.ivErase);
        this.R = root.findViewById(app.jt.passportphotomaker.R.id.llAI);
        this.S = root.findViewById(app.jt.passportphotomaker.R.id.llAdjust);
        this.T = root.findViewById(app.jt.passportphotomaker.R.id.llBackground);
        this.U = root.findViewById(app.jt.passportphotomaker.R.id.llBorder);
        this.V = root.findViewById(app.jt.passportphotomaker.R.id.llBorderBtn);
        // W, X and c0 are plain Views found by the brightness, contrast and saturation line ids;
        // sharpness has no line field.
        this.W = root.findViewById(app.jt.passportphotomaker.R.id.llBrightnessLine);
        this.X = root.findViewById(app.jt.passportphotomaker.R.id.llContrastLine);
        this.Y = root.findViewById(app.jt.passportphotomaker.R.id.llErase);
        this.Z = root.findViewById(app.jt.passportphotomaker.R.id.llImage);
        this.a0 = root.findViewById(app.jt.passportphotomaker.R.id.llPremiumColors);
        this.b0 = root.findViewById(app.jt.passportphotomaker.R.id.llReset);
        this.c0 = root.findViewById(app.jt.passportphotomaker.R.id.llSaturationLine);
        // d0, e0 and v0 take the ai ids aiProgress, aiReveal and aiText; d0 is a ProgressBar and
        // e0 any View.
        this.d0 = root.findViewById(app.jt.passportphotomaker.R.id.aiProgress);
        this.e0 = root.findViewById(app.jt.passportphotomaker.R.id.aiReveal);
        this.f0 = root.findViewById(app.jt.passportphotomaker.R.id.llAdjustPanel);
        this.g0 = root.findViewById(app.jt.passportphotomaker.R.id.llPhotoFrame);
        // h0 to k0 take the state_ ids for brightness, contrast, saturation and sharpness, in the
        // same order as D to G and l0 to o0.
        this.h0 = root.findViewById(app.jt.passportphotomaker.R.id.state_brightness);
        this.i0 = root.findViewById(app.jt.passportphotomaker.R.id.state_contrast);
        this.j0 = root.findViewById(app.jt.passportphotomaker.R.id.state_saturation);
        this.k0 = root.findViewById(app.jt.passportphotomaker.R.id.state_sharpness);
        this.l0 = root.findViewById(app.jt.passportphotomaker.R.id.tvBrightness);
        this.m0 = root.findViewById(app.jt.passportphotomaker.R.id.tvContrast);
        this.n0 = root.findViewById(app.jt.passportphotomaker.R.id.tvSaturation);
        this.o0 = root.findViewById(app.jt.passportphotomaker.R.id.tvSharpness);
        this.p0 = root.findViewById(app.jt.passportphotomaker.R.id.tvAdjust);
        this.q0 = root.findViewById(app.jt.passportphotomaker.R.id.tvBackground);
        this.r0 = root.findViewById(app.jt.passportphotomaker.R.id.tvBorder);
        this.s0 = root.findViewById(app.jt.passportphotomaker.R.id.tvCustomColors);
        this.t0 = root.findViewById(app.jt.passportphotomaker.R.id.tvErase);
        this.u0 = root.findViewById(app.jt.passportphotomaker.R.id.tvPremiumColors);
        this.v0 = root.findViewById(app.jt.passportphotomaker.R.id.aiText);
    }
}
