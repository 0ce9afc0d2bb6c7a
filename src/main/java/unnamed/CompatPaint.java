/*
 * Paint subclass whose mode field picks between adjusted and plain behaviour: in mode 0 alpha is
 * clamped and text-locale changes are ignored, while any other mode passes both calls to Paint
 * unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public final int mode;

    public CompatPaint() {
        this.mode = 0;
    }

    public CompatPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void ignoreLocaleList(LocaleList localeList) {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                // Below API 30 the clamped alpha is written into the top byte of the color while
                // the RGB bits are kept; e.g. alpha 300 clamps to 255, turning 0x80FF0000 into
                // 0xFFFF0000.
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    PointF pointF = ColorInterpolator.DEFAULT_POINT;
                    setColor(Math.max(0, Math.min(255, alpha)) << 24 | (color & 16777215));
                    return;
                }
                PointF pointF2 = ColorInterpolator.DEFAULT_POINT;
                super.setAlpha(Math.max(0, Math.min(255, alpha)));
                return;
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList localeList) {
        switch (this.mode) {
            case 0:
                // Mode 0 keeps the current text locales
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }
}
