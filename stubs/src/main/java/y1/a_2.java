package y1;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for ButterKnife's butterknife.internal.Utils under its shipped obfuscated name (y1.a_2); each member hands
 * on to the real Utils (a final class, so wrapped).
 */
public final class a_2 {

    private a_2() {
    }

    /** findOptionalViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /** findRequiredView */
    public static View c(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
