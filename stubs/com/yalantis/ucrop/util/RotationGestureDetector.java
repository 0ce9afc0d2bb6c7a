/*
 * DOWN stores the first pointer and POINTER_DOWN the second. The next move reports 0, and each
 * later move reports the step since the previous move, then stores the new positions. Lifting
 * either pointer stops reports until its down event comes again.
 */
package com.yalantis.ucrop.util;

import android.view.MotionEvent;

/**
 * Stand-in for uCrop's RotationGestureDetector (uCrop is not served). Reports the angle change, in
 * degrees, of the line through the first two pointers since the previous move event.
 */
public class RotationGestureDetector {
    private static final int INVALID_POINTER_INDEX = -1;

    private float fX, fY, sX, sY;
    private int mPointerIndex1 = INVALID_POINTER_INDEX, mPointerIndex2 = INVALID_POINTER_INDEX;
    private float mAngle;
    private boolean mIsFirstTouch;
    private final OnRotationGestureListener mListener;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        mListener = listener;
    }

    public float getAngle() {
        return mAngle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sX = event.getX();
                sY = event.getY();
                mPointerIndex1 = event.findPointerIndex(event.getPointerId(0));
                mAngle = 0;
                mIsFirstTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                fX = event.getX();
                fY = event.getY();
                mPointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                mAngle = 0;
                mIsFirstTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPointerIndex1 != INVALID_POINTER_INDEX && mPointerIndex2 != INVALID_POINTER_INDEX
                        && event.getPointerCount() > mPointerIndex2 && event.getPointerCount() > mPointerIndex1) {
                    float nsX = event.getX(mPointerIndex1);
                    float nsY = event.getY(mPointerIndex1);
                    float nfX = event.getX(mPointerIndex2);
                    float nfY = event.getY(mPointerIndex2);
                    if (mIsFirstTouch) {
                        mAngle = 0;
                        mIsFirstTouch = false;
                    } else {
                        mAngle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);
                    }
                    if (mListener != null) {
                        mListener.onRotation(this);
                    }
                    fX = nfX;
                    fY = nfY;
                    sX = nsX;
                    sY = nsY;
                }
                break;
            case MotionEvent.ACTION_UP:
                mPointerIndex1 = INVALID_POINTER_INDEX;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mPointerIndex2 = INVALID_POINTER_INDEX;
                break;
        }
        return true;
    }

    private float angleBetweenLines(float fx1, float fy1, float fx2, float fy2,
                                    float sx1, float sy1, float sx2, float sy2) {
        float angle1 = (float) Math.toDegrees(Math.atan2(fy1 - fy2, fx1 - fx2));
        float angle2 = (float) Math.toDegrees(Math.atan2(sy1 - sy2, sx1 - sx2));
        // For angle1 170 and angle2 -170, the raw -340 wraps to 20.
        float angle = angle2 - angle1;
        // Keeps the step in -180..180 so crossing the atan2 seam does not jump a full turn.
        while (angle > 180f) angle -= 360f;
        while (angle < -180f) angle += 360f;
        return angle;
    }

    public interface OnRotationGestureListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }

    public static class SimpleOnRotationGestureListener implements OnRotationGestureListener {
        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            return false;
        }
    }
}
