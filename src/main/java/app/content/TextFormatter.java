package app.content;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Text formatter interface
 */
public interface TextFormatter {

    /**
     * Sets the text for a textview
     * @param textView target view
     * @param htmlText - text in html special format
     */
    void setHtmlText(TextView textView, String htmlText);


    /**
     * Removes the link click listener
     */
    void clear();

    /**
     * Formats input string to spannable string that can be passed to textView with support of custom clickable spans and trailing newlines removed
     *
     * @param htmlText text in html special format
     * @return formatted text
     */
    SpannableStringBuilder formatText(String htmlText);

    /**
     * Sets custom link click listener for replaced url spans
     * @param linkClickListener listener for link clicks
     */
    void setLinkClickListener(LinkClickListener linkClickListener);

    /**
     * Listener for clicks on replaced links
     */
    interface LinkClickListener {
        /**
         * Called with the URL string of the tapped link, taken from the URLSpan that the formatter
         * replaced while parsing the HTML.
         */
        void onLinkClick(String url);
    }
}
