/*
 * A Throwable whose only state is a password error category read through getType. The no-argument
 * constructor routes through the mask constructor with mask 1, so its category ends up UNKNOWN.
 */
package app.password;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PasswordError2 extends Throwable {

    /**
     * May be null when the one-argument constructor is given null, since that constructor stores
     * its argument unchanged.
     */
    private final PasswordErrorType type;

    static public enum PasswordErrorType {
        OLD_PSWRD, NEW_PSWRD, LESS8, LESS6, UNKNOWN
    }

    public final PasswordErrorType getType() {
        return this.type;
    }

    public PasswordError2(PasswordErrorType type) {
        this.type = type;
    }

    public PasswordError2() {
        this((PasswordErrorType) null, 1, (DefaultConstructorMarker) null);
    }

    // Falls back to UNKNOWN when bit 1 of the mask marks the type as omitted.
    public PasswordError2(PasswordErrorType type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? PasswordErrorType.UNKNOWN : type);
    }
}
