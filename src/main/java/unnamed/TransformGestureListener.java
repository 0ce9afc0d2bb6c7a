/*
 * Turns multi-touch gesture state into scale, rotation and translation of a view, for either a
 * DrawingView (type 0) or a MultiTouchListener (type 1), as chosen by the constructor. applyConfig
 * stores the current focus point and span vector. bindView then measures the change from those
 * stored values and applies it to the view. bindView never updates lastX, lastY or
 * rotationTracker, so it depends on applyConfig having run first; before that, lastX and lastY are
 * 0.
 */
package unnamed;

import android.view.View;

public final class TransformGestureListener extends BindConfig.Listener {
    public final int type;
    public final View.OnTouchListener delegate;
    public float lastX;
    public float lastY;
    public final Vector2D rotationTracker;

    public TransformGestureListener(DrawingView drawingView) {
        this.type = 0;
        this.delegate = drawingView;
        this.rotationTracker = new Vector2D();
    }

    public TransformGestureListener(MultiTouchListener multiTouchListener) {
        this.type = 1;
        this.delegate = multiTouchListener;
        this.rotationTracker = new Vector2D();
    }

    @Override // unnamed.PickerUtils
    public final void bindView(View view, BindConfig gestureState) {
        int type = this.type;
        Vector2D tracker = this.rotationTracker;
        View.OnTouchListener onTouchListener = this.delegate;
        switch (type) {
            case 0: {
                DrawingView drawingView = (DrawingView) onTouchListener;
                // Each transform is gated by a DrawingView flag: a disabled one contributes a
                // scale factor of 1, no rotation or no movement.
                float scaleFactor = drawingView.isScaleEnabled ? gestureState.getScaleFactor() : 1.0f;
                float angle = 0.0f;
                if (drawingView.isRotateEnabled) {
                    angle = Vector2D.angleBetween(tracker, gestureState.spanVector);
                }
                boolean translate = drawingView.isTranslateEnabled;
                float deltaX = translate ? gestureState.focusX - this.lastX : 0.0f;
                float deltaY = translate ? gestureState.focusY - this.lastY : 0.0f;
                float pivotX = this.lastX;
                float pivotY = this.lastY;
                float minimumScale = drawingView.minimumScale;
                float maximumScale = drawingView.maximumScale;
                // The stored focus point becomes the pivot, so scaling and rotation happen around
                // it.
                DrawingView.adjustPivot(view, pivotX, pivotY);
                DrawingView.adjustTranslation(view, deltaX, deltaY);
                // The new scale is clamped, e.g. scaleX 2 with factor 1.5 and maximumScale 2.5
                // gives min(2.5, 3.0) = 2.5; X and Y always get the same value.
                float scale = Math.max(minimumScale, Math.min(maximumScale, view.getScaleX() * scaleFactor));
                view.setScaleX(scale);
                view.setScaleY(scale);
                // Unlike type 1, the rotation here is not wrapped into -180..180.
                view.setRotation(view.getRotation() + angle);
                drawingView.onScaleChanged(scale);
                drawingView.invalidate();
                return;
            }
            default: {
                MultiTouchListener listener = (MultiTouchListener) onTouchListener;
                float scaleFactor = gestureState.getScaleFactor();
                float angle = Vector2D.angleBetween(tracker, gestureState.spanVector);
                float focusX = gestureState.focusX;
                float pivotX = this.lastX;
                float deltaX = focusX - pivotX;
                float focusY = gestureState.focusY;
                float pivotY = this.lastY;
                float deltaY = focusY - pivotY;
                float minimumScale = listener.minimumScale;
                float maximumScale = listener.maximumScale;
                // Move the pivot while keeping the view visually in place
                if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                    // Mapping the origin through the matrix before and after the pivot change
                    // gives the shift that the change caused, and subtracting that shift from the
                    // translation cancels it.
                    float[] before = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);
                    float[] after = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(after);
                    float offsetY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - offsetY);
                }
                // Translation, scale and rotation are always applied in this branch; no enable
                // flags are checked.
                MultiTouchListener.adjustTranslation(view, deltaX, deltaY);
                float scale = Math.max(minimumScale, Math.min(maximumScale, view.getScaleX() * scaleFactor));
                view.setScaleX(scale);
                view.setScaleY(scale);
                float rotation = view.getRotation() + angle;
                // Wraps the rotation once by 360, e.g. 170 + 20 = 190 becomes -170.
                if (rotation > 180.0f) {
                    rotation -= 360.0f;
                } else if (rotation < -180.0f) {
                    rotation += 360.0f;
                }
                view.setRotation(rotation);
                return;
            }
        }
    }

    @Override // unnamed.PickerUtils
    public final void applyConfig(BindConfig gestureState) {
        switch (this.type) {
            case 0:
                // Both types store the same three values; the stored focus point later serves as
                // the pivot and as the origin of the translation delta.
                this.lastX = gestureState.focusX;
                this.lastY = gestureState.focusY;
                this.rotationTracker.set(gestureState.spanVector);
                return;
            default:
                this.lastX = gestureState.focusX;
                this.lastY = gestureState.focusY;
                this.rotationTracker.set(gestureState.spanVector);
                return;
        }
    }
}
