package df;

import com.google.android.material.badge.BadgeDrawable;

/**
 * Material Components' BadgeDrawable under its shipped obfuscated name: wraps the real
 * com.google.android.material.badge.BadgeDrawable (material 1.2.1 is served; it can't be
 * extended, a bottom navigation view makes it).
 */
public final class a_2 {

    private final BadgeDrawable badge;

    private a_2(BadgeDrawable badge) {
        this.badge = badge;
    }

    /** Wraps a real badge (not a Material member). */
    public static a_2 of(BadgeDrawable badge) {
        return new a_2(badge);
    }

    /** setVisible(boolean) */
    public void J(boolean visible) {
        badge.setVisible(visible);
    }

    /** setNumber(int) */
    public void D(int number) {
        badge.setNumber(number);
    }

    /** setHorizontalOffset(int) */
    public void z(int px) {
        badge.setHorizontalOffset(px);
    }

    /** setVerticalOffset(int) */
    public void G(int px) {
        badge.setVerticalOffset(px);
    }

    /** setBackgroundColor(int) */
    public void x(int color) {
        badge.setBackgroundColor(color);
    }

    /** setBadgeGravity(int) */
    public void y(int gravity) {
        badge.setBadgeGravity(gravity);
    }

    /** setMaxCharacterCount(int) */
    public void C(int count) {
        badge.setMaxCharacterCount(count);
    }
}
