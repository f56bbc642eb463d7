package com.oblezo.delivery.common.android;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import api.ErrorInfo;

import auth.ErrorType;
import auth.PresentableException;

import cn.h_2;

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

public class SkillcupViewModel extends d0_2 implements androidx.lifecycle.l_2 {

    protected final mk.b_2 disposables = new mk.b_2();

    protected AnalyticsTracker analytics;
    protected ErrorCallback errorLogger;

    protected ReportFactory reportFactory;

    private final SingleLiveEvent<Object> resultLiveData = new SingleLiveEvent<>();
    protected ForwardingStudyStore repository;

    public SkillcupViewModel() {
        SkillcupApp.getAppComponent().inject(this);
    }

    public final void trackScreen(String screen) {
        analytics.logScreen(screen);
    }

    @SafeVarargs
    public final void trackEvent(String action, Pair<String, String>... content) {
        analytics.logEvent(action, content);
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
    public void d(androidx.lifecycle.n_2 source, androidx.lifecycle.i_2.b_2 event) {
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
        disposables.d();
        super.p();
    }


    protected void onLifecycleCreate(androidx.lifecycle.n_2 lifecycleOwner) {
    }

    protected void onLifecycleDestroy(androidx.lifecycle.n_2 lifecycleOwner) {
    }

    public void addDisposable(mk.c_2 disposable) {
        disposables.b(disposable);
    }


    public void clearDisposables() {
        disposables.d();
    }

    public void recordAction(String jsonView, String stringView) {
        repository.recordAction(jsonView, stringView);
    }

    public void saveSource(FeedItemType fromSection, String source) {
        if (fromSection == null) {
            return;
        }
        repository.saveSource(fromSection, source);
    }

    public LiveData<Object> getResults() {
        return resultLiveData;
    }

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
            return AuthStatus.FAILED;
        }
        if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
            return AuthStatus.NO_CONNECTION;
        }

        if (error instanceof ApiException) {
            ErrorInfo.ErrorDetail error1 = ((ApiException) error).getDetail();

            return error1 == null || error1.getMessage() == null ? AuthStatus.FAILED : error1;
        }

        if (error instanceof h_2) {
            int code = ((h_2) error).a();
            if (code >= 500) {
                return AuthStatus.INTERNAL_ERROR;
            }
            return AuthStatus.FAILED;
        }

        if (error instanceof NetworkException && error.getCause() != null
                && error.getCause() instanceof NoConnectionException) {
            return AuthStatus.NO_CONNECTION;
        }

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

        if (error instanceof DomainError.KnownError) {
            return error;
        }
        return AuthStatus.INTERNAL_ERROR;
    }
}
