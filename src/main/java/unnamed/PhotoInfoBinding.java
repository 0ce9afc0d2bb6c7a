/*
 * Data-binding base class for a photo information layout: the generated subclass passes the root
 * view and its child views to the constructor, which keeps each in a final field for direct
 * access. Five string fields hold bound text values, and the abstract setters are left for the
 * subclass to implement.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PhotoInfoBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ImageView photoView;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView nameView;
    public final TextView widthView;
    public final TextView heightView;
    public final TextView dpiView;
    public final TextView countryView;
    public final TextView priceView;
    public String titleText;
    public String subtitleText;
    public String descriptionText;
    public String sizeText;
    public String priceText;

    public PhotoInfoBinding(View view, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // No binding component and zero observed local fields are passed to ViewDataBinding, so
        // this base tracks no observable objects.
        super(null, view, 0);
        // Arguments map to fields strictly by position, so the view order in the subclass call
        // must match this list; the three ImageViews and eight TextViews are told apart only by
        // position.
        this.frameContainer      = frameLayout;
        this.photoView           = imageView;
        this.topLayout           = linearLayout;
        this.bottomLayout        = linearLayout2;
        this.leftIcon            = imageView2;
        this.rightIcon           = imageView3;
        this.titleView           = textView;
        this.subtitleView        = textView2;
        this.nameView            = textView3;
        this.widthView           = textView4;
        this.heightView          = textView5;
        this.dpiView             = textView6;
        this.countryView         = textView7;
        this.priceView           = textView8;
    }

    /**
     * Implemented by the generated subclass, which decides how each value reaches the views.
     */
    public abstract void setTitle(String str);

    public abstract void setSubtitle(String str);

    public abstract void setHeightText(String str);

    public abstract void setCountry(String str);

    public abstract void setPrice(String str);
}
