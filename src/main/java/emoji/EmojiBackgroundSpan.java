/*
 * Emoji span that draws its glyph from the span's metadata. When EmojiConfig allows it, the glyph
 * sits on a filled rectangle in the configured background color, spanning the span's width and the
 * line from top to bottom.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public final class EmojiBackgroundSpan extends EmojiSpan {

    public EmojiBackgroundSpan(EmojiMetadata metadata) {
        super(metadata);
    }

    /**
     * Created lazily on the first background draw and shared by all instances. The color is read
     * from EmojiConfig only at that moment, so a later change to the color does not reach this
     * paint.
     */
    private static android.graphics.Paint sharedPaint;

    private static android.graphics.Paint getSharedPaint() {
        if (sharedPaint == null) {
            sharedPaint = new TextPaint();
            sharedPaint.setColor(EmojiConfig.getInstance().getBackgroundColor());
            sharedPaint.setStyle(Paint.Style.FILL);
        }

        return sharedPaint;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            android.graphics.Paint paint
    ) {

        // Checked on every draw, so switching the background on or off takes effect on the next
        // redraw.
        if (EmojiConfig.getInstance().shouldDrawBackground()) {
            canvas.drawRect(
                    x,
                    top,
                    x + getWidth(),
                    bottom,
                    getSharedPaint()
            );
        }

        // Drawn after the rectangle so the glyph sits on top. It uses the caller's paint, not the
        // shared one.
        getMetadata().draw(canvas, x, y, paint);
    }

}
