package app.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders HTML lists, which {@link android.text.Html} leaves flat. {@code HtmlTextFormatter} renames the list
 * tags before parsing: {@code <ol_>}/{@code <ul_>} open a list, {@code <ol_enc>}/{@code <ul_enc>} close it and
 * {@code <li_>} is an item. Items get a number or a bullet, indented by nesting depth.
 */
public class ListTagHandler implements Html.TagHandler {

    private static final String INDENT = "    ";
    private static final String BULLET = "\u2022 ";

    /** Open lists, innermost first: the next item number, or -1 for a bulleted list. */
    private final Deque<int[]> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        switch (tag.toLowerCase()) {
            case "ol_":
                if (opening) {
                    lists.push(new int[]{1});
                }
                break;
            case "ul_":
                if (opening) {
                    lists.push(new int[]{-1});
                }
                break;
            case "ol_enc":
            case "ul_enc":
                if (opening && !lists.isEmpty()) {
                    lists.pop();
                    ensureLineBreak(output);
                }
                break;
            case "li_":
                if (opening) {
                    ensureLineBreak(output);
                    for (int i = 1; i < lists.size(); i++) {
                        output.append(INDENT);
                    }
                    int[] list = lists.peek();
                    if (list != null && list[0] > 0) {
                        output.append(String.valueOf(list[0]++)).append(". ");
                    } else {
                        output.append(BULLET);
                    }
                } else {
                    ensureLineBreak(output);
                }
                break;
            default:
                break;
        }
    }

    private static void ensureLineBreak(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
