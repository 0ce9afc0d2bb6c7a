/*
 * Touch events go first to gestureState, which zooms and pans the parent view. Otherwise a stroke
 * is built in bitmap coordinates, drawn straight into editBitmap through editCanvas while the
 * finger moves, and recorded by addStep on ACTION_UP. Lasso outlines are only shown while being
 * traced and are applied on release, and auto erase hands the touched pixel colour to
 * FloodFillTask. transformState and inverseTransform must stay inverses, since onDraw uses one and
 * toBitmap the other. Until setBitmap runs, editBitmap is null and both touches and drawing are
 * ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Eraser canvas of the erase screens (imageEditView of activities.EraseActivity, eraserView of
 * croperase.EraseActivity; also known as EraseImageView and EraserView). It shows editBitmap
 * fitted into the view and edits it by touch, by mode (setMODE):
 * 0 zoom/pan only, 1 erase brush, 2 auto erase (flood fill of the touched colour, FloodFillTask),
 * 3 lasso (keeps the inside of the drawn outline), 4 restore brush (paints the original back).
 * The brush sits offset pixels above the finger; the ShaderView shows a magnified view of it.
 * Every edit is one history step in six parallel lists (paths, strokeWidths, toolModes,
 * pathFlags, pointLists, stateFlags); steps 0..historyIndex are applied to the original bitmap,
 * so undo and redo only move historyIndex and rebuild.
 */
public class DrawingView extends ImageView implements View.OnTouchListener {

    public static final int MODE_ZOOM = 0;
    public static final int MODE_ERASE = 1;
    /**
     * Unlike the brush modes, auto erase does nothing while the finger moves; it acts once, on
     * ACTION_UP, at the lifted position.
     */
    public static final int MODE_AUTO = 2;
    public static final int MODE_LASSO = 3;
    public static final int MODE_RESTORE = 4;

    /**
     * Last status sent to the status listener: 1 once the picture has been edited since the
     * last setBitmap, else 0.
     */
    public static int status;

    /**
     * Told the number of steps that can be undone and redone after each change.
     */
    public interface UndoRedoListener {
        /**
         * Called by notifyHistory with historyIndex + 1, the number of applied steps, and isUndo
         * true.
         */
        void onUndoCount(int count, boolean isUndo);

        /**
         * Called with the number of steps after historyIndex that redo can still reapply, and
         * isUndo false.
         */
        void onRedoCount(int count, boolean isUndo);
    }

    public interface StatusListener {
        /**
         * Called from addStep after each new step, always with status 1.
         */
        void onStatusChanged(int status);
    }

    /**
     * Immutable copy made by setResultBitmap; rebuild starts from it and the restore brush paints
     * from it.
     */
    public Bitmap originalBitmap;
    /**
     * Mutable copy that editCanvas draws into; it is what onDraw shows.
     */
    public Bitmap editBitmap;
    public Bitmap snapshotBitmap;
    public Canvas editCanvas;
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * Index i in all six lists is the same step, so every insert or removal must touch all six;
     * addStep is the only method here that adds.
     */
    public final ArrayList<Path> paths = new ArrayList<Path>();
    public final ArrayList<Integer> strokeWidths = new ArrayList<Integer>();
    public final ArrayList<Integer> toolModes = new ArrayList<Integer>();
    public final ArrayList<Boolean> pathFlags = new ArrayList<Boolean>();
    public final ArrayList<Vector<Point>> pointLists = new ArrayList<Vector<Point>>();
    public final ArrayList<Boolean> stateFlags = new ArrayList<Boolean>();
    /**
     * -1 means no step is applied and the picture equals originalBitmap.
     */
    public int historyIndex = -1;

