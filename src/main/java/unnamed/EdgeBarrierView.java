/*
 * Holds the settings of a barrier helper view. The margin and the gone-widget flag live in a
 * BarrierWidget made by the constructor, and the raw type lives in barrierType. resolveType turns
 * the raw type into resolvedType using the boolean z, then copies that value onto the target
 * widget if it is a BarrierWidget.
 */
package unnamed;

import android.content.Context;

public final class EdgeBarrierView extends LayoutHelperView {
    public int barrierType;
    public int resolvedType;
    public BarrierWidget helperParams;

    public EdgeBarrierView(Context context) {
        super(context);
        helperParams = new BarrierWidget();
    }

    public boolean getAllowsGoneWidget() {
        return helperParams.allowsGoneWidget;
    }

    public int getMargin() {
        return helperParams.margin;
    }

    public int getType() {
        return barrierType;
    }

    @Override
    public final void resolveType(LayoutWidget widget, boolean z) {
        // Values 5 and 6 swap meaning with z. When z is true, 5 maps to 1 and 6 maps to 0; when z
        // is false, 5 maps to 0 and 6 maps to 1. Any other value passes through unchanged.
        int i = this.barrierType;
        this.resolvedType = i;
        if (z) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        if (widget instanceof BarrierWidget) {
            ((BarrierWidget) widget).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean z) {
        helperParams.allowsGoneWidget = z;
    }

    public void setDpMargin(int dpValue) {
        float f = getResources().getDisplayMetrics().density;
        // Rounds dp to the nearest pixel: 3 dp at density 2.5 is 7.5, and adding 0.5 before
        // truncating gives 8.
        helperParams.margin = (int) (dpValue * f + 0.5f);
    }

    public void setMargin(int i) {
        helperParams.margin = i;
    }

    public void setType(int mode) {
        barrierType = mode;
    }
}
