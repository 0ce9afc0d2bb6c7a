/*
 * Acts as a Drawable in two modes chosen by the constructor. Kind 0 draws and outlines the
 * backgrounds of an ActionBarContainer, and kind 1 paints the whole canvas with a Paint held in
 * target. Every override switches on kind and casts target to the matching type. The no-argument
 * constructor leaves target null, so a Paint must be assigned before draw, setAlpha or
 * setColorFilter run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerDrawable extends Drawable {
    public final int kind;

    public Object target;

    public ContainerDrawable() {
        kind = 1;
    }

    public ContainerDrawable(ActionBarContainer abc) {
        kind = 0;
        target = abc;
    }

    private void setAlphaNoOp(final int alpha) {
    }

    private void setColorFilterNoOp(final ColorFilter cf) {
    }

    @Override
    public final void draw(final Canvas c) {
        // In mode 0, when h is true only g is drawn; otherwise e is drawn first and f is drawn
        // over it only when i is true. Null drawables are skipped.
        switch (kind) {
            case 0:
                ActionBarContainer abc = (ActionBarContainer)target;

                Drawable background;
                if (abc.h) {
                    background = abc.g;
                    if (background != null) {
                        background.draw(c);
                    }
                } else {
                    background = abc.e;
                    if (background != null) {
                        background.draw(c);
                    }
                    background = abc.f;
                    if (background != null && abc.i) {
                        background.draw(c);
                    }
                }
                return;
            default:
                break;
        }

        Paint p = (Paint)target;
        c.drawPaint(p);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Mode 0 drops alpha requests, and color filter requests likewise; mode 1 stores them in
        // the Paint, where they take effect on the next draw.
        switch (kind) {
            case 0:
                return;
            default:
                break;
        }

        Paint p = (Paint)target;
        p.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        switch (kind) {
            case 0:
                return;
            default:
                break;
        }

        Paint p = (Paint)target;
        p.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Mode 0 returns 0, the value of PixelFormat.UNKNOWN; mode 1 reports OPAQUE.
        switch (kind) {
            case 0:
                return 0;
            default:
                return PixelFormat.OPAQUE;
        }
    }

    @Override
    public void getOutline(final Outline outline) {
        // Mode 1 uses the default Drawable outline. Mode 0 copies the outline of the drawable that
        // draw paints first (g when h is true, else e) and leaves the outline untouched when that
        // drawable is null.
        switch (kind) {
            case 0:
                break;
            default:
                super.getOutline(outline);
                return;
        }

        ActionBarContainer abc = (ActionBarContainer)target;
        if (abc.h) {
            if (abc.g != null) {
                abc.g.getOutline(outline);
            }
        } else {
            Drawable d = abc.e;
            if (d != null) {
                d.getOutline(outline);
            }
        }
    }
}
