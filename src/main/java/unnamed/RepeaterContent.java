/*
 * Draws the contents listed before it in its shape group several times over, each copy placed by
 * the transform at its index plus an offset. Opacity moves from the start value toward the end
 * value across the copies. initContents must run first: it moves the earlier contents out of the
 * caller's list into a GroupContent, and until then contents is null. The copies, offset and
 * transform animations are registered on the layer with this object as listener, so the layer's
 * progress drives their values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent
        implements DrawableContent, ValueChangedListener, PathContentSource, Content, KeyPathContent{

    /**
     * The same matrix and path are reused on every call, so the Path returned by getPath is
     * overwritten by the next call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final DrawableHost drawable;
    public final String name;
    public final FloatAnimation copies;
    public final FloatAnimation offset;
    public final LayerHost layer;
    public final boolean hidden;
    public GroupContent contents;
    public final TransformAnimation transform;

    public RepeaterContent(DrawableHost drawable, LayerHost layer, RepeaterShape repeater) {
        this.drawable = drawable;
        this.layer = layer;
        name = repeater.name;
        hidden = repeater.hidden;

        // Each animation is added to the layer so its value follows layer progress, and this
        // object is registered to hear its changes.
        copies = (FloatAnimation) repeater.copies.createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = (FloatAnimation) ((AnimatableFloat) repeater.offset).createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        // The transform supplies each copy's matrix and the start and end opacity percentages read
        // in draw.
        transform =
                new TransformAnimation(
                        (TransformModel) repeater.transform);
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void invalidateSelf() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        contents.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void addValueCallback(ValueCallback property, Object callback) {

        // The transform gets the first chance at a callback. Only when it declines is it matched
        // against the copies and offset properties, and any other property is ignored.
        if (!transform.applyValueCallback(property, callback)) {
            if (callback == AnimationProperty.REPEATER_COPIES) {
                copies.setValueCallback(property);
            } else if (callback == AnimationProperty.REPEATER_OFFSET) {
                offset.setValueCallback(property);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator,
                               KeyPath currentPartialKeyPath) {
        ColorInterpolator.resolveKeyPath(keyPath, depth,
                accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void initContents(ListIterator contentsBeforeThis) {
        // Only the first call builds the group; later calls leave it unchanged.
        if (contents != null) {
            return;
        }
        // Move up to this contents in the list.
        while (contentsBeforeThis.hasPrevious()) {
            if (contentsBeforeThis.previous() == this) {
                break;
            }
        }
        List contentsAfterManager = new ArrayList<>();
        while (contentsBeforeThis.hasPrevious()) {
            contentsAfterManager.add(contentsBeforeThis.previous());
            contentsBeforeThis.remove();
        }
        Collections.reverse(contentsAfterManager);

        // The group is named "Repeater", takes this repeater's hidden flag and has no transform of
        // its own.
        contents = new GroupContent(
                        drawable, layer, "Repeater", hidden, contentsAfterManager, null);
    }


    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copyCount = (Float) copies.getValue();
        float offset = (Float) this.offset.getValue();

        float startOpacity = (Float) transform.startOpacity.getValue() / 100f;
        float endOpacity = (Float) transform.endOpacity.getValue() / 100f;

        // The copy count is truncated and copies are drawn from the highest index down to 0, so
        // copy 0 is drawn last, on top. A count of 3.7 draws copies 2, 1 and 0, and a count of 0
        // or less draws nothing.
        for (int i = (int) copyCount - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            // Copy i is placed at i + offset, so an offset of 0.5 uses positions 2.5, 1.5 and 0.5
            // for three copies.
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));

            // Opacities are stored as percentages and divided by 100. Each copy interpolates at i
            // / copyCount, so with 4 copies the fractions are 0, 0.25, 0.5 and 0.75. The product
            // with parentAlpha is truncated to an int.
            float contentAlpha = ColorInterpolator.lerp(startOpacity, endOpacity, i / copyCount);
            int alpha = (int) (parentAlpha * contentAlpha);
            contents.draw(canvas, matrix, alpha);
        }
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The path holds every copy of the contents path, each placed by the repeater matrix alone
        // with no parent matrix. It is reset first so copies from an earlier call do not pile up.
        Path contentsPath = contents.getPath();
        path.reset();

        float copyCount = (Float) copies.getValue();
        float offset = (Float) this.offset.getValue();

        for (int i = (int) copyCount - 1; i >= 0; i--) {
            Matrix offsetMatrix = transform.getMatrixForRepeater(i + offset);
            matrix.set(offsetMatrix);
            path.addPath(contentsPath, matrix);
        }
        return path;
    }
}
