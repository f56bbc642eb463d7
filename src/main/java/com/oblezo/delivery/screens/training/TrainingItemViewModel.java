/*
 * Backs the screen for one training item once bind supplies it. It syncs that item's progress,
 * reads and toggles its favorite state through progressRepository, shares the item when it allows
 * sharing, and reports start and close events with timing and scores. bind must come before
 * shareItem, loadItem, getCheckCounts and loadCheckState, which use trainingItem without a null
 * check. The favorite toggle relies on checkedFlag, and only getCheckCounts keeps that flag
 * current, through applyCheckCount. The timing and score fields are set by trackStartTraining, the
 * setters or restoreState, and are read in onCleared.
 */
package com.oblezo.delivery.screens.training;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import blocking.BlockReason;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import app.content.FeedItemType;

import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;
import app.engagement.TrainingLoader;

import ik.d_2;
import ik.f_2;
import ik.n_2;
import ik.t_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mk.c_2;

import ml.l_2;

import app.reports.ReportSync;

public class TrainingItemViewModel extends SkillcupViewModel {
    private final TrainingLoader trainingRepository;
    private final ShareGateway shareRepository;
    private final FavoriteRepository progressRepository;
    private final ReportSync sessionRepository;
    /**
     * Last favorite state and count written by applyCheckCount.
     */
    private final AtomicBoolean checkedFlag = new AtomicBoolean(false);
    private final AtomicInteger checkCount = new AtomicInteger(0);
    private ShareRequestDispatcher shareDispatcher;
    private TrainingItem trainingItem;
    /**
     * The running progress sync, kept so that the next bind can cancel it.
     */
    private c_2 disposable;

    private long startTime;
    private int resultScore = 0;
    private int finalResult = 0;

    private boolean firstLoad = true;
    /**
     * Never left null: bind replaces a null result with an empty string before analytics use it.
     */
    private String categoryGuid = "";

    public TrainingItemViewModel(ReportSync sessionRepository,
                                 FavoriteRepository progressRepository,
                                 TrainingLoader trainingRepository,
                                 ShareGateway shareRepository) {
        this.sessionRepository = sessionRepository;
        this.progressRepository = progressRepository;
        this.trainingRepository = trainingRepository;
        this.shareRepository = shareRepository;
    }

    /**
     * Without a dispatcher, that is before bind or for an item bind found not shareable, both
     * share getters return the n_2.L() stream instead.
     */
    n_2<BlockReason> getShareStatus() {
        return shareDispatcher != null ? shareDispatcher.getDeepLinkError() : n_2.L();
    }

    n_2<String> getShareErrors() {
        return shareDispatcher != null ? shareDispatcher.getDeepLinkUrl() : n_2.L();
    }

    f_2<Pair<Boolean, Integer>> getCheckCounts() {
        return progressRepository.checkFavorite(trainingItem)
                .C(this::applyCheckCount)
                .P(hl.a_2.c())
                .I()
                .U(1000L, TimeUnit.MILLISECONDS);
    }

