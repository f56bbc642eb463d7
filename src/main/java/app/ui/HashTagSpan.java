package app.ui;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable hashtag inside a text: drawn in the given color without underline; a click hands
 * the hashtag's text (with its leading symbol) to the listener.
 */
public class HashTagSpan extends ClickableSpan {

    public interface ClickListener {
        void onHashTagClick(String hashTag);
    }

    private final int color;
    private final ClickListener listener;

    public HashTagSpan(int color, ClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener == null || !(widget instanceof TextView)) {
            return;
        }
        CharSequence text = ((TextView) widget).getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        int start = spanned.getSpanStart(this);
        int end = spanned.getSpanEnd(this);
        if (start >= 0 && end > start) {
            listener.onHashTagClick(spanned.subSequence(start, end).toString());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
