/*
 * TextView that also applies a line height from the text appearance style passed to
 * setTextAppearance, unless the theme flag textAppearanceLineHeightEnabled is false (it defaults
 * to true). resolveDimension tries the given attributes in order and returns the first
 * non-negative pixel size. When an attribute holds a theme reference, it follows that reference
 * through the theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.jt.passportphotomaker.R;

public final class LineHeightTextView extends CompatTextView {
    public static int resolveDimension(Context context, TypedArray typedArray, int... attrs) {
        TypedValue typedValue;
        TypedArray obtainStyledAttributes;
        int dimensionPixelSize = -1;
        // The loop stops at the first size of 0 or more; -1 means none of the attributes produced
        // one.
        for (int i = 0; i < attrs.length && dimensionPixelSize < 0; i++) {
            int i2 = attrs[i];
            typedValue = new TypedValue();
            // TypedValue type 2 is TYPE_ATTRIBUTE, a theme reference. The referenced dimension is
            // read from a temporary styled array, which is recycled right away.
            if (typedArray.getValue(i2, typedValue) && typedValue.type == 2) {
                obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(i2, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (PathDataUtils.getThemeBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableAttributes.attrsGroupR);
            // Styleable indices 1 then 2 are tried, so index 1 wins when both are set.
            int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means no value was found, so the existing line height is kept.
            if (resolveDimension >= 0) {
                setLineHeight(resolveDimension);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
