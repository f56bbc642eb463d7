/*
 * Base for two-way converters between Input and Output, plus helpers subclasses use to write
 * values as strings or JSON and read them back. Each name in the encode/convert and
 * decode/convertBack pairs calls its partner, so a subclass that overrides neither side of a pair
 * recurses until StackOverflowError. encodeAll and decodeAll apply the per-item operation to a
 * list and send each failure to the optional ErrorCallback. joinIntArray, joinObjects and
 * joinStrings write semicolon-terminated values that parseIntArray, splitToArray and splitToList
 * read back.
 */
package app.common;

import app.errors.ErrorCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Preconditions;

public abstract class DataConverter<Input, Output> {

    /**
     * Null when the no-argument constructor is used, in which case reportError drops every error.
     */
    private final ErrorCallback errorHandler;

    public DataConverter() {
        this.errorHandler = null;
    }

    public DataConverter(final ErrorCallback errorHandler) {
        this.errorHandler = errorHandler;
    }

    // Half of the converters implement encode/decode, the other half convert/convertBack (and their
    // callers use convertList/convertListBack for encodeAll/decodeAll): each pair is one operation
    // under two names, so each hands on to the other and a converter overrides one of them.
    public Output encode(final Input input) {
        return convert(input);
    }

    public Input decode(final Output output) {
        return convertBack(output);
    }

    public Output convert(final Input input) {
        return encode(input);
    }

    public Input convertBack(final Output output) {
        return decode(output);
    }

    @SuppressWarnings("unchecked")
    public List<Output> convertList(List<? extends Input> list) {
        return encodeAll((List<Input>) list);
    }

    @SuppressWarnings("unchecked")
    public List<Input> convertListBack(List<? extends Output> list) {
        return decodeAll((List<Output>) list);
    }

    /**
     * Reads year-month-day hours:minutes:seconds text in the default time zone as epoch
     * milliseconds; null, unparseable or otherwise failing input all yield 0, and only a
     * ParseException prints a stack trace.
     */
    protected long parseDateTime(final String input) {
        long time = 0;
        try {
            if (input == null) {
                return 0;
            }
            final String pattern = "yyyy-MM-dd HH:mm:ss";
            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            time = format.parse(input).getTime();
        } catch (ParseException exc) {
            exc.printStackTrace();
        } catch (Exception exc) {
            // Skip
        }
        return time;
    }

    /**
     * Like parseDateTime, but a zone must follow the seconds directly, as the z pattern letter
     * expects; null throws NullPointerException from checkNotNull, which runs outside the try,
     * while any parse failure returns 0.
     */
    protected long parseDateTimeWithZone(final String input) {
        Preconditions.checkNotNull(input);
        try {
            final String pattern = "yyyy-MM-dd HH:mm:ssz";
            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.parse(input).getTime();
        } catch (final Exception exc) {
            return 0;
        }
    }

    /**
     * An item whose encode throws is reported and left out, so the result can be shorter than the
     * input and indexes no longer line up; decodeAll handles failures the same way.
     */
    public List<Output> encodeAll(List<Input> list) {
        final List<Output> out = new ArrayList<>();
        for (Input input : list) {
            try {
                out.add(encode(input));
            } catch (final Exception exc) {
                reportError(exc);
            }
        }
        return out;
    }

    public List<Input> decodeAll(List<Output> list) {
        final List<Input> out = new ArrayList<>();
        for (Output output : list) {
            try {
                out.add(decode(output));
            } catch (final Exception exc) {
                reportError(exc);
            }
        }
        return out;
    }

    /**
     * Returns 0 when either value is null or when one is true; when one is false the result is 1
     * if another is true and -1 otherwise, so (false, true) gives 1 while (true, false) gives 0.
     */
    protected int compareBooleans(Boolean one, Boolean another) {
        if (one != null && another != null) {
            if (one) {
                return 0;
            } else {
                return another ? 1 : -1;
            }
        } else {
            return 0;
        }
    }

    protected Stack<String> splitToStack(String s) {
        Preconditions.checkNotNull(s);
        // Values are separated by the U+0019 control character.
        String[] split = s.split(String.valueOf('\u0019'), -1);
        Stack<String> stack = new Stack<>();
        // Arrays.asList wraps the split array, so the reverse happens in place and leaves the
        // first field on top of the stack: for a, U+0019, b the first pop gives a and the next
        // gives b.
        List<String> secretsList = Arrays.asList(split);
        Collections.reverse(secretsList);
        stack.addAll(secretsList);
        return stack;
    }

