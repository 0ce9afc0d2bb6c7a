/*
 * Keyframe animation whose value is a point along each keyframe's Path, found by turning progress
 * into a distance along the path. A value callback can supply the point instead. The PathMeasure
 * is re-pointed only when the keyframe changes, and the same PointF instance is returned on every
 * path-based call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathValueAnimation extends KeyframeAnimation {

    /**
     * Overwritten on each call, so a caller that keeps a returned point must copy it.
     */
    public final PointF currentPoint = new PointF();
    public final float[] tangentPosition = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe lastPathKeyframe;

    public PathValueAnimation(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;

        Path path = pathKeyframe.path;
        // A keyframe without a path yields its start value as is.
        if (path == null) {
            return (PointF) keyframe.startValue;
        }

        ValueCallback valueCallback = this.valueCallback;
        // A non-null callback result wins; a null result falls through to the path computation.
        if (valueCallback != null) {
            PointF pointF = (PointF) valueCallback.computeValue(
                    pathKeyframe.startFrame,
                    pathKeyframe.endFrame,
                    pathKeyframe.startValue,
                    pathKeyframe.endValue,
                    getFrame(),
                    progress,
                    this.progress);

            if (pointF != null) {
                return pointF;
            }
        }

        // setPath runs only when the keyframe differs from the previous call, so repeated frames
        // on one keyframe reuse the measured path.
        if (this.lastPathKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastPathKeyframe = pathKeyframe;
        }

        // For example, a path of length 200 at progress 0.25 gives a distance of 50.
        float distance = pathMeasure.getLength() * progress;
        float[] tangentPosition = this.tangentPosition;
        // Passing null for the tangent array means only the position is written.
        pathMeasure.getPosTan(distance, tangentPosition, null);
        float x = tangentPosition[0];
        float y = tangentPosition[1];
        currentPoint.set(x, y);

        return currentPoint;
    }
}
