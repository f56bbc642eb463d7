package views;

import android.view.View;

import butterknife.internal.Utils;

/** Finds the views a ButterKnife view binding assigns; hands on to ButterKnife's Utils. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with {@code id} under {@code source}; fails naming {@code who} when it is missing. */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** The view with {@code id} under {@code source}, cast to {@code cls}; fails when missing or of another type. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** The view with {@code id} under {@code source} cast to {@code cls}, or null when there is none. */
    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /** Same as {@link #findRequiredViewAsType}. */
    public static <T> T getViewAsType(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    /** Same as {@link #findOptionalViewAsType}. */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }
}