    /**
     * split's default limit drops the trailing empty field, so "1;2;" from joinIntArray gives [1,
     * 2]; an empty string gives an empty array, and a non-numeric field throws
     * NumberFormatException.
     */
    protected int[] parseIntArray(String s) {
        if (s.isEmpty()) {
            return new int[0];
        }
        String[] splitted = s.split(";");
        int[] result = new int[splitted.length];
        for (int i = 0; i < splitted.length; i++) {
            result[i] = Integer.valueOf(splitted[i]);
        }
        return result;
    }

    protected Object[] splitToArray(String s) {
        if (s.isEmpty()) {
            return new Object[0];
        }
        String[] splitted = s.split(";");
        Object[] result = new Object[splitted.length];
        for (int i = 0; i < splitted.length; i++) {
            result[i] = splitted[i];
        }
        return result;
    }

    /**
     * Returns a mutable ArrayList; because trailing empty fields are dropped, joinStrings of [a,
     * ""] writes "a;;", which reads back as just [a].
     */
    protected List<String> splitToList(String s) {
        if (s.isEmpty()) {
            return new ArrayList<>();
        }
        String[] splitted = s.split(";");
        List<String> result = new ArrayList<>();
        Collections.addAll(result, splitted);
        return result;
    }

    /**
     * Null input, a missing key, malformed JSON or a value getLong cannot convert all return 0, so
     * a stored 0 and a failure look the same.
     */
    protected long readLongField(String json, String key) {
        if (json == null) {
            return 0L;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.has(key) ? jsonObject.getLong(key) : 0L;
        } catch (JSONException exc) {
            // Skip
        }
        return 0L;
    }

    protected String joinIntArray(int[] array) {
        StringBuilder sb = new StringBuilder();
        for (int it : array) {
            sb.append(it);
            sb.append(";");
        }
        return sb.toString();
    }

    protected JsonArray toJsonArray(int[] array) {
        JsonArray json = new JsonArray();
        for (int it : array) {
            json.add(it);
        }
        return json;
    }

    /**
     * True only when the text parses as a JSON object or else a JSON array; a bare number or
     * string gives false.
     */
    protected boolean isJson(String s) {
        try {
            new JSONObject(s);
        } catch (JSONException exc) {
            try {
                new JSONArray(s);
            } catch (JSONException exc2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null or JSON null gives an empty array; a node that is not an array throws
     * ClassCastException.
     */
    protected int[] readIntArray(JsonElement node) {
        if (node == null || node instanceof JsonNull) {
            return new int[0];
        }
        JsonArray jsonArray = (JsonArray) node;
        int[] result = new int[jsonArray.size()];
        int idx = 0;
        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            result[idx] = iterator.next().getAsInt();
            ++idx;
        }
        return result;
    }

    /**
     * String primitives stay strings and any other primitive is read as an int, so ["a", 2] gives
     * {"a", 2}; a nested array or object throws from getAsJsonPrimitive.
     */
    protected Object[] readObjectArray(JsonElement node) {
        if (node == null || node instanceof JsonNull) {
            return new Object[0];
        }
        JsonArray jsonArray = (JsonArray) node;
        Object[] result = new Object[jsonArray.size()];
        int idx = 0;
        for (JsonElement el : jsonArray) {
            result[idx] = el.getAsJsonPrimitive().isString() ? el.getAsString() : el.getAsInt();
            ++idx;
        }
        return result;
    }

    /**
     * Accepts a string holding an array as well: the string "[1,2]" is parsed first and then read
     * as [1, 2].
     */
    protected int[] readIntArrayOrString(JsonElement node) {
        if (node == null || node instanceof JsonNull) {
            return new int[0];
        }
        if (node.isJsonPrimitive()) {
            String elements = node.getAsString();
            node = JsonParser.parseString(elements);
        }
        JsonArray jsonArray = (JsonArray) node;
        int[] result = new int[jsonArray.size()];
        int idx = 0;
        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            result[idx] = iterator.next().getAsInt();
            ++idx;
        }
        return result;
    }

    /**
     * Writes each element's toString, so a null element becomes the text null, which
     * popNullableString maps back to null.
     */
    protected String joinObjects(Object[] in) {
        StringBuilder sb = new StringBuilder();
        for (Object s : in) {
            sb.append(s);
            sb.append(";");
        }
        return sb.toString();
    }

    /**
     * An empty stack throws EmptyStackException.
     */
    protected String popNullableString(Stack<String> stack) {
        String s = stack.pop();
        return s.equals("null") ? null : s;
    }

    protected void reportError(final Exception exc) {
        if (errorHandler != null) {
            errorHandler.accept(exc);
        }
    }

    protected String joinStrings(List<String> in) {
        final StringBuilder sb = new StringBuilder();
        for (final String s : in) {
            sb.append(s);
            sb.append(";");
        }
        return sb.toString();
    }
}
