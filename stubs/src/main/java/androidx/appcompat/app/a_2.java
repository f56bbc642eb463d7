package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for AppCompat's AlertDialog under its shipped obfuscated name; {@link a_3} is its Builder, whose
 * obfuscated members hand on to the real ones.
 */
public class a_2 extends AlertDialog {

    protected a_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder */
    public static class a_3 extends AlertDialog.Builder {

        public a_3(Context context) {
            super(context);
        }

        public a_3(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** setCancelable */
        public a_3 b(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** setMessage */
        public a_3 e(int messageId) {
            setMessage(messageId);
            return this;
        }

        /** setMessage */
        public a_3 f(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setTitle */
        public a_3 i(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** setView */
        public a_3 j(int layoutResId) {
            setView(layoutResId);
            return this;
        }

        @Override
        public a_3 setPositiveButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public a_3 setNegativeButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        /** show */
        public AlertDialog k() {
            return show();
        }
    }
}
