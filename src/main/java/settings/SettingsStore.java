package settings;

import ik.b_2;

/** Password recovery: the e-mailed reset code and the new password set with it. */
public interface SettingsStore {

    /** Asks the server to e-mail a reset code to the address. */
    b_2 requestResetCode(String email);

    /** Sets a new password with the e-mailed code, after checking the input locally. */
    b_2 resetPassword(String email, String code, String password, String passwordRepeat);
}
