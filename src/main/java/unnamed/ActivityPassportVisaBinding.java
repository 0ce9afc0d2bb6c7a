package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one layout; each field is set once in the constructor and never reassigned.
 */
public abstract class ActivityPassportVisaBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final EditText editText;
    public final ImageView imageViewA;
    public final ImageView imageViewB;
    public final ImageView imageViewC;
    public final ImageView imageViewD;
    public final ImageView imageViewT;
    public final ImageView imageViewU;
    public final ImageView imageViewV;
    public final ImageView imageViewW;
    public final ImageView imageViewX;
    public final ImageView imageViewY;
    public final ImageView imageViewZ;
    public final LinearLayout layoutE;
    public final LinearLayout layoutF;
    public final LinearLayout layoutG;
    public final LinearLayout layoutH;
    public final LinearLayout layoutI;
    public final LinearLayout layoutJ;
    public final LinearLayout layoutL;
    public final LinearLayout layoutM;
    public final LinearLayout layoutN;
    public final LinearLayout layoutO;
    public final LinearLayout layoutP;
    public final LinearLayout layoutQ;
    public final LinearLayout layoutR;
    public final LinearLayout layoutS;
    public final LinearLayout layoutT;
    public final LinearLayout layoutU;
    public final LinearLayout layoutV;
    public final LinearLayout layoutW;
    public final RelativeLayout relativeContainer;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    /**
     * Arguments are positional and mostly share a type, so a swapped pair still compiles. Their
     * order differs from field order: image views T to Z come before A to D, and the frame layout
     * sits between layoutJ and layoutL.
     */
    public ActivityPassportVisaBinding(View view, EditText editText, ImageView imageViewT, ImageView imageViewU, ImageView imageViewV, ImageView imageViewW, ImageView imageViewX, ImageView imageViewY, ImageView imageViewZ, ImageView imageViewA, ImageView imageViewB, ImageView imageViewC, ImageView imageViewD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG, LinearLayout layoutH, LinearLayout layoutI, LinearLayout layoutJ, FrameLayout frameLayout, LinearLayout layoutL, LinearLayout layoutM, LinearLayout layoutN, LinearLayout layoutO, LinearLayout layoutP, LinearLayout layoutQ, LinearLayout layoutR, LinearLayout layoutS, LinearLayout layoutT, LinearLayout layoutU, LinearLayout layoutV, LinearLayout layoutW, RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3) {
        // No binding component and zero observed local fields are handed to ViewDataBinding.
        super(null, view, 0);
        this.editText = editText;
        this.imageViewT = imageViewT;
        this.imageViewU = imageViewU;
        this.imageViewV = imageViewV;
        this.imageViewW = imageViewW;
        this.imageViewX = imageViewX;
        this.imageViewY = imageViewY;
        this.imageViewZ = imageViewZ;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.imageViewC = imageViewC;
        this.imageViewD = imageViewD;
        this.layoutE = layoutE;
        this.layoutF = layoutF;
        this.layoutG = layoutG;
        this.layoutH = layoutH;
        this.layoutI = layoutI;
        this.layoutJ = layoutJ;
        this.frameContainer = frameLayout;
        this.layoutL = layoutL;
        this.layoutM = layoutM;
        this.layoutN = layoutN;
        this.layoutO = layoutO;
        this.layoutP = layoutP;
        this.layoutQ = layoutQ;
        this.layoutR = layoutR;
        this.layoutS = layoutS;
        this.layoutT = layoutT;
        this.layoutU = layoutU;
        this.layoutV = layoutV;
        this.layoutW = layoutW;
        this.relativeContainer = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // The three text views map in order to title, subtitle and action.
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = textView3;
    }
}