    f_2<Integer> fetchCount(
            String guid,
            String filter
    ) {
        return trainingRepository.getTrainingCount(guid, filter);
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * Writes both atomics and returns their values as a pair; progress with count 12 and checked
     * true yields (true, 12).
     */
    private Pair<Boolean, Integer> applyCheckCount(CheckCount progress) {
        checkCount.set(progress.getCount());
        checkedFlag.set(progress.isChecked());
        return new Pair<>(checkedFlag.get(), checkCount.get());
    }

    void logSection(String name) {
        repository.logSection(FeedItemType.TRAINING, name);
    }

    void shareImage() {
        if (trainingItem != null && trainingItem.getImage() != null) {
            repository.shareImage(trainingItem.getImage());
        }
    }

    public void trackStartTraining() {
        startTime = System.currentTimeMillis();
        if (trainingItem != null) {
            trackEvent(
                    "Start Training",
                    Pair.create("Start Training - Category", categoryGuid),
                    Pair.create("Start Training - Name", trainingItem.getGuid()),
                    Pair.create("Start Training - Initial result", String.valueOf(trainingItem.getProgress())));
        }
    }

    /**
     * Any score update, even 0, marks the first load as done.
     */
    public void setResultScore(int resultScore) {
        this.resultScore = resultScore;
        this.firstLoad = false;
    }

    public void setFinalResult(int finalResult) {
        this.finalResult = finalResult;
    }

    void bind(TrainingItem item, String categoryGuid) {
        this.trainingItem = item;
        if (item.isShareable()) {
            this.shareDispatcher =
                    new ShareRequestDispatcher(shareRepository, disposables, 500L, hl.a_2.c());
        }
        // A null category guid becomes an empty string through the check below.
        this.categoryGuid = item.getCategoryGuid() != null ? l_2.x(item.getCategoryGuid()) : null;
        if (this.categoryGuid == null) {
            this.categoryGuid = "";
        }
        // Every bind starts a progress sync for the new item.
        loadProgressFor(item);
    }

    /**
     * This test matches the one bind used when it created shareDispatcher, so a shareable
     * trainingItem always has a dispatcher here.
     */
    void shareItem() {
        if (trainingItem.isShareable()) {
            shareDispatcher.dispatchShareRequest(new ShareContentRequest(
                    trainingItem.getGuid(), IShareable.Type.TRAINING, trainingItem.getLabel()));
        }
    }

    n_2<TrainingItem> loadItem() {
        return trainingRepository.observeTrainings(trainingItem.getGuid());
    }

    /**
     * Picks the opposite of the current state: checked (true) removes the favorite, and unchecked
     * adds it.
     */
    private io.reactivex.CompletableSource loadProgress(Boolean flag) {
        return flag
                ? progressRepository.removeFavorite(trainingItem)
                : progressRepository.addFavorite(trainingItem);
    }

    /**
     * Toggles based on the last checkedFlag value. checkedFlag is not changed here, so the new
     * state only appears through the next getCheckCounts emission.
     */
    void loadCheckState() {
        addDisposable(t_2.t(checkedFlag.get())
                .o(this::loadProgress)
                .D(hl.a_2.c())
                .A(() -> {
                }));
    }

    /**
     * Restores values from a saved state so that onCleared reports the original start time and
     * scores; firstLoad is left as it is.
     */
    public void restoreState(long startTime, int resultScore, int finalResult) {
        this.startTime = startTime;
        this.resultScore = resultScore;
        this.finalResult = finalResult;
    }

    void loadProgressFor(TrainingItem item) {
        // The previous sync is disposed first so that only the latest item's sync runs; errors go
        // to mapError, and completion does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = trainingRepository.syncTrainings(Collections.singletonList(item.getGuid()))
                .D(hl.a_2.c())
                .B(() -> {
                }, this::mapError);
        addDisposable(disposable);
    }

    @Override
    protected void onCleared() {
        // Nothing is reported if bind never ran.
        if (trainingItem != null) {
            long currentTime = System.currentTimeMillis();
            long timeOfWork = currentTime - startTime;
            // Elapsed time is truncated to whole seconds, so 95,500 ms becomes "95".
            String timeInSeconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeOfWork));

            // A full score wins: resultScore 100 with finalResult 80 reports 100, while
            // resultScore 60 with finalResult 80 reports 80.
            int result = (resultScore == 100) ? resultScore : finalResult;

            trackEvent("Close Training",
                    Pair.create("Close Training - Category", categoryGuid),
                    Pair.create("Close Training - Name", trainingItem.getGuid()),
                    Pair.create("Close Training - Initial result", String.valueOf(resultScore)),
                    Pair.create("Close Training - Result", String.valueOf(result)),
                    Pair.create("Close Training - Time", timeInSeconds));
        }
        super.onCleared();
    }

    @Override
    protected void onLifecycleCreate(LifecycleOwner owner) {
        super.onLifecycleCreate(owner);
        // Registers the share dispatcher with the owner's lifecycle, and onLifecycleDestroy
        // removes it; without a dispatcher both methods only make the base call.
        if (shareDispatcher != null) {
            owner.getLifecycle().addObserver(shareDispatcher);
        }
    }

    @Override
    protected void onLifecycleDestroy(LifecycleOwner owner) {
        super.onLifecycleDestroy(owner);
        if (shareDispatcher != null) {
            owner.getLifecycle().removeObserver(shareDispatcher);
        }
    }
}
