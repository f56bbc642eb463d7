/*
 * Runs the verification-code exchange: sendCode asks the session interactor for a code, and
 * verifyCode submits a code id and code. Each handled outcome becomes a VerificationEvent pushed
 * into vmEvents, which screens read through getEvents. A successful send stores the returned code
 * id in codeId. Errors are narrowed. An HTTP 400 on verify becomes WrongCode, and a
 * ResponseDropIntervalException on send becomes Countdown. Any other error emits nothing.
 */
package com.oblezo.delivery.screens.session.verification;

import session.SessionInteractor;

import retrofit2.HttpException;

import com.oblezo.data.api.responses.ResponseDropIntervalException;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.auth.VerificationCode;

import hl.Schedulers;

import io.reactivex.Observable;

import il.b_2;

import app.verification.VerificationEvent;

public final class VerificationViewModel extends SkillcupViewModel {

    private final b_2<VerificationEvent> vmEvents;
    private final SessionInteractor sessionInteractor;

    /**
     * Holds the id from the latest successful sendCode; it stays empty until one succeeds.
     */
    private String codeId = "";

    public VerificationViewModel(SessionInteractor sessionInteractor) {
        this.sessionInteractor = sessionInteractor;
        this.vmEvents = b_2.g1();
    }

    public void verifyCode(String codeId, String code) {
        addDisposable(
                sessionInteractor.authorize(codeId, code)
                .G(Schedulers.c())
                .x(Schedulers.c())
                .E(this::onAuthorized, this::onAuthorizationError)
        );
    }

    private void onAuthorizationError(Throwable throwable) {
        // Only status 400 maps to WrongCode. Other HTTP codes and non-HTTP throwables leave the
        // screen with no event.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 400) {
                vmEvents.d(VerificationEvent.WrongCode.INSTANCE);
            }
        }
    }

    private void onAuthorized(AuthorizationToken token) {
        vmEvents.d(new VerificationEvent.Authorized(token));
    }

    public void sendCode(String authorizationCode) {
        addDisposable(
                sessionInteractor.requestVerificationCode(authorizationCode)
                        .G(Schedulers.c())
                        .x(Schedulers.c())
                        .E(this::onCodeSent, this::onCodeError)
        );
    }

    private void onCodeError(Throwable throwable) {
        if (throwable instanceof ResponseDropIntervalException) {
            ResponseDropIntervalException e = (ResponseDropIntervalException) throwable;
            // The exception's errors carry the wait before another send; a send interval of 60,
            // for example, is passed on unchanged in Countdown.
            vmEvents.d(new VerificationEvent.Countdown(e.getErrors().getSendInterval()));
        }
    }

    private void onCodeSent(VerificationCode verificationCode) {
        // The id is cached before the event is emitted, so codeId already matches when observers
        // handle CodeSent.
        codeId = verificationCode.getCodeId();
        vmEvents.d(new VerificationEvent.CodeSent(codeId, verificationCode.getSendInterval()));
    }

    public Observable<VerificationEvent> getEvents() {
        return vmEvents.h0();
    }
}