    /** Current tool (MODE_*). */
    public int toolMode = MODE_ZOOM;
    /** true while the tool removes pixels, false for restore. */
    public boolean stateFlag = true;
    /** Brush width in bitmap pixels. */
    public int strokeWidth = 40;
    /** Distance in view pixels between the finger and the brush. */
    public int offset = 0;
    /** Per-channel colour distance the auto erase accepts. */
    public int tolerance = 30;
    /**
     * Bitmap pixel where the last auto erase started.
     */
    public Point touchPoint = new Point();
    public boolean edited;
    /**
     * Set true when a FloodFillTask starts; onTouch ignores all touches while it is set.
     */
    public boolean processing;
    public ProgressDialog progressDialog;
    public boolean touchEnabled = true;

    public UndoRedoListener undoRedoListener;
    public StatusListener statusListener;
    public ShaderView shaderView;

    /** Maps bitmap coordinates to view coordinates (the bitmap fitted and centred). */
    public final Matrix transformState = new Matrix();
    /**
     * Kept as the inverse of transformState; toBitmap uses it to turn touch points into bitmap
     * pixels.
     */
    public final Matrix inverseTransform = new Matrix();

    public boolean isScaleEnabled = true;
    public boolean isRotateEnabled = false;
    public boolean isTranslateEnabled = true;
    public float minimumScale = 1.0f;
    public float maximumScale = 8.0f;
    public float currentScale = 1.0f;

