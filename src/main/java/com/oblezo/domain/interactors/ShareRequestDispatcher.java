/*
 * Turns share requests into share links while tracking whether a lifecycle owner is resumed.
 * dispatchShareRequest feeds shareRequests. The constructor's pipeline keys requests by id and
 * runs each keyed group through groupRequests, where the time window and the paused state apply,
 * and performShare then calls the share gateway. Each outcome is wrapped as an m_2 and passed to
 * handleShareResult, which sends errors through DeeplinkErrorMapper into deepLinkError and links
 * into deepLinkUrl. resumed gets values only when onStateChanged sees ON_PAUSE or ON_RESUME.
 */
package com.oblezo.domain.interactors;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.content.DeeplinkErrorMapper;
import app.engagement.ShareGateway;

import com.oblezo.domain.entity.ShareContentRequest;

import blocking.BlockReason;

import ik.m_2;
import ik.s_2;
import ik.x_2;

import il.b_2;

import java.util.concurrent.TimeUnit;

import xl.k_2;

public final class ShareRequestDispatcher implements LifecycleEventObserver {

  private final b_2<String> deepLinkUrl;
  private final b_2<BlockReason> deepLinkError;
  private final b_2<ShareContentRequest> shareRequests;
  /**
   * Receives false on pause and true on resume; groupRequests reads it through isPaused.
   */
  private final il.a_2<Boolean> resumed;

  private final ShareGateway shareInteractor;
  private final long timeWindowMillis;
  /**
   * Used twice: by M0 on the whole pipeline and by G on each createShareLink call.
   */
  private final s_2 subscribeScheduler;

  public ShareRequestDispatcher(
      ShareGateway shareInteractor,
      mk.b_2 compositeDisposable,
      long timeWindowMillis,
      s_2 subscribeScheduler
  ) {
    k_2.g(shareInteractor, "shareInteractor");
    k_2.g(compositeDisposable, "compositeDisposable");
    k_2.g(subscribeScheduler, "subscribeScheduler");

    this.shareInteractor = shareInteractor;
    this.timeWindowMillis = timeWindowMillis;
    this.subscribeScheduler = subscribeScheduler;

    b_2<String> deepLinkUrlSubject = b_2.g1();
    k_2.f(deepLinkUrlSubject, "create<String>()");
    deepLinkUrl = deepLinkUrlSubject;

    b_2<BlockReason> deepLinkErrorSubject = b_2.g1();
    k_2.f(deepLinkErrorSubject, "create<BlockReason>()");
    deepLinkError = deepLinkErrorSubject;

    b_2<ShareContentRequest> shareRequestsSubject = b_2.g1();
    k_2.f(shareRequestsSubject, "create<ShareContentRequest>()");
    shareRequests = shareRequestsSubject;

    il.a_2<Boolean> resumedSubject = il.a_2.g1();
    k_2.f(resumedSubject, "create<Boolean>()");
    resumed = resumedSubject;

    // Built once, here. ignoreError is the error callback for this subscription, and the
    // subscription is handed to compositeDisposable.b.
    compositeDisposable.b(shareRequests.f0(
        ShareRequestDispatcher::extractRequestId
    ).Y(
        (el.b_2<String, ShareContentRequest> groupedObserver) -> ShareRequestDispatcher.groupRequests(this, groupedObserver)
    ).M0(
        subscribeScheduler
    ).I0(
        (m_2<String> event) -> ShareRequestDispatcher.handleShareResult(this, event),
        ShareRequestDispatcher::ignoreError
    ));
  }

  private void markPaused() {
    resumed.d(false);
  }

  private void markResumed() {
    resumed.d(true);
  }

  private static final String extractRequestId(
      ShareContentRequest it
  ) {
    k_2.g(it, "it");
    return it.getId();
  }

