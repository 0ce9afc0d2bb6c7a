/*
 * Scales a side-docked container during a back gesture. Progress is passed through the
 * interpolator, and the resulting value drives horizontal grow or shrink and vertical shrink
 * toward maximum distances read from dimension resources. Child views get opposite scales and
 * their own pivots, so their content keeps its proportions while the container stretches.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.jt.passportphotomaker.R;

public final class SideContainerBackAnimator extends BackAnimatorBase {
    public final float maxScaleXDistanceShrink;
    public final float maxScaleXDistanceGrow;
    public final float maxScaleYDistance;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistanceShrink = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXDistanceGrow = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void updateBackProgress(float progress, boolean swipeFromLeft, int gravity) {
        boolean isLeftGravity;
        boolean grow;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masking with 3 keeps only the horizontal bits. LEFT (0x03) stays 3, and RIGHT (0x05)
        // becomes 1.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3;
        if (absoluteGravity == 3) {
            isLeftGravity = true;
        } else {
            isLeftGravity = false;
        }
        // The container grows when the swipe starts on the same side it is docked to, and shrinks
        // otherwise.
        if (swipeFromLeft == isLeftGravity) {
            grow = true;
        } else {
            grow = false;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Nothing is scaled before layout, since the distances are divided by width and height.
        if (width > 0 && height > 0) {
            float widthF = width;
            // Distances become scale fractions. With a grow distance of 24 px on a 400 px wide
            // view, growX is 0.06, and an interpolation of 0.5 gives scaleX 1.03.
            float shrinkX = this.maxScaleXDistanceShrink / widthF;
            float growX = this.maxScaleXDistanceGrow / widthF;
            float shrinkY = this.maxScaleYDistance / height;
            // The pivot sits on the docked edge, so that edge stays in place.
            view.setPivotX(isLeftGravity ? 0.0f : widthF);
            float scaleXDelta = AnimUtils.lerp(0.0f, grow ? growX : -shrinkX, interpolation);
            float scaleX = 1.0f + scaleXDelta;
            view.setScaleX(scaleX);
            float scaleY = 1.0f - AnimUtils.lerp(0.0f, shrinkY, interpolation);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    // Pivots are in child coordinates. For left gravity the pivot is the parent's
                    // right edge, and otherwise the parent's left edge. The vertical pivot is the
                    // parent's top edge.
                    float pivotX = isLeftGravity ? (widthF - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft();
                    childAt.setPivotX(pivotX);
                    childAt.setPivotY(-childAt.getTop());
                    float childScaleY = 1.0f;
                    float childScaleX = 1.0f;
                    if (grow) {
                        // When growing, the child's x scale undoes the delta. In the example, the
                        // child gets 0.97 against the parent's 1.03.
                        childScaleX = 1.0f - scaleXDelta;
                    }
                    if (scaleY != 0.0f) {
                        // This offsets the parent's vertical shrink. With scaleX 1.03, scaleY 0.97
                        // and child x scale 0.97, the child's y scale is (1.03 / 0.97) * 0.97 =
                        // 1.03. The guard skips this when scaleY is 0.
                        childScaleY = (scaleX / scaleY) * childScaleX;
                    }
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
            }
        }
    }
}
