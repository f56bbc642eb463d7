// Stand-in for androidx.emoji's EmojiSpan (AndroidX Emoji 1.x isn't served), under the name the app's code uses.
package emoji;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A span that replaces an emoji sequence with the app font's glyph, sized to the text's font
 * metrics; subclasses draw it.
 */
public abstract class EmojiSpan extends ReplacementSpan {

    private final Paint.FontMetricsInt tmpFontMetrics = new Paint.FontMetricsInt();
    private final EmojiMetadata metadata;
    private short width = -1;
    private short height = -1;
    private float ratio = 1.0f;

    EmojiSpan(EmojiMetadata metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(tmpFontMetrics);
        int fontHeight = Math.abs(tmpFontMetrics.descent - tmpFontMetrics.ascent);
        ratio = fontHeight * 1.0f / metadata.getHeight();
        height = (short) (metadata.getHeight() * ratio);
        width = (short) (metadata.getWidth() * ratio);
        if (fm != null) {
            fm.ascent = tmpFontMetrics.ascent;
            fm.descent = tmpFontMetrics.descent;
            fm.top = tmpFontMetrics.top;
            fm.bottom = tmpFontMetrics.bottom;
        }
        return width;
    }

    public final EmojiMetadata getMetadata() {
        return metadata;
    }

    final int getWidth() {
        return width;
    }

    final int getHeight() {
        return height;
    }
}
