/*
 * Shape content that turns a keyframe-animated path into an Android Path. It registers its
 * animation with the layer and listens for changes. Each change marks the cached path stale and
 * invalidates the drawable. The next getPath then rebuilds from the current keyframe value, sets
 * even-odd fill and applies the collected trim paths. setContents sorts sibling contents into trim
 * paths of type 1 and shape fills, and the fills go to the animation as modifiers.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements ValueChangedListener, Content {
    public final KeyframeAnimation keyframes;
    public final boolean hidden;
    public final DrawableHost drawable;
    public final Path path;
    /**
     * true means path already holds the current result and getPath returns it as is;
     * onValueChanged sets it to false.
     */
    public boolean pathDirty;
    public final PathBuilder trimmer;

    public ShapeContent(DrawableHost drawableHost, LayerHost layerHost, ShapeData shapeData) {
        this.path = new Path();
        this.trimmer = new PathBuilder(0);
        this.hidden = shapeData.hidden;
        this.drawable = drawableHost;
        KeyframeAnimation animation = new KeyframeAnimation((List) shapeData.shapePath.keyframes);
        this.keyframes = animation;
        layerHost.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Marks the cached path stale so the next getPath rebuilds it, then asks the host to
        // redraw.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        ArrayList ownContents = null;
        for (int i = 0; i < list.size(); i++) {
            ContentItem content = (ContentItem) list.get(i);
            // Only trim paths of type 1 are collected. This content also listens to them, so a
            // trim change forces a rebuild as well.
            if (content instanceof TrimPath && ((TrimPath) content).type == 1) {
                TrimPath trimPath = (TrimPath) content;
                this.trimmer.trimPaths.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ShapeFill) {
                if (ownContents == null) {
                    ownContents = new ArrayList();
                }
                ownContents.add((ShapeFill) content);
            }
        }
        // Replaces any earlier modifiers, and is null when no shape fill was found.
        this.keyframes.shapeModifiers = ownContents;
    }

    @Override
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is cached as current.
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }
        Path path2 = (Path) this.keyframes.getValue();
        // A null keyframe value returns the reset, empty path without marking it current, so the
        // next call tries again.
        if (path2 == null) {
            return this.path;
        }
        // Path.set copies the keyframe's contents, so the even-odd fill and trimming below change
        // only this content's own path.
        this.path.set(path2);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimmer.apply(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
