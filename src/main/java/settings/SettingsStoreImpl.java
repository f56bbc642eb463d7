/*
 * Sends a recovery-code request as is, and checks a password reset locally before sending it.
 */
package settings;

import android.util.Patterns;

import api.factory.AuthRepository;

import errors.InvalidCodeException;
import errors.InvalidEmailException;
import errors.InvalidPasswordException;
import errors.PasswordsMismatchException;

import ik.b_2;

/** {@link SettingsStore} over the sign-in server's recovery calls ({@code POST recover}). */
public class SettingsStoreImpl implements SettingsStore {

    private final AuthRepository authRepository;

    public SettingsStoreImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public b_2 requestResetCode(String email) {
        return authRepository.requestRecoveryCode(email);
    }

    @Override
    public b_2 resetPassword(String email, String code, String password, String passwordRepeat) {
        // Checks run in this order and the first failure is returned as an error without calling
        // the server; for example, a valid email with a blank code gives InvalidCodeException even
        // if the passwords differ.
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return b_2.r(new InvalidEmailException());
        }
        if (code == null || code.trim().isEmpty()) {
            return b_2.r(new InvalidCodeException());
        }
        if (password == null || password.isEmpty()) {
            return b_2.r(new InvalidPasswordException());
        }
        // A null repeat never equals a non-empty password, so it counts as a mismatch.
        if (!password.equals(passwordRepeat)) {
            return b_2.r(new PasswordsMismatchException());
        }
        // The code goes out trimmed: " 1234 " is sent as "1234".
        return authRepository.recoverPassword(email, code.trim(), password);
    }
}
