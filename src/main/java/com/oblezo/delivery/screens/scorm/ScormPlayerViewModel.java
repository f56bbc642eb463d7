/*
 * View model for a SCORM player screen that builds the player's launch URL and tracks when the
 * screen may close. submitCompositeId and setTerminating feed the two inputs that the
 * constructor's chain combines. For each flag, the reports stored for the ids are fetched and any
 * ReportScormCompleted among them is passed to sendReport. A true flag moves the published state
 * from NONE to TERMINATING and then TERMINATED. The constructor subscribes once and hands the
 * subscription to addDisposable.
 */
package com.oblezo.delivery.screens.scorm;

import android.net.Uri;

import app.auth2.TokenProvider;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.reports.ReportScormCompleted;

import ik.j_2;
import ik.n_2;
import ik.t_2;

import il.b_2;

import kotlin.Pair;

import mk.c_2;

import app.report.ReportRepository;

import app.prefs.KeyValueStore;

public final class ScormPlayerViewModel extends SkillcupViewModel {

    private final ReportRepository reportRepository;

    private final TokenProvider tokenProvider;

    private final KeyValueStore keyValueStore;

    /**
     * Written only inside the constructor's chain, at two points, and created holding NONE;
     * observers read it through terminatingState.
     */
    private final il.a_2<TerminationState> _terminatingState;
    private final n_2<TerminationState> terminatingState;

    private final il.a_2<CompositeId> compositeIdSubject;

    private final b_2<Boolean> terminatingSubject;

    private final n_2<Pair<Boolean, ReportScormCompleted>> completionStream;

    public ScormPlayerViewModel(ReportRepository reportRepository, TokenProvider tokenProvider, KeyValueStore keyValueStore) {
        this.reportRepository = reportRepository;
        this.tokenProvider = tokenProvider;
        this.keyValueStore = keyValueStore;

        il.a_2<TerminationState> stateSubject = il.a_2.h1(TerminationState.NONE);
        this._terminatingState = stateSubject;

        n_2<TerminationState> stateObservable = stateSubject.h0();
        this.terminatingState = stateObservable;

        il.a_2<CompositeId> idSubject = il.a_2.g1();
        this.compositeIdSubject = idSubject;

        b_2<Boolean> terminatingFlags = b_2.g1();
        this.terminatingSubject = terminatingFlags;

        // Each terminating flag is paired with the latest id, then the last SCORM completion report is looked up.
        n_2<Pair<Boolean, ReportScormCompleted>> completions = terminatingFlags.d1(idSubject, (isTerminating, ids) -> {
            return new Pair<>(isTerminating, ids);
        }).P0(pair -> {
            // The flag is captured here so the later steps know whether this lookup was asked for
            // as part of closing.
            boolean booleanValue = (Boolean) pair.getFirst();
            CompositeId ids = (CompositeId) pair.getSecond();

            return reportRepository
                    .getReports(ids.getCardId(),
                            ids.getPostId(),
                            ids.getTrainingId(),
                            ids.getTaskId())
                    .y(t_2.t(ml.l_2.f()))
                    .p(list -> {
                        return n_2.e0(list)
                                .P()
                                .j(report -> {
                                    // Other report types for the same ids are dropped, so only
                                    // completion reports go on to be sent.
                                    return report instanceof ReportScormCompleted;
                                })
                                .c(ReportScormCompleted.class);
                    })
                    .g(disposable -> {
                        // A false flag leaves the state unchanged, so a lookup can run without
                        // starting the close.
                        if (booleanValue) {
                            _terminatingState.d(TerminationState.TERMINATING);
                        }
                    })
                    .s(report -> {
                        return new Pair<>(booleanValue, report);
                    })
                    .F(j_2.r(new Pair<>(booleanValue, null)));
        });

        this.completionStream = completions;

        c_2 disposable = completions.M0(hl.a_2.c())
                .u0(lk.a_2.a()).I0(
                pair -> {
                    ReportScormCompleted it = (ReportScormCompleted) pair.getSecond();
                    // The report is null whenever the pair was built without one.
                    if (it != null) {
                        sendReport(it);
                    }
                    // A true flag therefore goes TERMINATING and then TERMINATED, with the report
                    // sent first if one was found; for example, setTerminating(true) followed by a
                    // lookup that finds one ReportScormCompleted sends it, then publishes
                    // TERMINATED.
                    if ((Boolean) pair.getFirst()) {
                        _terminatingState.d(TerminationState.TERMINATED);
                    }
                },
                throwable -> timber.log.Timber.e(throwable, "commitsObservable error"));
        addDisposable(disposable);
    }

    public final String buildLaunchUrl(CompositeId compositeId) {
        // Without a token, both token parameters are appended with a null value.
        AuthorizationToken token = tokenProvider.getToken();
        // The host name kept under this key is sent as the company parameter.
        String store = keyValueStore.getObject("com.oblezo.key_host_name", String.class);
        Uri.Builder scheme = new Uri.Builder()
                .scheme("https")
                .authority("scorm.player.example")
                .appendQueryParameter("refresh_token", token != null ? token.getRefreshToken() : null)
                .appendQueryParameter("access_token", token != null ? token.getAccessToken() : null)
                .appendQueryParameter("company", store)
                .appendQueryParameter("card_id", compositeId.getCardId());

        // The optional ids follow card_id in the order task, training, post. For example, task
        // "t1", no training and post "p2" gives card_id, task_id=t1 and post_id=p2.
        String taskId = compositeId.getTaskId();
        if (taskId != null) scheme.appendQueryParameter("task_id", taskId);
        String trainingId = compositeId.getTrainingId();
        if (trainingId != null) scheme.appendQueryParameter("training_id", trainingId);
        String postId = compositeId.getPostId();
        if (postId != null) scheme.appendQueryParameter("post_id", postId);

        String uri = scheme.build().toString();
        return uri;
    }

    public final n_2<TerminationState> getTerminatingState() {
        return terminatingState;
    }

    public final void setTerminating(boolean terminating) {
        terminatingSubject.d(terminating);
    }

    public final void submitCompositeId(CompositeId compositeId) {
        compositeIdSubject.d(compositeId);
    }

    public enum TerminationState {NONE, TERMINATING, TERMINATED}
}
