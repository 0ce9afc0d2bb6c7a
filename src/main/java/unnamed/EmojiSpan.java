/*
 * Draws one emoji glyph in place of text, using a typeface and char array held by the rasterizer's
 * GlyphRepository. getSize reads the font's line height and glyph sizes from the rasterizer's
 * metadata, then caches a scale and a pixel width. draw uses the cached width for any background
 * fill, so the layout must call getSize before draw. When other character styles cover the span, a
 * reused TextPaint copy carries their effects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Scratch metrics reused by every getSize call, so measuring allocates nothing.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final EmojiRasterizer rasterizer;
    /**
     * Holds the pixel width set by getSize and read by draw for the background rectangle; it stays
     * -1 until the first measure.
     */
    public short spanWidth = -1;
    /**
     * Created on first need and reused afterward as the styled copy of the incoming paint.
     */
    public TextPaint textPaint;
    /**
     * Ratio of font line height to the glyph's metadata height, recomputed on each getSize.
     */
    public float scale = 1.0f;

    public EmojiSpan(EmojiRasterizer rasterizer) {
        NullChecks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        EmojiRasterizer rasterizer = this.rasterizer;
        TextPaint textPaint2 = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) charSequence).getSpans(i, i2, CharacterStyle.class);
            // Other character styles are applied to a copy of the paint; this span alone uses the paint as given.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                TextPaint textPaint3 = this.textPaint;
                if (textPaint3 == null) {
                    textPaint2 = new TextPaint();
                    this.textPaint = textPaint2;
                } else {
                    textPaint2 = textPaint3;
                }
                textPaint2.set(paint);
                for (CharacterStyle updateDrawState : spans) {
                    updateDrawState.updateDrawState(textPaint2);
                }
            }
        }
        // With no other styles, a TextPaint argument is used directly, so its background colour
        // still applies.
        if (textPaint2 == null && (paint instanceof TextPaint)) {
            textPaint2 = (TextPaint) paint;
        }
        // A nonzero bgColor is filled as a rectangle spanWidth wide from x and from top to bottom,
        // then the colour and style are put back so the paint is left as found.
        if (textPaint2 != null && textPaint2.bgColor != 0) {
            float f2 = ((float) this.spanWidth) + f;
            int color = textPaint2.getColor();
            Paint.Style style = textPaint2.getStyle();
            textPaint2.setColor(textPaint2.bgColor);
            textPaint2.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, (float) i3, f2, (float) i5, textPaint2);
            textPaint2.setStyle(style);
            textPaint2.setColor(color);
        }
        EmojiRegistry.get();
        float f3 = (float) i4;
        Paint drawPaint = textPaint2;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        GlyphRepository repository = rasterizer.repository;
        Object e = repository.typeface;
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface((Typeface) e);
        // Two chars are drawn from the repository array, starting at index times two; index 3
        // draws chars 6 and 7. The typeface is swapped in only for this call.
        canvas.drawText((char[]) repository.chars, rasterizer.index * 2, 2, f, f3, drawPaint);
        drawPaint.setTypeface(typeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // Font height is the absolute ascent-to-descent distance; ascent -40 and descent 10 give
        // 50.
        float fontHeight = ((float) Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent)) * 1.0f;
        MetadataTable metadata = this.rasterizer.getMetadata();
        int heightOffset = metadata.fieldOffset(14);
        // Scale is font height over the short stored for field 14; a height of 50 over a stored
        // 100 gives 0.5.
        this.scale = fontHeight / ((float) (heightOffset != 0 ? ((ByteBuffer) metadata.buffer).getShort(heightOffset + metadata.position) : 0));
        MetadataTable metadata2 = this.rasterizer.getMetadata();
        int heightOffset2 = metadata2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) metadata2.buffer).getShort(heightOffset2 + metadata2.position);
        }
        MetadataTable metadata3 = this.rasterizer.getMetadata();
        int widthOffset = metadata3.fieldOffset(12);
        // Width is the field-12 short times scale, truncated to a short; a scale of 0.5 and a
        // stored 72 give 36.
        this.spanWidth = (short) ((int) (this.scale * ((float) (widthOffset != 0 ? ((ByteBuffer) metadata3.buffer).getShort(widthOffset + metadata3.position) : 0))));
        // When the caller passes metrics, they receive the font's values, so the line keeps the
        // text's ascent and descent.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.spanWidth;
    }
}
