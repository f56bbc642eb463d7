package d1;

import androidx.room.util.StringUtil;

/** Stand-in for Room's StringUtil under its shipped obfuscated name; hands on to it. */
public final class f_2 {

    private f_2() {
    }

    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** newStringBuilder */
    public static StringBuilder b() {
        return StringUtil.newStringBuilder();
    }
}
