/*
 * Collects StaticLayout settings with defaults (normal alignment, unlimited lines, spacing
 * multiplier 1, padding on) and turns them into a layout in build. build reads the fields and
 * writes some back, so text, end and alignment can differ between calls on the same builder.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public boolean rtl;
    public int end;
    public CharSequence text;
    public final int width;
    public final TextPaint paint;
    public int maxLines;
    public float lineSpacing;
    public int hyphenationFrequency;
    public boolean includePad;
    public Layout.Alignment alignment;
    public TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = i;
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacing = 1.0F;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }
        CharSequence text = this.text;

        // A negative width is clamped to 0 before it is used for ellipsizing and layout.
        int layoutWidth = Math.max(0, width);
        CharSequence displayText = text;
        TextPaint textPaint = this.paint;
        if (this.maxLines == 1) {
            // Only single-line text is shortened here to fit the width; multi-line text is limited
            // by the builder through setMaxLines and setEllipsize.
            displayText = TextUtils.ellipsize(
                    text,
                    textPaint,
                    layoutWidth,
                    this.ellipsize
            );
        }

        // end is cut to the shortened text: a 40-character string ellipsized to 12 characters
        // leaves end at 12, and it stays 12 on later builds.
        this.end = Math.min(displayText.length(), this.end);
        int endIndex = this.end;
        if (this.rtl && this.maxLines == 1) {
            // Stored in the field, this alignment persists for later builds.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(displayText, 0, endIndex, textPaint, layoutWidth);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) {
            builder.setEllipsize(this.ellipsize);
        }

        builder.setMaxLines(this.maxLines);
        // The multiplier is applied with zero extra spacing, and only when it differs from the
        // default.
        if (this.lineSpacing != 1.0F) {
            builder.setLineSpacing(0.0F, this.lineSpacing);
        }

        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }

        return builder.build();
    }
}
