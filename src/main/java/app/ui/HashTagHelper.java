/*
 * Colors '#'-prefixed words in one attached TextView and, when a click listener is given, makes
 * them clickable. attachTo turns the view's text into a spannable buffer, registers a text watcher
 * and styles the current text; from then on each non-empty change strips the character style spans
 * and re-scans the text. A hashtag runs from '#' up to the next space or whitespace character.
 * HashTagSpan gets this helper as its click listener, and onHashTagClick forwards the tag to the
 * caller's listener.
 */
package app.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class HashTagHelper implements HashTagSpan.ClickListener {
    /**
     * Set once by attachTo; one helper serves only one view.
     */
    private TextView textView;
    private int color;
    private OnHashTagClickListener listener;
    private final List<Character> symbols;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is skipped; there is nothing to scan.
            if (s.length() > 0) {
                HashTagHelper.this.refreshHashTags(s);
            }

        }
    };

    @Override
    public void onHashTagClick(String hashTag) {
        this.listener.onHashTagClick(hashTag);
    }

    private final void refreshHashTags(CharSequence sequence) {
        // Relies on attachTo having set the text with the SPANNABLE buffer type, so this cast
        // holds.
        Spannable spannable = (Spannable) this.textView.getText();
        // Every CharacterStyle span is removed, including ones this helper did not set, so tag
        // ranges from before an edit do not linger.
        Object[] spans = (CharacterStyle[]) spannable.getSpans(0, sequence.length(),
                CharacterStyle.class);
        int spanCount = spans.length;

        for (int index = 0; index < spanCount; ++index) {
            Object span = spans[index];
            spannable.removeSpan(span);
        }

        this.applyHashTags(sequence);
    }

    /**
     * Returns the exclusive end: the first space or whitespace after the '#', or the text length.
     * Checking both methods stops at no-break spaces as well as tabs and line breaks; e.g. in "a
     * #tag b" with begin 2, the loop stops at 6, covering "#tag".
     */
    private final int findHashTagEnd(CharSequence string, int hashTagBegin) {
        int hashTagEnd = hashTagBegin;

        do {
            ++hashTagEnd;
        } while (hashTagEnd < string.length() && !Character.isSpaceChar(string.charAt(hashTagEnd))
                && !Character.isWhitespace(string.charAt(hashTagEnd)));

        return hashTagEnd;
    }

    private final void setHashTagSpan(int hashTagBegin, int hashTagEnd) {
        Spannable spannable = (Spannable) this.textView.getText();
        // Without a listener the tag only gets a color span, so it is not clickable.
        Object span = this.listener == null ? (Object) (new ForegroundColorSpan(this.color)) :
                (Object) (new HashTagSpan(this.color, this));
        spannable.setSpan(span, hashTagBegin, hashTagEnd, 33);
    }

    /**
     * After a tag, i jumps to its end and the loop increment steps over the delimiter, so a '#'
     * inside a word such as "#x#y" does not start a new tag.
     */
    private final void applyHashTags(CharSequence text) {
        int i = 0;

        for (int lastIndex = text.length() - 1; i < lastIndex; ++i) {
            char character = text.charAt(i);
            int hashTagEnd;
            if (character == '#') {
                hashTagEnd = this.findHashTagEnd(text, i);
                this.setHashTagSpan(i, hashTagEnd);
                i = hashTagEnd;
            }
        }

    }

    /**
     * Call once per helper; a second call throws because textView is already set.
     */
    public final void attachTo(TextView editText) {
        if (this.textView != null) {
            throw new RuntimeException("TextView is not null. You need to create a unique HashTagHelper for every TextView");
        } else {
            this.textView = editText;
            this.textView.addTextChangedListener(this.textWatcher);
            // Re-sets the same text as SPANNABLE so later casts to Spannable and setSpan calls
            // work on the view's buffer.
            this.textView.setText((CharSequence) this.textView.getText(), TextView.BufferType.SPANNABLE);
            if (this.listener != null) {
                // LinkMovementMethod delivers touches to clickable spans; it is installed only
                // when a listener exists.
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
                this.textView.setHighlightColor(0);
            }

            // Styles the text already present, since the watcher reacts only to later changes.
            this.applyHashTags(this.textView.getText());
        }
    }

    /**
     * Copies the given symbols into a list; a null array leaves it empty.
     */
    private HashTagHelper(int color, OnHashTagClickListener listener, char... hashTagSymbols) {
        super();
        this.color = color;
        this.listener = listener;
        ArrayList symbolList = new ArrayList();
        this.symbols = (List) symbolList;
        if (hashTagSymbols != null) {
            char[] symbolArray = hashTagSymbols;
            int symbolCount = hashTagSymbols.length;

            for (int index = 0; index < symbolCount; ++index) {
                char c = symbolArray[index];
                this.symbols.add(c);
            }

        }
    }

    public interface OnHashTagClickListener {
        void onHashTagClick(String hashTag);
    }

    public static final class Creator {
        /**
         * Passing null as the symbol array leaves the symbol list empty; a null listener gives
         * color-only tags.
         */
        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener, null);
        }
    }
}
