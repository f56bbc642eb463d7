/*
 * Base view model for the app. It holds injected analytics, error logging and a study repository.
 * It turns owner lifecycle events into create and destroy hooks, publishes one-off results through
 * a single live event, and keeps every subscription in one disposable container that is cleared
 * with the view model. mapError turns any failure into something a screen can show: the error
 * itself, an AuthStatus value or an error detail.
 */
package com.oblezo.delivery.common.android;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import api.response.ErrorInfo;

import errors.ErrorType;
import auth.PresentableException;

import retrofit2.HttpException;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.screens.authentify.AuthStatus;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.content.FeedItemType;

import domainerrors.DomainError;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import app.events.SingleLiveEvent;

import ik.n_2;

import app.network.interceptors.NoConnectionException;

import app.network.ApiException;
import app.network.NetworkException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class SkillcupViewModel extends d0_2 implements androidx.lifecycle.LifecycleEventObserver {

    /**
     * Shared by addDisposable, clearDisposables and p, so clearing here also drops subscriptions
     * that subclasses added.
     */
    protected final mk.b_2 disposables = new mk.b_2();

    protected AnalyticsTracker analytics;
    protected ErrorCallback errorLogger;

    protected ReportFactory reportFactory;

    private final SingleLiveEvent<Object> resultLiveData = new SingleLiveEvent<>();
    protected ForwardingStudyStore repository;

    public SkillcupViewModel() {
        // The constructor hands itself to the app component's inject; none of the fields below are
        // assigned anywhere else in this class.
        SkillcupApp.getAppComponent().inject(this);
    }

    public final void trackScreen(String screen) {
        analytics.trackSimpleEvent(screen);
    }

    @SafeVarargs
    public final void trackEvent(String action, Pair<String, String>... content) {
        analytics.trackEvent(action, content);
    }

    protected void postResult(Object result) {
        resultLiveData.n(result);
    }

    public void sendReport(BasicReport report) {
        repository.saveReport(report);
    }

    public n_2<Boolean> observeOnline() {
        return repository.observeOnline();
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Only ON_CREATE and ON_DESTROY reach the hooks; every other lifecycle event is ignored.
        switch (event) {
            case ON_CREATE:
                onLifecycleCreate(source);
                break;
            case ON_DESTROY:
                onLifecycleDestroy(source);
            default:
                break;
        }
    }

    @Override
    protected void p() {
        // Disposes the container before handing over to super.p().
        disposables.d();
        super.p();
    }


    protected void onLifecycleCreate(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    protected void onLifecycleDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    public void addDisposable(mk.c_2 disposable) {
        disposables.b(disposable);
    }

    /** The same for a plain RxJava disposable (most view models subscribe with the real library). */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.b(disposable);
    }


    public void clearDisposables() {
        disposables.d();
    }

    public void recordAction(String jsonView, String stringView) {
        repository.recordAction(jsonView, stringView);
    }

    public void saveSource(FeedItemType fromSection, String source) {
        // A null section is dropped, so nothing is saved for cards whose source could not be
        // worked out.
        if (fromSection == null) {
            return;
        }
        repository.saveSource(fromSection, source);
    }

    public LiveData<Object> getResults() {
        return resultLiveData;
    }

    /**
     * Checks run in a fixed order and the first match wins. Only errors that no earlier branch
     * handles reach errorLogger, so auth, connection and HTTP failures are never logged.
     */
    protected Object mapError(Throwable error) {
        if (error instanceof PresentableException) {
            return error;
        }
        if (error instanceof ErrorType) {
            ErrorType errorType = (ErrorType) error;
            if (errorType.getKind() == ErrorType.Kind.USER_BLOCKED) {
                return AuthStatus.USER_IS_BLOCKED;
            }
            if (errorType.getKind() == ErrorType.Kind.ATTEMPTS_EXCEEDED) {
                return AuthStatus.ATTEMPTS_EXCEEDED;
            }
            if (errorType.getKind() == ErrorType.Kind.TOKEN_EXPIRED) {
                return AuthStatus.TOKEN_EXPIRED;
            }
            if (errorType.getKind() == ErrorType.Kind.TOKEN_ALREADY_USED) {
                return AuthStatus.REFRESH_TOKEN_ALREADY_USED;
            }
            // Compares the kind against an ErrorCode constant rather than a Kind constant like the
            // checks above.
            if (errorType.getKind() == ErrorType.ErrorCode.INVALID_CREDENTIALS) {
                return AuthStatus.INVALID_CREDENTIALS;
            }
            return AuthStatus.FAILED;
        }
        if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
            return AuthStatus.NO_CONNECTION;
        }

        if (error instanceof ApiException) {
            ErrorInfo.ErrorDetail error1 = ((ApiException) error).getErrorDetail();

            // Uses the server's error detail only when it has a message; otherwise the result is
            // FAILED.
            return error1 == null || error1.getMessage() == null ? AuthStatus.FAILED : error1;
        }

        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            // Example: a 503 gives INTERNAL_ERROR, while a 404 or a 401 gives FAILED.
            if (code >= 500) {
                return AuthStatus.INTERNAL_ERROR;
            }
            return AuthStatus.FAILED;
        }

        if (error instanceof NetworkException && error.getCause() != null
                && error.getCause() instanceof NoConnectionException) {
            return AuthStatus.NO_CONNECTION;
        }

        // The same kind mapping as above for an ErrorType wrapped in a network error, except that
        // there is no invalid-credentials case.
        if (error instanceof NetworkException && error.getCause() != null
                && error.getCause() instanceof ErrorType) {
            ErrorType errorType = (ErrorType) error.getCause();
            if (errorType.getKind() == ErrorType.Kind.USER_BLOCKED) {
                return AuthStatus.USER_IS_BLOCKED;
            }
            if (errorType.getKind() == ErrorType.Kind.ATTEMPTS_EXCEEDED) {
                return AuthStatus.ATTEMPTS_EXCEEDED;
            }
            if (errorType.getKind() == ErrorType.Kind.TOKEN_EXPIRED) {
                return AuthStatus.TOKEN_EXPIRED;
            }
            if (errorType.getKind() == ErrorType.Kind.TOKEN_ALREADY_USED) {
                return AuthStatus.REFRESH_TOKEN_ALREADY_USED;
            }
            return AuthStatus.FAILED;
        }

        errorLogger.accept(error);

        // After logging, known domain errors are returned as they are; anything else becomes
        // INTERNAL_ERROR.
        if (error instanceof DomainError.KnownError) {
            return error;
        }
        return AuthStatus.INTERNAL_ERROR;
    }
}
