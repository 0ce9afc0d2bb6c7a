/*
 * Holds direct references to the views of one inflated layout as public final fields, so callers
 * reach each view without a lookup. The class is abstract, so a subclass calls the single
 * constructor with the root view and every child view in a fixed order. The constructor hands the
 * root to ViewDataBinding and then stores each argument in the field of the same name. Fields are
 * set exactly once and never reassigned, so a changed view tree needs a new binding instance. The
 * field types mix platform widgets, AndroidX CardView and RecyclerView, a Lottie animation view,
 * and custom view classes from other packages.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.views.AutoEraseAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivefen.maskeditor.views.AiScanMeshView;
import com.yalantis.ucrop.view.GestureEditImageView;

public abstract class BindingBase extends ViewDataBinding {

    /**
     * Every public field below is final and gets its value only from the constructor argument of
     * the same name; nothing in this class changes them afterwards.
     */
    public final AiScanMeshView scanMeshView;
    public final ImageView previewImage;
    /**
     * intensitySeekBar is one of two separate SeekBars here, the other being strengthSeekBar; this
     * class sets no range, progress or listener on either.
     */
    public final SeekBar intensitySeekBar;
    /**
     * headerPanel, sidePanel and the three CardViews come before the numbered groups; their names
     * are the only hint of where they sit in the layout, and this class does not verify that.
     */
    public final LinearLayout headerPanel;
    public final CardView cardTop;
    public final CardView cardBottom;
    public final LinearLayout sidePanel;
    public final CardView cardSide;
    /**
     * icon1 through icon26 are twenty-six ImageViews stored in the same order as their constructor
     * parameters; the numbers carry no meaning inside this class, so match each one to a layout
     * view through the subclass that builds the binding.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon12;
    public final ImageView icon13;
    public final ImageView icon14;
    public final ImageView icon15;
    public final ImageView icon16;
    public final ImageView icon17;
    public final ImageView icon18;
    public final ImageView icon19;
    public final ImageView icon20;
    public final ImageView icon21;
    public final ImageView icon22;
    public final ImageView icon23;
    public final ImageView icon24;
    public final ImageView icon25;
    public final ImageView icon26;
    /**
     * The six dividers are typed only as View, so just base View methods are reachable on them
     * without a cast.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    /**
     * linearLayout1 to linearLayout22 form one block; linearLayout23 to linearLayout37 appear
     * later, interleaved with relativeLayout1 to relativeLayout11, in the same order as the
     * constructor parameters.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout13;
    public final LinearLayout linearLayout14;
    public final LinearLayout linearLayout15;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    public final LinearLayout linearLayout19;
    public final LinearLayout linearLayout20;
    public final LinearLayout linearLayout21;
    public final LinearLayout linearLayout22;
    /**
     * editToolsScroll is the one HorizontalScrollView here; its children are not referenced
     * through this class by that relationship, only as independent fields.
     */
    public final HorizontalScrollView editToolsScroll;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout23;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout24;
    public final RelativeLayout relativeLayout3;
    public final LinearLayout linearLayout25;
    public final LinearLayout linearLayout26;
    public final LinearLayout linearLayout27;
    public final LinearLayout linearLayout28;
    public final LinearLayout linearLayout29;
    public final LinearLayout linearLayout30;
    public final LinearLayout linearLayout31;
    public final LinearLayout linearLayout32;
    public final LinearLayout linearLayout33;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final LinearLayout linearLayout34;
    public final RelativeLayout relativeLayout6;
    public final LinearLayout linearLayout35;
    public final RelativeLayout relativeLayout7;
    public final LinearLayout linearLayout36;
    /**
     * lottieLoading is held like any other view; starting, stopping or choosing its animation is
     * left to callers.
     */
    public final LottieAnimationView lottieLoading;
    public final RelativeLayout relativeLayout8;
    public final LinearLayout linearLayout37;
    public final RelativeLayout relativeLayout9;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    /**
     * toolRecyclerView is stored without an adapter or layout manager; whoever uses the binding
     * must set those before it shows items.
     */
    public final RecyclerView toolRecyclerView;
    public final SeekBar strengthSeekBar;
    public final AutoEraseAnimationView eraseAnimationView;
    /**
     * label1 through label22 are twenty-two TextViews kept in parameter order; as with the icons,
     * the numbering gives no clue to their text or position.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final GestureEditImageView photoEditorView;
    /**
     * line1 and line2 are plain View references like the dividers, kept as a separate pair in the
     * parameter list.
     */
    public final View line1;
    public final View line2;
    public final FrameLayout frameResult;

    /**
     * Parameters follow the field order exactly; because many share a type, swapping two arguments
     * of the same type still compiles but binds the wrong view, so callers must keep this order.
     */
    public BindingBase(
            View root,
            AiScanMeshView scanMeshView,
            ImageView previewImage,
            SeekBar intensitySeekBar,
            LinearLayout headerPanel,
            CardView cardTop,
            CardView cardBottom,
            LinearLayout sidePanel,
            CardView cardSide,

            ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8,
            ImageView icon9, ImageView icon10, ImageView icon11, ImageView icon12,
            ImageView icon13, ImageView icon14, ImageView icon15, ImageView icon16,
            ImageView icon17, ImageView icon18, ImageView icon19, ImageView icon20,
            ImageView icon21, ImageView icon22, ImageView icon23, ImageView icon24,
            ImageView icon25, ImageView icon26,

            View divider1, View divider2, View divider3,
            View divider4, View divider5, View divider6,

            LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
            LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
            LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
            LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
            LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15,
            LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18,
            LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21,
            LinearLayout linearLayout22,

            HorizontalScrollView editToolsScroll,
            RelativeLayout relativeLayout1, LinearLayout linearLayout23,
            RelativeLayout relativeLayout2, LinearLayout linearLayout24,
            RelativeLayout relativeLayout3, LinearLayout linearLayout25,
            LinearLayout linearLayout26, LinearLayout linearLayout27,
            LinearLayout linearLayout28, LinearLayout linearLayout29,
            LinearLayout linearLayout30, LinearLayout linearLayout31,
            LinearLayout linearLayout32, LinearLayout linearLayout33,
            RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
            LinearLayout linearLayout34, RelativeLayout relativeLayout6,
            LinearLayout linearLayout35, RelativeLayout relativeLayout7,
            LinearLayout linearLayout36, LottieAnimationView lottieLoading,
            RelativeLayout relativeLayout8, LinearLayout linearLayout37,
            RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
            RelativeLayout relativeLayout11,

            RecyclerView toolRecyclerView,
            SeekBar strengthSeekBar, AutoEraseAnimationView eraseAnimationView,

            TextView label1, TextView label2, TextView label3, TextView label4,
            TextView label5, TextView label6, TextView label7, TextView label8,
            TextView label9, TextView label10, TextView label11, TextView label12,
            TextView label13, TextView label14, TextView label15, TextView label16,
            TextView label17, TextView label18, TextView label19, TextView label20,
            TextView label21, TextView label22,

            GestureEditImageView photoEditorView,
            View line1, View line2, FrameLayout frameResult) {

        // Passes null as the binding component and 0 as the number of observable local fields, so
        // ViewDataBinding tracks no observable data for this layout; the root argument is what
        // getRoot() later returns.
        super(null, root, 0);

        // Now assign ALL fields explicitly
        this.scanMeshView = scanMeshView;
        this.previewImage = previewImage;
        this.intensitySeekBar=intensitySeekBar;
        this.headerPanel=headerPanel;
        this.cardTop=cardTop;
        this.cardBottom=cardBottom;
        this.sidePanel=sidePanel;
        this.cardSide=cardSide;
        // Java requires every final field to be definitely assigned in each constructor, so
        // leaving any of these assignments out is a compile error rather than a silent null.
        this.icon1=icon1; this.icon2=icon2; this.icon3=icon3; this.icon4=icon4;
        this.icon5=icon5; this.icon6=icon6; this.icon7=icon7; this.icon8=icon8;
        this.icon9=icon9; this.icon10=icon10; this.icon11=icon11; this.icon12=icon12;
        this.icon13=icon13; this.icon14=icon14; this.icon15=icon15; this.icon16=icon16;
        this.icon17=icon17; this.icon18=icon18; this.icon19=icon19; this.icon20=icon20;
        this.icon21=icon21; this.icon22=icon22; this.icon23=icon23; this.icon24=icon24;
        this.icon25=icon25; this.icon26=icon26;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.linearLayout19 = linearLayout19;
        this.linearLayout20 = linearLayout20;
        this.linearLayout21 = linearLayout21;
        this.linearLayout22 = linearLayout22;
        this.editToolsScroll = editToolsScroll;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout23 = linearLayout23;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout24 = linearLayout24;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout25 = linearLayout25;
        this.linearLayout26 = linearLayout26;
        this.linearLayout27 = linearLayout27;
        this.linearLayout28 = linearLayout28;
        this.linearLayout29 = linearLayout29;
        this.linearLayout30 = linearLayout30;
        this.linearLayout31 = linearLayout31;
        this.linearLayout32 = linearLayout32;
        this.linearLayout33 = linearLayout33;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.linearLayout34 = linearLayout34;
        this.relativeLayout6 = relativeLayout6;
        this.linearLayout35 = linearLayout35;
        this.relativeLayout7 = relativeLayout7;
        this.linearLayout36 = linearLayout36;
        this.lottieLoading = lottieLoading;
        this.relativeLayout8 = relativeLayout8;
        this.linearLayout37 = linearLayout37;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.toolRecyclerView = toolRecyclerView;
        this.strengthSeekBar = strengthSeekBar;
        this.eraseAnimationView = eraseAnimationView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.photoEditorView = photoEditorView;
        this.line1 = line1;
        this.line2 = line2;
        // frameResult is the last parameter and the last field assigned; any new view must be
        // added to the field list, the parameter list and this assignment block together.
        this.frameResult = frameResult;
    }
}
