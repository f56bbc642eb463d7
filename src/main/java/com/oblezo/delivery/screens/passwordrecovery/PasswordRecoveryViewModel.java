/*
 * Drives password recovery in two calls, requestCode and changePassword, and reports progress only
 * by pushing RecoveryState values into a subject that the screen observes through getStates. Each
 * call first emits IN_PROGRESS, then either a success state or, on failure, whatever
 * mapErrorToState derives from the exception and the current RecoveryStep. requestCode checks the
 * e-mail format locally before any request, while changePassword leaves all checks to the reset
 * call.
 */
package com.oblezo.delivery.screens.passwordrecovery;

import android.util.Pair;

import auth.result.ValidationException;
import com.oblezo.delivery.common.android.SkillcupViewModel;

import errors.InvalidCodeException;
import errors.InvalidEmailException;
import errors.InvalidPasswordException;
import errors.PasswordsMismatchException;
import ik.n_2;
import il.b_2;
import app.engagement.WorkspaceManager;
import settings.SettingsStore;
import validation.EmailFormatValidationRule;

import java.net.UnknownHostException;

public class PasswordRecoveryViewModel extends SkillcupViewModel {

    private final WorkspaceManager accountService;
    private final EmailFormatValidationRule emailValidator;
    private final SettingsStore passwordResetter;

    /**
     * This is the class's only output; states are only emitted, never stored or read back here.
     */
    private final b_2<RecoveryState> stateSubject = b_2.g1();

    PasswordRecoveryViewModel(WorkspaceManager accountService,
                              EmailFormatValidationRule emailValidator,
                              SettingsStore passwordResetter) {
        this.accountService = accountService;
        this.emailValidator = emailValidator;
        this.passwordResetter = passwordResetter;
    }

    void requestCode(String email) {
        trackEvent("Restore password", Pair.create("Restore password - Type", "Via Email"));
        stateSubject.d(RecoveryState.IN_PROGRESS);
        // a non-null validation result means the e-mail is malformed
        Object emailValidateResult = emailValidator.validate(email);
        if(emailValidateResult != null) {
            stateSubject.d(RecoveryState.BAD_EMAIL);
        } else {
            // The team lookup for the e-mail and the reset-code request are composed into one
            // pipeline. Completion emits SUCCESS_EMAIL_SENT, and any error is mapped with step
            // REQUEST_CODE. The requestResetCode call itself runs while the pipeline is built,
            // before anything subscribes; only what it returns is composed.
            addDisposable(
                    accountService.loadTeamsForUser(email)
                            .D(hl.a_2.c())
                            .c(passwordResetter.requestResetCode(email))
                            .v(lk.a_2.a())
                            .B(
                                    this::onEmailSent,
                                    this::onEmailSendFailed
                            )
            );
        }

    }

    private void onEmailSent() {
        stateSubject.d(RecoveryState.SUCCESS_EMAIL_SENT);
    }

    private void onEmailSendFailed(Throwable throwable) {
        mapErrorToState(throwable,
                RecoveryStep.REQUEST_CODE,
                RecoveryState.FAILED_EMAIL_SENT
        );
    }

    public n_2<RecoveryState> getStates() {
        return stateSubject.h0();
    }

    /**
     * Mismatched or badly formed passwords reach the screen only as errors from resetPassword,
     * mapped with step SUBMIT_PASSWORD.
     */
    void changePassword(String email, String code, String password, String passwordRepeat) {
        stateSubject.d(RecoveryState.IN_PROGRESS);

        addDisposable(
                passwordResetter.resetPassword(email, code, password, passwordRepeat)
                        .v(lk.a_2.a())
                        .B(
                                this::onPasswordChanged,
                                this::onPasswordChangeFailed
                        )
        );
    }

    private void onPasswordChanged() {
        stateSubject.d(RecoveryState.SUCCESS_CHANGE_PASSWORD);
        trackScreen("Saved new password");
    }

    private void onPasswordChangeFailed(Throwable throwable) {
        mapErrorToState(throwable,
                RecoveryStep.SUBMIT_PASSWORD,
                RecoveryState.FAILED_CHANGE_PASSWORD
        );
    }

