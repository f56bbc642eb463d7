package com.facebook.stetho;

/**
 * Stand-in for Stetho's generated R class (Stetho isn't served). The shipped code named some
 * merged resource ids through Stetho's R; in an app all libraries' R classes carry the app's
 * merged values, so each id hands on to the app's own R.
 */
public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int image = ru.oblezo.bmwstart.R.id.image;
        public static final int text = ru.oblezo.bmwstart.R.id.text;
        public static final int title = ru.oblezo.bmwstart.R.id.title;
    }
}
