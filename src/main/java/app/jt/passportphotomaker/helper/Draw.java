/*
 * Records finger strokes as smoothed paths. Each stroke is paired with a Paint built from the
 * brush color and size at the moment it began. The view redraws every finished stroke plus the one
 * in progress. Touch-down starts a stroke and clears redo, moves extend it, and lift or cancel
 * commits it to paths and refreshes hasDrawing. Brush changes affect only strokes started
 * afterwards.
 */
package app.jt.passportphotomaker.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.StrokeItem;

/**
 * The signature pad of SignActivity. Each finger stroke becomes a StrokeItem in paths; undo moves
 * strokes to undonePaths and redo moves them back (SignActivity does the moving and then calls
 * invalidate and updateDrawingState).
 */
public class Draw extends View {
    /**
     * Finished strokes in drawing order; later ones paint over earlier ones.
     */
    public final ArrayList<StrokeItem> paths = new ArrayList<>();
    public final Stack<StrokeItem> undonePaths = new Stack<>();
    /** True while at least one stroke is on the pad; the save button checks it. */
    public boolean hasDrawing;
    public int brushColor = Color.BLACK;
    public float brushSize = 10f;
    /**
     * The stroke being drawn, null between strokes; while it is null, move and up events with no
     * preceding down are ignored.
     */
    public Path currentPath;
    public Paint currentPaint;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    public float lastX;
    public float lastY;

    public Draw(Context context) {
        super(context);
    }

    public Draw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void updateDrawingState() {
        hasDrawing = !paths.isEmpty();
    }

    /**
     * A fresh Paint per stroke, so changing the brush later does not recolor or resize strokes
     * already drawn.
     */
    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(brushColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StrokeItem item : paths) {
            canvas.drawPath(item.path, item.paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke clears the redo history.
                undonePaths.clear();
                currentPath = new Path();
                currentPaint = newPaint();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) {
                    return false;
                }
                // Curves through the last point to the midpoint of the last and current points,
                // which smooths corners; for example, last (0,0) and now (10,20) give a segment
                // ending at (5,10).
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath == null) {
                    return false;
                }
                // Closes the stroke at the lift point, since the curve only reached the previous
                // midpoint.
                currentPath.lineTo(x, y);
                paths.add(new StrokeItem(currentPath, currentPaint));
                currentPath = null;
                updateDrawingState();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
