/*
 * Mutable option set for a Tooltip: the constructor fills defaults, setters adjust some of them,
 * and build hands the builder itself and the context to the Tooltip constructor. Most sizes are
 * stored in pixels, converted from dp through TypedValue.applyDimension with the system display
 * metrics and rounded by PickerUtils.roundToInt. Several sizes start at Integer.MIN_VALUE and no
 * setter here changes them. Layout direction is read once at construction into isRtl and
 * directionSign.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

import app.jt.passportphotomaker.R;

public final class TooltipBuilder {
    public boolean showing;

    public int textStyle;

    public float lineSpacing;

    public LifecycleOwnerRef lifecycleOwner;

    public boolean dismissOnClick;

    public TooltipOverlay overlay;

    public int top;

    public int bottom;

    public int left;

    public int right;

    /**
     * Set in pixels by setEach, and also by setScreenPadding from the same dp value as
     * screenPadding.
     */
    public int each;

    public int screenPadding;

    public int topMargin;

    public final Context context;

    public int width;

    /**
     * Screen width in pixels from the system display metrics, captured once at construction.
     */
    public final int maxWidth;

    public int height;

    public final boolean enabled;

    public final int minimumWidth;

    public int arrowWidth;

    public float arrowPositionRatio;

    public TooltipAlign arrowAlignment;

    public final AnchorAlignment arrowPosition;

    public TooltipGravity gravity;

    public final float snappingVertical;

    public int backgroundResource;

    public float cornerRadius;

    public CharSequence text;

    public int textColor;

    public float textSize;

    public final int textGravity;

    public final IconGravity iconGravity;

    public float alpha;

    public final float elevation;

    public BalloonClickListener balloonClick;

    public final int balloonGravity;

    public boolean dismissOnTouch;

    public final boolean cancelable;

    public boolean autoHide;

    public long autoHideDuration;

    public final int minimumHeight;

    public final int canvasSize;

    public TooltipAnimation showAnimation;

    public final DismissAnimation dismissAnimation;

    public final long animationDuration;

    public HighlightAnimation highlightAnimation;

    public final int maxHeight;

    public final boolean isRtl;

    /**
     * 1 for left-to-right layouts and -1 for right-to-left, derived from isRtl.
     */
    public final int directionSign;

    /**
     * Starts true and is cleared only when setShowAnimation receives CIRCULAR.
     */
    public boolean arrowSpacingThickness;

    public final boolean dismissOnBack;

    public final boolean focusable;

    public TooltipBuilder(Context context) {
        this.context = context;
        this.width = Integer.MIN_VALUE;
        // The Point is built from width and height, but only its x is kept.
        this.maxWidth = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).x;
        this.height = Integer.MIN_VALUE;
        this.enabled = true;
        this.minimumWidth = Integer.MIN_VALUE;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 12 dp is converted to pixels; at density 2.0
        // that gives 24.
        this.arrowWidth = PickerUtils.roundToInt(TypedValue.applyDimension(1, 12, Resources.getSystem().getDisplayMetrics()));
        this.arrowPositionRatio = 0.5f;
        this.arrowAlignment = TooltipAlign.ALIGN_BALLOON;
        this.arrowPosition = AnchorAlignment.ALIGN_ANCHOR;
        this.gravity = TooltipGravity.BOTTOM;
        this.snappingVertical = 2.5f;
        // -16777216 is 0xFF000000, opaque black as an ARGB color int; applyBlueBackground also
        // stores a resolved color here, not a resource id.
        this.backgroundResource = -16777216;
        this.cornerRadius = TypedValue.applyDimension(1, 5.0f, Resources.getSystem().getDisplayMetrics());
        this.text = "";
        int rtlSign = -1;
        // -1 is 0xFFFFFFFF, opaque white as an ARGB color int.
        this.textColor = -1;
        this.textSize = 12.0f;
        this.textGravity = 17;
        this.iconGravity = IconGravity.START;
        float iconSize = 28;
        // results are not stored
        PickerUtils.roundToInt(TypedValue.applyDimension(1, iconSize, Resources.getSystem().getDisplayMetrics()));
        PickerUtils.roundToInt(TypedValue.applyDimension(1, iconSize, Resources.getSystem().getDisplayMetrics()));
        PickerUtils.roundToInt(TypedValue.applyDimension(1, 8, Resources.getSystem().getDisplayMetrics()));
        this.alpha = 1.0f;
        this.elevation = TypedValue.applyDimension(1, 2.0f, Resources.getSystem().getDisplayMetrics());
        this.balloonClick = NoOpClickListener.INSTANCE;
        this.balloonGravity = 17;
        this.dismissOnTouch = true;
        this.cancelable = true;
        this.autoHide = true;
        this.autoHideDuration = -1L;
        this.minimumHeight = Integer.MIN_VALUE;
        this.canvasSize = Integer.MIN_VALUE;
        this.showAnimation = TooltipAnimation.FADE;
        this.dismissAnimation = DismissAnimation.FADE;
        this.animationDuration = 500L;
        this.highlightAnimation = HighlightAnimation.NONE;
        this.maxHeight = Integer.MIN_VALUE;
        boolean rtl;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; the result stays fixed for this builder
        // even if the configuration changes later.
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            rtl = true;
        } else {
            rtl = false;
        }
        this.isRtl = rtl;
        this.directionSign = !rtl ? 1 : rtlSign;
        this.arrowSpacingThickness = true;
        this.dismissOnBack = true;
        this.focusable = true;
    }

    public final Tooltip build() {
        // Passes this builder rather than a copy of its values, and each call creates a new
        // Tooltip.
        return new Tooltip(this.context, this);
    }

    public final void setDefaultArrowWidth() {
        // Replaces the 12 dp default set in the constructor with 10 dp.
        this.arrowWidth = PickerUtils.roundToInt(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
    }

    public final void applyBlueBackground() {
        this.backgroundResource = ColorResources.getColor(this.context, R.color.blue_bg);
    }

    public final void setShowAnimation(TooltipAnimation tooltipAnimation) {
        this.showAnimation = tooltipAnimation;
        // Choosing CIRCULAR also clears arrowSpacingThickness, and choosing another animation
        // later does not set it back.
        if (tooltipAnimation == TooltipAnimation.CIRCULAR) {
            this.arrowSpacingThickness = false;
        }
    }

    public final void setCornerRadius(float f) {
        // Takes dp and stores unrounded pixels, unlike the int sizes; e.g. 8 at density 3.0 gives
        // 24.0.
        this.cornerRadius = TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    public final void setScreenPadding(int i) {
        this.screenPadding = PickerUtils.roundToInt(TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics()));
        // screenPadding and each end up equal because both convert the same dp value.
        setEach(i);
    }

    public final void setEach(int i) {
        this.each = PickerUtils.roundToInt(TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics()));
    }

    public final void setTopMargin(int i) {
        this.topMargin = PickerUtils.roundToInt(TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * All four sides receive the same converted value; the conversion is repeated for each side
     * and gives identical results.
     */
    public final void setPadding(int i) {
        float f = i;
        this.top = PickerUtils.roundToInt(TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics()));
        this.bottom = PickerUtils.roundToInt(TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics()));
        this.left = PickerUtils.roundToInt(TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics()));
        this.right = PickerUtils.roundToInt(TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics()));
    }

    public final void setText(String value) {
        // text starts as an empty string, and this setter passes each new value through
        // Checks.checkNotNull before storing it.
        Checks.checkNotNull(value, "value");
        this.text = value;
    }
}
