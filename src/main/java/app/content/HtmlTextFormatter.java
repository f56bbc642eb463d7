package app.content;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.ListTagHandler;
import logging.Logger;

/**
 * HTML based text formatter
 */
public class HtmlTextFormatter implements TextFormatter {
    /**
     * Receives the renamed list tags (ol_, ul_, li_) that normalizeParagraphs produces.
     */
    private Html.TagHandler tagHandler;

    /**
     * Null means link taps do nothing; clear() resets it to drop the reference.
     */
    private LinkClickListener linkClickListener;

    public HtmlTextFormatter() {
        tagHandler = new ListTagHandler();
        linkClickListener = null;
    }

    @Override
    public void clear() {
        linkClickListener = null;
    }
    /**
     * Sets the text for a textview
     *
     * @param textView target view
     * @param htmlText - text in html special format
     */
    @Override
    public void setHtmlText(TextView textView, String htmlText) {
        // A null view is ignored. Null or empty text empties the view and leaves its movement
        // method as it was.
        if (textView == null) return;
        if (htmlText == null || htmlText.isEmpty()) {
            textView.setText("");
        } else {
            textView.setText(formatText(htmlText));
            // Without this movement method, the ClickableSpans set up in formatText never receive
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    @Override
    public SpannableStringBuilder formatText(final String htmlText) {
        SpannableStringBuilder result;
        // Null or empty input yields an empty builder, which still goes through the emoji step
        // below.
        if (htmlText == null || htmlText.isEmpty()) {
            result = new SpannableStringBuilder("");
        } else {
            String normalized = normalizeParagraphs(htmlText);
            Spanned spanned = fromHtml(normalized);
            // Drops trailing newlines left by closing block tags, so the text does not end in
            // blank lines.
            CharSequence trimmed = trimTrailingNewlines(spanned);

            SpannableStringBuilder builder = new SpannableStringBuilder(trimmed);
            // The spans are fetched into an array before the loop, so replacing them while
            // iterating is allowed.
            URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);

            for (URLSpan srcSpan : spans) {
                replaceUrlSpan(builder, srcSpan);
            }
            result = builder;
        }

        // Emoji processing runs only when the load state equals 1; otherwise the builder is
        // returned unchanged.
        return (emoji.EmojiCompat.get().getLoadState() == 1)
                ? (SpannableStringBuilder) emoji.EmojiCompat.get().process(result)
                : result;
    }

    /**
     * Removes every trailing '\n', e.g. "ab\n\n" becomes "ab"; other trailing whitespace stays.
     * Empty input is returned as is.
     */
    private CharSequence trimTrailingNewlines(CharSequence text) {
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    private Spanned fromHtml(String htmlText) {
        Spanned result;
        // On API 24 and above, FROM_HTML_MODE_LEGACY keeps the behaviour of the older overload
        // used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY, null, tagHandler);
        } else {
            result = Html.fromHtml(htmlText, null, tagHandler);
        }
        Logger.debug("Spanned => %s", result);
        return result;
    }

    /**
     * Orders by descending length, e.g. "abc" sorts before "ab".
     */
    private static int compareByLength(String first, String second) {
        return second.length() - first.length();
    }


    /**
     * Puts a ClickableSpan over the same range with the same flags as the URLSpan, so taps reach
     * linkClickListener instead of opening the URL. The link underline is turned off.
     */
    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan srcSpan) {
        int spanStart = builder.getSpanStart(srcSpan);
        int spanEnd = builder.getSpanEnd(srcSpan);
        int flags = builder.getSpanFlags(srcSpan);
        ClickableSpan newSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is read at click time, so one set after formatting still applies;
                // after clear() taps do nothing.
                if (linkClickListener != null) linkClickListener.onLinkClick(srcSpan.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(newSpan, spanStart, spanEnd, flags);
        builder.removeSpan(srcSpan);
    }

    /**
     * Turns empty paragraphs and paragraph tags into line breaks and renames list tags for the tag handler
     */
    public String normalizeParagraphs(String text) {
        Logger.debug("input string = %s", text);
        // Example: "<p/><p/><p>" is one match, a run of two empty paragraphs plus the optional
        // opening tag.
        Pattern pattern = Pattern.compile("(<p>[\\s\\u202F\\u00A0]*</p>|<p/>)+(<p>)?"); // find runs of empty <p> tags, optionally followed by an opening <p>

        Pattern endPattern = Pattern.compile("(<p>[\\s\\u202F\\u00A0]*</p><p>)$");// find an empty paragraph followed by an opening <p> at the end
        // Order matters: edge runs of <p></p> are stripped first, otherwise the next replacement
        // would turn them into leading or trailing <br> lines.
        String cleaned = text
                .replaceAll("(<p></p>)+$", "") // remove ending <p></p>
                .replaceAll("^(<p></p>)+", "") // remove beginning <p></p>
                .replaceAll("(<p></p>)", "<br>") // replace <p></p> to <br>
                .replaceAll("(<p>\\s</p>)", "<br>") // replace <p> </p> to <br>
                .replaceAll("(?<=/p>)(<p></p>)(?=<p>)", "<br>"); // replace <p></p> between a closing </p> and an opening <p> to <br>

        Logger.debug("input string cleared = %s", cleaned);

        Matcher matcher = pattern.matcher(cleaned);

        // longer keys first, so longer runs are replaced before their parts
        Map<String, String> replaces = new TreeMap<>(
                (k1, k2) -> compareByLength(k1, k2)
        );
        Logger.debug("Test = %s", "<br><p>".replaceAll("(<p>)$","<br>"));
        // Replacements are collected during the scan and applied afterwards, so matching always
        // runs on the unchanged cleaned text.
        while (matcher.find()) {
            String from = null;
            String to = null;
            int groupAll = matcher.groupCount();
            Logger.debug("group all  = { " + groupAll + " }");

            // groupCount() excludes group 0 and is 2 for this pattern, so the loop visits groups 0
            // and 1. Group 1 holds the last repeated empty paragraph.
            for (int groupIndex = 0; groupIndex < matcher.groupCount(); ++groupIndex) {
                Logger.debug("Group[" + groupIndex + "] = " + matcher.group(groupIndex));

                if (from == null && groupIndex == 0) from = matcher.group(0);
                if (groupIndex == groupAll - 1 && from != null) {// last group of the match
                    Matcher endMatcher = endPattern.matcher(matcher.group(0));
                    if (from.length() > matcher.group(groupIndex).length()) {// if the whole match is longer than the group, replace the group part with a line break
                        Logger.debug("group group when matcher.length > from = %s", matcher.group(groupIndex));
                        if (endMatcher.find()){ // if the match ends with an empty paragraph and an opening <p>, the trailing <p> becomes a line break too
                            Logger.debug( "text  Matcher found  before = %s", matcher.group(groupIndex));
                            // Example: from "<p>  </p><p>" with group 1 "<p>  </p>" becomes
                            // "<br><p>", then "<br><br>".
                            to = from.replaceFirst(matcher.group(groupIndex), "<br>").replaceAll("(<p>)$","<br>");
                            Logger.debug( "text  Matcher found  after = %s", to);

                        }else {
                            Logger.debug( "text  Matcher NOT found  before = %s", matcher.group(groupIndex));
                            // Only the first occurrence of the last repeated group becomes <br>;
                            // the rest of the run is left for the final cleanup.
                            to = from.replaceFirst(matcher.group(groupIndex), "<br>");// replace the first occurrence of the group in the whole match with <br>
                            Logger.debug( "text  Matcher NOT found  after = %s", to);

                        }
                        Logger.debug("group from = {" + from + "} replace  = { " + to + " }");
                    } else {
                        Logger.debug("group when matcher.length < from  = %s", matcher.group(groupIndex));
                        // The whole match is one empty paragraph, e.g. "<p/>", so it becomes a
                        // single <br>.
                        to = "<br>";
                        Logger.debug("group from = {" + from + "} replace  = { <br> }");
                    }
                }
                if (from != null && to != null) replaces.put(from, to); // remember the replacement for this match

            }
        }
        Logger.debug("All replaces  = { " + replaces + " }");
        for (Map.Entry<String, String> entry : replaces.entrySet()) {
            // Keys are used as regex patterns; they consist only of tag characters and whitespace,
            // which carry no regex meaning.
            cleaned = cleaned.replaceAll(entry.getKey(), entry.getValue());
        }
        // Final pass: newlines become <br> so they survive HTML parsing, and every remaining
        // opening <p> is dropped, so no <p> reaches Html.fromHtml.
        cleaned = cleaned.replace("\n", "<br>") // replace newlines with line break tags
                .replaceAll("(<p>\\s*</p>)+", "<br>") // exclude empty or spaces tags
                .replaceAll("(<p></p>)", "<br>") //replace empty <p></p> to <br>
                .replaceAll("(<p>)+", "") // exclude rest <p> tags
                .replaceAll("(<p/>)+", "<br>") //replace self closing tags to <br>
                .replace("</p>", "<br>") // replace closing tags left to <br>
                .replace("</ol>", "<ol_enc>").replace("<ol>", "<ol_>") // rename list tags for the tag handler
                .replace("<li>", "<li_>").replace("</li>", "</li_>")
                .replace("<ul>", "<ul_>").replace("</ul>", "<ul_enc>");

        return cleaned;
    }
}