    /**
     * The first matching check wins, so the specific exception types are tested before the generic
     * ValidationException. A ValidationException without an error, or any unlisted throwable,
     * falls through to defaultState.
     */
    private void mapErrorToState(Throwable throwable, RecoveryStep step, RecoveryState defaultState) {
        if (throwable instanceof InvalidCodeException) {
            stateSubject.d(RecoveryState.BAD_CODE);
            return;
        } else if (throwable instanceof InvalidEmailException) {
            stateSubject.d(RecoveryState.BAD_EMAIL);
            return;
        } else if (throwable instanceof InvalidPasswordException) {
            stateSubject.d(RecoveryState.BAD_PASSWORD);
            return;
        } else if (throwable instanceof PasswordsMismatchException) {
            stateSubject.d(RecoveryState.PASSWORD_DONT_MATCH);
            return;
        } else if (throwable instanceof ValidationException) {
            ValidationException exception = (ValidationException) throwable;
            if (exception.getError() != null) {
                switch (exception.getError().toReason()) {
                    case INVALID_EMAIL:
                    case INVALID_PHONE:
                        stateSubject.d(RecoveryState.EMAIL_NOT_FOUND);
                        return;
                    case TOO_MANY_ATTEMPTS:
                        // Only TOO_MANY_ATTEMPTS depends on the step: from requestCode it gives
                        // TOO_MANY_RECOVERY_ATTEMPTS_REQUEST_CODE and from changePassword
                        // TOO_MANY_RECOVERY_ATTEMPTS_SUBMIT_PASSWORD, which the activity shows as
                        // different dialogs.
                        switch (step) {
                            case REQUEST_CODE:
                                stateSubject.d(RecoveryState.TOO_MANY_RECOVERY_ATTEMPTS_REQUEST_CODE);
                                break;
                            case SUBMIT_PASSWORD:
                                stateSubject.d(RecoveryState.TOO_MANY_RECOVERY_ATTEMPTS_SUBMIT_PASSWORD);
                                break;
                        }
                        return;
                    case USER_IS_BLOCKED:
                        stateSubject.d(RecoveryState.USER_IS_BLOCKED);
                        return;
                    case INVALID_CODE:
                        stateSubject.d(RecoveryState.BAD_CODE);
                        return;
                    case EXPIRED_CODE:
                        stateSubject.d(RecoveryState.EXPIRED_CODE);
                        return;
                    case INVALID_PASSWORD:
                        stateSubject.d(RecoveryState.BAD_PASSWORD);
                        return;
                    case SHORT_PASSWORD_USER:
                        stateSubject.d(RecoveryState.SHORT_PASSWORD_USER);
                        return;
                    case SHORT_PASSWORD_ADMIN:
                        stateSubject.d(RecoveryState.SHORT_PASSWORD_ADMIN);
                        return;
                    // Any other reason emits FAILED_CHANGE_PASSWORD, whichever step failed,
                    // instead of defaultState.
                    default:
                        stateSubject.d(RecoveryState.FAILED_CHANGE_PASSWORD);
                        return;
                }
            }
        } else if (throwable instanceof UnknownHostException) {
            stateSubject.d(RecoveryState.NO_CONNECTION);
            return;
        }

        // Example: an IllegalStateException ends here as FAILED_EMAIL_SENT when it comes from
        // requestCode, and as FAILED_CHANGE_PASSWORD when it comes from changePassword.
        stateSubject.d(defaultState);
    }

    /**
     * Tells mapErrorToState which call failed; it matters only in the too-many-attempts case.
     */
    public enum RecoveryStep {
        REQUEST_CODE,
        SUBMIT_PASSWORD
    }

    /**
     * These are the values the screen may receive through getStates; the activity reacts to a
     * subset of them in renderState.
     */
    public enum RecoveryState {
        IN_PROGRESS,
        BAD_CODE,
        BAD_EMAIL,
        BAD_PASSWORD,
        PASSWORD_DONT_MATCH,
        FAILED_EMAIL_SENT,
        TOO_MANY_RECOVERY_ATTEMPTS_REQUEST_CODE,
        TOO_MANY_RECOVERY_ATTEMPTS_SUBMIT_PASSWORD,
        USER_IS_BLOCKED,
        SUCCESS_CODE_RESEND,
        SUCCESS_EMAIL_SENT,
        FAILED_CHANGE_PASSWORD,
        SUCCESS_CHANGE_PASSWORD,
        EXPIRED_CODE,
        EMAIL_NOT_FOUND,
        NO_CONNECTION,
        FAILED_PHONE_SENT,
        SUCCESS_PHONE_SENT,
        SHORT_PASSWORD_ADMIN,
        SHORT_PASSWORD_USER,
        BAD_PHONE,
        SUCCESS_EMAIL_CODE,
        SUCCESS_PHONE_CODE
    }
}