  /**
   * Takes one id's group and applies t with timeWindowMillis as milliseconds; for example, 300
   * gives t(300, MILLISECONDS). It then combines the group through S0 with resumed passed through
   * O with isPaused, and maps each request to performShare.
   */
  private static final ik.l_2<m_2<String>> groupRequests(
      ShareRequestDispatcher dispatcher,
      el.b_2<String, ShareContentRequest> groupedObserver
  ) {
    k_2.g(dispatcher, "this$0");
    k_2.g(groupedObserver, "groupedObserver");
    return groupedObserver.t(
        dispatcher.timeWindowMillis,
        TimeUnit.MILLISECONDS
    ).S0(
        dispatcher.resumed.O(ShareRequestDispatcher::isPaused)
    ).a0(
        (ShareContentRequest request) -> ShareRequestDispatcher.performShare(dispatcher, request)
    ).P();
  }

  private static final void handleShareResult(
      ShareRequestDispatcher dispatcher,
      m_2<String> result
  ) {
    k_2.g(dispatcher, "this$0");
    Throwable error = result.d();
    // Error and value are each null-checked on their own, so this method does not assume which one
    // a result carries.
    if (error != null) {
      DeeplinkErrorMapper.companion.handleDeeplinkError(
          error,
          dispatcher.deepLinkError
      );
    }
    String value = result.e();
    if (value != null) {
      dispatcher.deepLinkUrl.d(value);
    }
  }

  private static final void ignoreError(Throwable throwable) {
  }

  /**
   * Inverts the flag: false, which ON_PAUSE pushes, yields true.
   */
  private static final boolean isPaused(Boolean it) {
    k_2.g(it, "it");
    return !it;
  }

  private static final x_2<m_2<String>> performShare(
      ShareRequestDispatcher dispatcher,
      ShareContentRequest request
  ) {
    k_2.g(dispatcher, "this$0");
    k_2.g(request, "request");
    // Calls the link gateway once per request with the request's type, id and name. toSuccess maps
    // a link string and toFailure maps a Throwable into the same m_2 type that handleShareResult
    // reads.
    return dispatcher.shareInteractor.createShareLink(
        request.getType(),
        request.getId(),
        request.getName()
    ).G(
        dispatcher.subscribeScheduler
    ).u(
        (String it) -> ShareRequestDispatcher.toSuccess(it)
    ).A(
        (Throwable it) -> ShareRequestDispatcher.toFailure(it)
    );
  }

  private static final m_2<String> toSuccess(String it) {
    k_2.g(it, "it");
    return m_2.c(it);
  }

  private static final m_2<String> toFailure(Throwable it) {
    k_2.g(it, "it");
    return m_2.b(it);
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    k_2.g(source, "source");
    k_2.g(event, "event");
    // Only ON_PAUSE and ON_RESUME act; every other lifecycle event leaves resumed unchanged.
    switch (event) {
      case ON_PAUSE:
        markPaused();
        break;
      case ON_RESUME:
        markResumed();
        break;
    }
  }

  public ik.n_2<BlockReason> getDeepLinkError() {
    // Callers get h0 of the subject, typed as n_2. Values reach this subject only through
    // DeeplinkErrorMapper in handleShareResult.
    ik.n_2<BlockReason> deepLinkError = this.deepLinkError.h0();
    k_2.f(deepLinkError, "deepLinkError.hide()");
    return deepLinkError;
  }

  public ik.n_2<String> getDeepLinkUrl() {
    // Emits a value only when handleShareResult sees a non-null result value.
    ik.n_2<String> deepLinkUrl = this.deepLinkUrl.h0();
    k_2.f(deepLinkUrl, "deepLinkUrl.hide()");
    return deepLinkUrl;
  }

  public final void dispatchShareRequest(
      ShareContentRequest shareContentRequest
  ) {
    k_2.g(shareContentRequest, "shareContentRequest");
    // The only way requests enter: it pushes into shareRequests, from which the constructor's
    // pipeline takes them.
    shareRequests.d(shareContentRequest);
  }
}