    /**
     * Sees every touch first in onTouch; when it takes the event, the stroke logic is skipped.
     */
    public final BindConfig gestureState = new BindConfig(new TransformGestureListener(this));
    /**
     * Stroke or lasso outline being drawn, in bitmap coordinates; null when no stroke is under
     * way.
     */
    public Path currentPath;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * -1 hides the brush circle; onDraw draws it only when brushX is 0 or more.
     */
    public float brushX = -1.0f;
    public float brushY = -1.0f;

    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * CLEAR makes stroked pixels fully transparent.
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its shader, set in setResultBitmap, samples originalBitmap. Because it draws on editCanvas
     * in the same coordinates, each pixel gets back its original colour.
     */
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills a closed lasso path with CLEAR; used with an inverse fill type it clears the outside.
     */
    public final Paint fillClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Red 3-pixel outline for the brush circle and the lasso being traced, drawn in view
     * coordinates.
     */
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        restorePaint.setStyle(Paint.Style.STROKE);
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        restorePaint.setStrokeJoin(Paint.Join.ROUND);
        fillClearPaint.setStyle(Paint.Style.FILL);
        fillClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3.0f);
        outlinePaint.setColor(Color.RED);
        // The view is its own touch listener, so all editing goes through onTouch.
        setOnTouchListener(this);
    }

    /** Index of pixel (x, y) in a getPixels array with row stride width. */
    public static int pixelIndex(int x, int y, int width) {
        // Example: x 3, y 2 and width 10 give 23.
        return y * width + x;
    }

    /**
     * Moves the pivot of view to (pivotX, pivotY) while keeping it visually in place.
     */
    public static void adjustPivot(View view, float pivotX, float pivotY) {
        // Nothing changes when the pivot is already there.
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }
        // Maps the view's origin before and after the pivot change, and the difference is
        // subtracted from the translation. Example: if the origin moves 20 pixels right,
        // translationX drops by 20 and the view stays put.
        float[] before = {0.0f, 0.0f};
        view.getMatrix().mapPoints(before);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        float[] after = {0.0f, 0.0f};
        view.getMatrix().mapPoints(after);
        view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
        view.setTranslationY(view.getTranslationY() - (after[1] - before[1]));
    }

    /** Moves view by a delta given in its own (scaled) coordinates. */
    public static void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] delta = {deltaX, deltaY};
        // mapVectors applies the view's scale and rotation but not its translation, so at scale 2
        // a delta of 5 becomes 10.
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }

    /**
     * Starts over from bitmap: a mutable copy becomes the edited picture and the history is
     * cleared. keepTransform keeps the current fit (transformState) instead of refitting.
     */
    public void setBitmap(Bitmap bitmap, boolean keepTransform) {
        // Passing transformState itself means keepTransform true leaves the current fit untouched.
        setResultBitmap(bitmap, transformState, keepTransform);
    }

    public void setResultBitmap(Bitmap bitmap, Matrix transform, boolean keepTransform) {
        if (bitmap == null) {
            return;
        }
        // Both copies are ARGB_8888, which has an alpha channel for cleared pixels; only
        // editBitmap is mutable.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        editBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(editBitmap);
        bitmapWidth = editBitmap.getWidth();
        bitmapHeight = editBitmap.getHeight();
        // CLAMP only matters outside the bitmap's bounds; inside, the shader maps pixel for pixel.
        restorePaint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // All six history lists are cleared together, so the new picture starts with nothing to
        // undo or redo.
        paths.clear();
        strokeWidths.clear();
        toolModes.clear();
        pathFlags.clear();
        pointLists.clear();
        stateFlags.clear();
        historyIndex = -1;
        edited = false;
        status = 0;
        // Three cases: keeping with another matrix copies it and recomputes the inverse, keeping
        // with transformState itself changes nothing, and not keeping refits to the view.
        if (keepTransform && transform != transformState) {
            transformState.set(transform);
            transformState.invert(inverseTransform);
        } else if (!keepTransform) {
            fitBitmap();
        }
        // With the history empty this reports 0 undo and 0 redo steps.
        notifyHistory();
        invalidate();
    }

    /** The picture as edited so far (the live bitmap). */
    public Bitmap getBitmap() {
        // This is the live bitmap, so later edits change it; getFinalBitmap gives a copy.
        return editBitmap;
    }

    /** A copy of the edited picture, for saving. */
    public Bitmap getFinalBitmap() {
        if (editBitmap == null) {
            return null;
        }
        return editBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setMODE(int mode) {
        toolMode = mode;
        // Only restore sets stateFlag false, which makes brush strokes use restorePaint.
        stateFlag = mode != MODE_RESTORE;
        // Hides the brush circle until the next touch.
        brushX = -1.0f;
        brushY = -1.0f;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        // Widths below 1 become 1, so 0 or a negative value still gives a 1-pixel brush.
        strokeWidth = Math.max(1, width);
        invalidate();
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(StatusListener listener) {
        statusListener = listener;
    }

    /** Zoom changed by the gesture; the brush keeps its size on screen. */
    public void onScaleChanged(float scale) {
        currentScale = scale;
    }

    public void undo() {
        // Steps past historyIndex stay in the lists, so redo can reapply them until addStep drops
        // them; undo stops at -1.
        if (historyIndex >= 0) {
            historyIndex--;
            rebuild();
        }
    }

    public void redo() {
        // Example: with 3 steps and historyIndex 1, redo moves to 2; at 2 it does nothing.
        if (historyIndex + 1 < toolModes.size()) {
            historyIndex++;
            rebuild();
        }
    }

    /** Reapplies steps 0..historyIndex to the original picture. */
    public void rebuild() {
        if (originalBitmap == null) {
            return;
        }
        // Clearing first makes the result equal originalBitmap even where the original is partly
        // or fully transparent, since drawBitmap blends over the existing pixels.
        editCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        editCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        // With historyIndex -1 the loop body never runs and the original is shown unchanged.
        for (int i = 0; i <= historyIndex; i++) {
            applyStep(i);
        }
        notifyHistory();
        invalidate();
    }

    public void applyStep(int i) {
        int mode = toolModes.get(i);
        // Auto steps replay their saved pixel list, clearing each pixel; points outside the bitmap
        // are skipped.
        if (mode == MODE_AUTO) {
            for (Point point : pointLists.get(i)) {
                if (point.x >= 0 && point.y >= 0 && point.x < bitmapWidth && point.y < bitmapHeight) {
                    editBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        } else if (mode == MODE_LASSO) {
            // The stored path is copied so that changing the fill type does not alter the history
            // entry.
            Path path = new Path(paths.get(i));
            // pathFlags is true for every lasso step that onTouch records.
            if (pathFlags.get(i)) {
                // Keep the inside: clear everything outside the outline.
                path.setFillType(Path.FillType.INVERSE_WINDING);
            }
            editCanvas.drawPath(path, fillClearPaint);
        } else {
            // Each stroke is replayed with the width and erase or restore choice saved with it,
            // not the current settings.
            Paint paint = stateFlags.get(i) ? clearPaint : restorePaint;
            paint.setStrokeWidth(strokeWidths.get(i));
            editCanvas.drawPath(paths.get(i), paint);
        }
    }

    /** Adds a step after historyIndex, dropping any redo steps. */
    public void addStep(Path path, boolean pathFlag, Vector<Point> points) {
        // Example: 5 steps and historyIndex 2 after two undos. The new step goes in at 3,
        // historyIndex becomes 3, and the loop removes the two old steps now at 4 and 5, leaving
        // 4.
        int index = historyIndex + 1;
        paths.add(index, path);
        strokeWidths.add(index, strokeWidth);
        toolModes.add(index, toolMode);
        pathFlags.add(index, pathFlag);
        pointLists.add(index, points);
        stateFlags.add(index, stateFlag);
        historyIndex++;
        while (paths.size() > historyIndex + 1) {
            paths.remove(historyIndex + 1);
            strokeWidths.remove(historyIndex + 1);
            toolModes.remove(historyIndex + 1);
            pathFlags.remove(historyIndex + 1);
            pointLists.remove(historyIndex + 1);
            stateFlags.remove(historyIndex + 1);
        }
        // status is static, so it is shared by all DrawingView instances.
        edited = true;
        status = 1;
        notifyHistory();
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }

    public void notifyHistory() {
        if (undoRedoListener != null) {
            // Example: 4 steps with historyIndex 1 report 2 undo steps and 2 redo steps.
            undoRedoListener.onUndoCount(historyIndex + 1, true);
            undoRedoListener.onRedoCount(toolModes.size() - (historyIndex + 1), false);
        }
    }

    /** Fits the bitmap into the view, centred, keeping its aspect. */
    public void fitBitmap() {
        transformState.reset();
        // Before the view has a size the matrix stays identity; onSizeChanged refits once the size
        // is known.
        if (editBitmap != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER keeps the aspect and centres: a 1000x500 bitmap in a 500x500 view gets scale
            // 0.5, height 250 and a top offset of 125.
            transformState.setRectToRect(new RectF(0, 0, bitmapWidth, bitmapHeight), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // The inverse is recomputed after every change, so toBitmap stays in step with onDraw.
        transformState.invert(inverseTransform);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes all the room the parent offers, so the picture can be fitted into it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture, replacing the current transformState.
        fitBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (editBitmap == null) {
            return;
        }
        canvas.drawBitmap(editBitmap, transformState, bitmapPaint);
        // The circle is drawn only for the two brush modes while a finger is down (brushX 0 or
        // more).
        if (brushX >= 0.0f && (toolMode == MODE_ERASE || toolMode == MODE_RESTORE)) {
            float[] values = new float[9];
            transformState.getValues(values);
            // Radius in view pixels is half the brush width times the fit scale: strokeWidth 40 at
            // scale 0.5 gives 10. It sits offset pixels above the finger, where toBitmap places
            // the brush.
            canvas.drawCircle(brushX, brushY - offset, strokeWidth * values[Matrix.MSCALE_X] / 2.0f, outlinePaint);
        }
        if (currentPath != null && toolMode == MODE_LASSO) {
            // A copy is transformed, so currentPath stays in bitmap coordinates.
            Path shown = new Path(currentPath);
            shown.transform(transformState);
            canvas.drawPath(shown, outlinePaint);
        }
    }

    /** View point (x, y - offset) in bitmap coordinates. */
    public float[] toBitmap(float x, float y) {
        // The offset is removed in view pixels before the inverse mapping, so the brush lands
        // offset screen pixels above the finger at any zoom.
        float[] point = {x, y - offset};
        inverseTransform.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unhandled while there is no picture, touch is off or a
        // fill is running.
        if (!touchEnabled || editBitmap == null || processing) {
            return false;
        }
        // Gesture zoom and pan move the parent view when there is one, so this view moves with it.
        View target = getParent() instanceof View ? (View) getParent() : this;
        if (gestureState.onTouchEvent(target, event)) {
            // A second finger turns the stroke into a zoom; the unfinished stroke is dropped.
            if (currentPath != null) {
                currentPath = null;
                // Replaying the history removes what the dropped stroke had already drawn.
                rebuild();
            }
            hideShader();
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = x;
                lastTouchY = y;
                // Zoom and auto erase start no path.
                if (toolMode == MODE_ERASE || toolMode == MODE_RESTORE || toolMode == MODE_LASSO) {
                    float[] p = toBitmap(x, y);
                    currentPath = new Path();
                    currentPath.moveTo(p[0], p[1]);
                }
                moveBrush(x, y);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // In zoom mode a single finger pans. lastTouchX and lastTouchY are set only on
                // ACTION_DOWN, and the delta is measured in this view's own coordinates, which
                // move with the panned view.
                if (toolMode == MODE_ZOOM) {
                    if (isTranslateEnabled) {
                        adjustTranslation(target, x - lastTouchX, y - lastTouchY);
                    }
                    return true;
                }
                if (currentPath != null) {
                    float[] p = toBitmap(x, y);
                    currentPath.lineTo(p[0], p[1]);
                    // The whole path so far is redrawn on each move; clearing or restoring a pixel
                    // twice gives the same result, so the overlap does no harm. A lasso is not
                    // drawn here, only outlined in onDraw.
                    if (toolMode != MODE_LASSO) {
                        Paint paint = stateFlag ? clearPaint : restorePaint;
                        paint.setStrokeWidth(strokeWidth);
                        editCanvas.drawPath(currentPath, paint);
                    }
                }
                moveBrush(x, y);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                hideShader();
                brushX = -1.0f;
                brushY = -1.0f;
                if (toolMode == MODE_AUTO) {
                    float[] p = toBitmap(x, y);
                    int px = (int) p[0];
                    int py = (int) p[1];
                    // Lifting outside the bitmap starts no fill.
                    if (px >= 0 && py >= 0 && px < bitmapWidth && py < bitmapHeight) {
                        touchPoint = new Point(px, py);
                        processing = true;
                        // The touched pixel's current colour is handed to FloodFillTask, and
                        // processing blocks further touches meanwhile.
                        new FloodFillTask(this, editBitmap.getPixel(px, py), 1).execute();
                    }
                } else if (currentPath != null) {
                    Path path = currentPath;
                    currentPath = null;
                    if (toolMode == MODE_LASSO) {
                        // The outline is closed, recorded and then applied here, because nothing
                        // was drawn into the bitmap while it was traced, unlike brush strokes.
                        path.close();
                        addStep(path, true, new Vector<Point>());
                        applyStep(historyIndex);
                    } else {
                        // The brush stroke is already on editBitmap, so it is only recorded.
                        addStep(path, false, new Vector<Point>());
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                hideShader();
                currentPath = null;
                brushX = -1.0f;
                // The unrecorded stroke was already drawn into editBitmap, so rebuild wipes it by
                // replaying the history.
                rebuild();
                return true;
            default:
                return true;
        }
    }

    public void moveBrush(float x, float y) {
        brushX = x;
        brushY = y;
        if (shaderView != null && toolMode != MODE_ZOOM) {
            float[] p = toBitmap(x, y);
            // The magnifier gets the brush centre in bitmap pixels and a radius of half the brush
            // width.
            shaderView.showMagnifier(editBitmap, p[0], p[1], strokeWidth / 2.0f);
        }
        invalidate();
    }

    public void hideShader() {
        if (shaderView != null) {
            shaderView.hideMagnifier();
        }
    }
}
