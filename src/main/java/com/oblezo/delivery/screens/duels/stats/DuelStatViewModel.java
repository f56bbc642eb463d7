/*
 * Supplies the duel statistics screens with a games count and two paged lists of DuelGameItem.
 * Each list is built lazily from its own repository source and cached, and each has a boundary
 * callback that loads pages through the repository. Both callbacks share this view model's
 * disposables and one loading subject. Clearing disposables also resets any callback already
 * created.
 */
package com.oblezo.delivery.screens.duels.stats;

import app.engagement.DuelGameRepository;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.DuelsStats;

import hl.a_2;

import ik.f_2;
import ik.n_2;

import il.b_2;

import y0.g_2;
import y0.l_2;

public class DuelStatViewModel extends SkillcupViewModel {

    private DuelGameRepository repository2;
    private f_2<g_2<DuelGameItem>> finishedDuels;
    private f_2<g_2<DuelGameItem>> unfinishedDuels;
    private FinishedDuelsBoundaryCallback finishedCallback;
    private UnFinishedDuelsBoundaryCallback unfinishedCallback;
    /**
     * Both callbacks push TRUE into this when a request starts, and FALSE through their reset
     * action.
     */
    private b_2<Boolean> loadingSubject = b_2.g1();

    public DuelStatViewModel(DuelGameRepository repository2) {
        this.repository2 = repository2;
    }

    /**
     * Created once and reused, so its loading flag and counts carry over across repeated list
     * requests.
     */
    private FinishedDuelsBoundaryCallback getFinishedCallback() {
        if (finishedCallback == null) {
            finishedCallback = new FinishedDuelsBoundaryCallback(repository2,
                    disposables, loadingSubject);
        }
        return finishedCallback;
    }

    private UnFinishedDuelsBoundaryCallback getUnfinishedCallback() {
        if (unfinishedCallback == null) {
            unfinishedCallback =
                    new UnFinishedDuelsBoundaryCallback(repository2, disposables, loadingSubject);
        }
        return unfinishedCallback;
    }

    n_2<Integer> observeGamesCount() {
        // Each stats value is mapped to its games count.
        return repository2.statsStream()
                .W()
                .p0(DuelsStats::getGamesCount)
                .M0(a_2.c());
    }

    f_2<g_2<DuelGameItem>> getFinishedDuels() {
        if (finishedDuels == null) {
            // Page size comes from FinishedDuelsBoundaryCallback.pageSize, the same field that
            // callback uses for its requests, 20.
            finishedDuels =
                    new l_2<>(repository2.gameItemPagingSource(),
                            new g_2.f_2.a_2()
                                    .b(false)
                                    .f(2)
                                    .e(FinishedDuelsBoundaryCallback.pageSize)
                                    .a())
                            .c(getFinishedCallback())
                            .a(ik.a_2.LATEST);
        }
        return finishedDuels;
    }

    f_2<g_2<DuelGameItem>> getUnfinishedDuels() {
        if (unfinishedDuels == null) {
            unfinishedDuels =
                    new l_2<>(repository2.cachedGameItemSource(),
                            new g_2.f_2.a_2()
                                    .b(false)
                                    .f(2)
                                    .e(FinishedDuelsBoundaryCallback.pageSize)
                                    .a())
                            .c(getUnfinishedCallback())
                            .a(ik.a_2.LATEST);
        }
        return unfinishedDuels;
    }

    @Override
    public void clearDisposables() {
        // The parent clears first. Then each callback that exists is reset, which calls d on the
        // shared subscriptions and zeroes that callback's loaded count.
        super.clearDisposables();


        if (finishedCallback != null) {
            finishedCallback.reset();
        }

        if (unfinishedCallback != null) {
            unfinishedCallback.reset();
        }
    }
}
