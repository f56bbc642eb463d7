package v5;

import android.widget.TextView;

import app.ui.HashTagHelper;

/**
 * Stand-in for HashTagHelper (com.volokh.danylo.hashtaghelper.HashTagHelper) under its shipped
 * obfuscated name (the library isn't served). The app carries its own copy of that helper,
 * app.ui.HashTagHelper; this hands on to it.
 */
public final class f_2 {

    private final HashTagHelper helper;

    private f_2(HashTagHelper helper) {
        this.helper = helper;
    }

    /** handle(TextView): colours the text's hashtags and makes them clickable */
    public void e(TextView textView) {
        helper.attachTo(textView);
    }

    /** HashTagHelper.Creator */
    public static final class b_2 {
        private b_2() {
        }

        /** create(int color, OnHashTagClickListener) */
        public static f_2 a(int color, HashTagHelper.OnHashTagClickListener listener) {
            return new f_2(HashTagHelper.Creator.create(color, listener));
        }
    }
}
