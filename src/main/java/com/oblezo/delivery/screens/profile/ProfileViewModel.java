package com.oblezo.delivery.screens.profile;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.task.TaskStateCounter;

import ik.n_2;
import ik.t_2;

import il.a_2;

import app.engagement.ProfileInteractor;
import app.engagement.TaskSyncRepository;
import app.engagement.WorkspaceManager;

import ok.g_2;

import validation.EmptyCurrentPasswordException;
import validation.PasswordMismatchException;

import app.password.PasswordError2;

import app.util.Maybe;

import app.state.ValueErrorStateHolder;
import app.state.ValueStateHolder;

/**
 * Reports the password change outcome through errorSubject: true on success, a PasswordError on
 * failure.
 */
public class ProfileViewModel extends SkillcupViewModel {

    private ProfileInteractor userService;
    private WorkspaceManager accountService;
    private TaskSyncRepository taskService;
    private ValueErrorStateHolder<Boolean, PasswordError> errorSubject =
            new ValueErrorStateHolder<>();

    private final a_2<Boolean> passwordChanged;

    public ProfileViewModel(ProfileInteractor userService,
                            WorkspaceManager accountService,
                            TaskSyncRepository taskService) {
        passwordChanged = a_2.g1();
        new ValueStateHolder<>();
        this.userService = userService;
        this.accountService = accountService;
        this.taskService = taskService;
        // passwordChanged is fed from the connectivity stream for the lifetime of this view model.
        addDisposable(repository
                .observeConnectivity()
                .H0(passwordChanged::d));
    }

    private g_2<Throwable> createErrorHandler() {
        return e -> handlePasswordError(e);
    }

    /**
     * Success posts true on the same holder that carries errors, so observers tell the two apart
     * by value or error.
     */
    private void onPasswordChanged() {
        trackScreen("Change Password");
        errorSubject.postValue(true);
    }

    /**
     * Specific exception types are checked first. Anything unrecognised becomes UNKNOWN, so the
     * holder always receives some error.
     */
    private void handlePasswordError(Throwable e) {
        timber.log.Timber.e(e);
        PasswordError error;
        if (e instanceof EmptyCurrentPasswordException) {
            error = PasswordError.EMPTY_CURRENT_PASSWORD;
        } else if (e instanceof PasswordMismatchException) {
            error = PasswordError.PASSWORD_DONT_MATCH;
        } else if (e instanceof PasswordError2) {
            error = getError((PasswordError2) e);
        } else {
            error = PasswordError.UNKNOWN;
        }
        errorSubject.postError(error);
    }

    /**
     * Maps the server-side type onto the screen's error. LESS6 means the user length rule and
     * LESS8 the admin one. Unlisted types become UNKNOWN.
     */
    private PasswordError getError(PasswordError2 e) {
        switch (e.getType()) {
            case LESS6:
                return PasswordError.SHORT_PASSWORD_USER;
            case LESS8:
                return PasswordError.SHORT_PASSWORD_ADMIN;
            case NEW_PSWRD:
                return PasswordError.EMPTY_NEW_PASSWORD;
            case OLD_PSWRD:
                return PasswordError.INVALID_CURRENT_PASSWORD;
            default:
                return PasswordError.UNKNOWN;
        }
    }

    /**
     * The result arrives only through errorSubject; this method returns nothing.
     */
    void changePassword(String oldPass, String newPass, String confirmPassword) {
        addDisposable(userService
                .changePassword(oldPass, newPass, confirmPassword)
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(this::onPasswordChanged, createErrorHandler()));
    }

    ik.b_2 getSyncStatus() {
        return userService
                .syncStatus();
    }

    ValueErrorStateHolder<Boolean, PasswordError> getErrorState() {
        return errorSubject;
    }

    n_2<Boolean> getPasswordChanged() {
        return passwordChanged;
    }

    t_2<TaskStateCounter> getTaskStates() {
        return taskService
                .getTaskStateCounter();
    }

    String getLoginName() {
        return accountService.getHostName();
    }

    String getUserEmail() {
        return userService.getEmail();
    }

    void openHome() {
        repository.openHome();
    }

    void openTask(TaskListFragment.TaskType taskType) {
        repository.openTask(taskType);
    }

    void openFavorites() {
        repository.showFavorites();
    }

    void navigateBack() {
        repository.openProfileSettings();
    }

    public enum PasswordError {
        EMPTY_CURRENT_PASSWORD,
        INVALID_CURRENT_PASSWORD,
        SHORT_PASSWORD_ADMIN,
        SHORT_PASSWORD_USER,
        PASSWORD_DONT_MATCH,
        EMPTY_NEW_PASSWORD,
        NO_CONNECTION,
        SUCCESS,
        UNKNOWN
    }

    ik.b_2 getLogoutAction() {
        yf.l_2.k(userService);
        return userService.logout();
    }

    public n_2<Maybe<Profile>> getProfileStream() {
        yf.l_2.k(userService);
        return userService.observeProfile();
    }
}
