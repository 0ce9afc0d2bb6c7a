/*
 * Tracks and applies a tint to a view's background drawable from two sources. One is an internal
 * tint looked up from the background resource through the shared DrawableTintManager; the other is
 * an explicit tint list and mode set by callers. Styled attributes can supply the resource, list
 * and mode when the view is inflated. Each setter updates its TintSpec and then calls
 * applySupportBackgroundTint, which picks a spec and tints the current background with the view's
 * drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public final class BackgroundTintHelper {
    public final View view;
    /**
     * Reused scratch spec for tint values read back from the view; it is cleared at each use so
     * nothing carries over between calls.
     */
    public TintSpec tmpInfo;
    /**
     * -1 means no background resource is known.
     */
    public int backgroundResId = -1;
    /**
     * Tint derived from the background resource; null when that resource yields none.
     */
    public TintSpec internalBackgroundTint;
    /**
     * Tint set by setBackgroundTintList or setBackgroundTintMode; when present it is applied in
     * place of the internal tint.
     */
    public TintSpec backgroundTintInfo;
    public final DrawableTintManager drawableManager;

    public BackgroundTintHelper(View view) {
        this.view = view;
        drawableManager = DrawableTintManager.get();
    }

    /**
     * Does nothing without a background. When an internal tint exists and the view reports its own
     * tint list or mode, those are applied and the method returns. Otherwise the explicit spec is
     * used, then the internal one, and with neither the drawable is left as it is.
     */
    public final void applySupportBackgroundTint() {
        Drawable background = view.getBackground();

        if (background != null) {
            if (internalBackgroundTint != null) {
                if (tmpInfo == null) {
                    tmpInfo = new TintSpec();
                }
                final TintSpec tintInfo = tmpInfo;
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                final ColorStateList tintList = ViewCompatHelper.getBackgroundTintList(view);
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }
                final PorterDuff.Mode mode = ViewCompatHelper.getBackgroundTintMode(view);
                if (mode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = mode;
                }
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableTintManager.tintDrawable(
                            background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            if (backgroundTintInfo != null) {
                DrawableTintManager.tintDrawable(background, backgroundTintInfo, view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                DrawableTintManager.tintDrawable(background, internalBackgroundTint,
                        view.getDrawableState());
            }
        }
    }

    @Nullable
    public final ColorStateList getSupportBackgroundTintList() {
        // Reports only the explicit tint; the internal tint from the resource is never returned
        // here.
        return backgroundTintInfo != null ? (ColorStateList) backgroundTintInfo.tintList : null;
    }

    @Nullable
    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintInfo != null ? (PorterDuff.Mode) backgroundTintInfo.tintMode : null;
    }

    /**
     * Reads attribute index 0 as the background resource and derives the internal tint from it.
     * Index 1 is read as the tint list and index 2 as the tint mode, with null passed as the
     * fallback mode.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        final Context context = view.getContext();
        int[] styleable = Styleables.BACKGROUND_HELPER;
        final StyledAttributes styledAttrs = StyledAttributes.obtain(context, attrs, styleable,
                defStyleAttr);
        final View hostView = view;

        ViewCompatSupport.saveAttributeData(hostView, hostView.getContext(), styleable,
                attrs, (TypedArray) styledAttrs.typedArray, defStyleAttr);

        try {

            if (((TypedArray) styledAttrs.typedArray).hasValue(0)) {
                backgroundResId = ((TypedArray) styledAttrs.typedArray)
                        .getResourceId(0, -1);

                final Context tintContext = view.getContext();
                final ColorStateList tint;
                // Lookups on the shared manager are done while holding its lock.
                synchronized (drawableManager) {
                    tint = drawableManager.resourceManager.getTintList(tintContext,
                            backgroundResId);
                }
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (((TypedArray) styledAttrs.typedArray).hasValue(1)) {

                ViewCompatHelper.setBackgroundTintList(view, styledAttrs.getColorStateList(1));
            }
            if (((TypedArray) styledAttrs.typedArray)
                    .hasValue(2)) {
                ViewCompatHelper.setBackgroundTintMode(view,
                        TintModes.parseTintMode(((TypedArray) styledAttrs.typedArray)
                                .getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so the styled attributes are released even if a lookup throws.
            styledAttrs.recycle();
        }
    }

    public final void clearBackgroundResource() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;

        ColorStateList tintList;
        // With no manager the internal tint is cleared rather than looked up.
        if (drawableManager != null) {
            Context context = view.getContext();
            synchronized (drawableManager) {
                tintList = drawableManager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    public final void setInternalBackgroundTint(@Nullable final ColorStateList tint) {
        // A null tint drops the internal spec entirely; a non-null one is stored with hasTintList
        // set.
        if (tint != null) {
            if (internalBackgroundTint == null) {
                internalBackgroundTint = new TintSpec();
            }
            final TintSpec tintInfo = internalBackgroundTint;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;
        } else {
            internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final void setBackgroundTintList(@Nullable ColorStateList tintList) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintSpec();
        }
        final TintSpec info = backgroundTintInfo;
        info.tintList = tintList;
        // hasTintList is set even for a null list, so the explicit spec is still applied in place
        // of the internal tint unless the view reports its own tint.
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void setBackgroundTintMode(@Nullable final PorterDuff.Mode tintMode) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintSpec();
        }
        final TintSpec info = backgroundTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }
}
