/*
 * Shows colleagues' answers to an open-question or survey card in a paged list, and reports how
 * long the screen stayed open. start packs the card, ids, source and start time into Intent
 * extras, which initScreen and onDestroy read back; the constructor fills the injected fields
 * before either runs. initScreen installs the adapter and then subscribes to the comment stream
 * through showComments, and scrolling to the bottom pulls further pages into appendComments. The
 * card's concrete type picks the header text and the analytics wording both on open and on close,
 * and any other card type throws.
 */
package com.oblezo.delivery.screens.openquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import app.ui.binding.OpenQuestionColleaguesBinding;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.comments.CardComment;

import ik.n_2;
import app.engagement.AnalyticsTracker;
import app.engagement.CommentLoader;
import app.engagement.ForwardingStudyStore;
import ru.oblezo.bmwstart.R;
import app.util.InstanceChain;
import app.cardviews.CommentViewHolder;
import yf.l_2;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OpenQuestionColleaguesActivity extends BaseNavigationActivity {

    /**
     * A single adapter serves the first load and every later page; setUpList attaches it to the
     * list.
     */
    private final ItemAdapter<CardComment, CommentViewHolder> adapter =
            new ItemAdapter<>(R.layout.al_item_open_quest_colleagues, CommentViewHolder::new);

    private OpenQuestionColleaguesBinding binding;

    private String taskGuid = null;

    ForwardingStudyStore backNavigator;
    AnalyticsTracker analytics;

    private BasicCard card;
    private boolean fromAddComment = false;
    CommentLoader commentInteractor;

    /**
     * Cleared when a load returns an empty list, which stops the scroll listener from asking for
     * more.
     */
    private boolean hasMoreComments = false;
    /**
     * Null until showComments runs. appendComments adds to this same list, so later pages need the
     * first emission to have arrived and the list it holds to be mutable.
     */
    private List<CardComment> comments;
    private String trainingGuid = null;

    /**
     * Injection runs in the constructor, so analytics, the loader and the back navigator are in
     * place before initScreen or onDestroy use them.
     */
    public OpenQuestionColleaguesActivity() {
        SkillcupApp.getAppComponent().injectOpenQuestionColleaguesActivity(this);
    }

    /**
     * sourceType must not be null, because onDestroy calls name() on it; startTime is the
     * reference point for the reported duration.
     */
    public static void start(Context context, BasicCard card, String trainingId, String taskGuid, NavigationSection sourceType, long startTime, boolean fromAddComment) {
        Intent intent = new Intent(context, OpenQuestionColleaguesActivity.class);
        intent.putExtra("com.oblezo.key_open_question_card", card);
        intent.putExtra("com.oblezo.training_guid", trainingId);
        intent.putExtra("com.oblezo.source_type", sourceType);
        intent.putExtra("com.oblezo.start_time", startTime);
        intent.putExtra("com.oblezo.task_guid", taskGuid);
        intent.putExtra("com.oblezo.from_add_comment", fromAddComment);

        context.startActivity(intent);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = OpenQuestionColleaguesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Serializable card = getIntent().getSerializableExtra("com.oblezo.key_open_question_card");
        // A missing card extra fails here with NullPointerException instead of later in the
        // bindings.
        Objects.requireNonNull(card);
        l_2.k(this.card = (BasicCard) card);
        l_2.k(backNavigator);
        l_2.k(analytics);
        trainingGuid = getIntent().getStringExtra("com.oblezo.training_guid");
        taskGuid = getIntent().getStringExtra("com.oblezo.task_guid");
        fromAddComment = getIntent().getBooleanExtra("com.oblezo.from_add_comment", false);
        addDestroyDisposable(
                ii.a_2.a(binding.imageViewBack)
                        .H0(this::onBackRequested)
        );
        binding.imageTop.setImageURI(this.card.getImageUrl());
        binding.textViewTitle.setText(this.card.getLabel());
        setUpList();
        loadComments();

        // Only OpenQuestionCard and SurveyCard are handled; any other BasicCard subtype reaches
        // rejectUnknownCardOnCreate and throws.
        new InstanceChain(this.card)
                .ifInstance(OpenQuestionCard.class, this::bindOpenQuestionScreen)
                .ifInstance(SurveyCard.class, this::bindSurveyScreen)
                .runIfNotConsumed(OpenQuestionColleaguesActivity::rejectUnknownCardOnCreate);
    }

    private void onBackRequested(Object o) {
        onBackPressed();
    }

    private void bindOpenQuestionScreen(OpenQuestionCard card) {
        binding.textViewType.setText(R.string.sc_open_question_type);
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Open Question Colleagues Answers "+ card.getLabel()));
    }

    private void bindSurveyScreen(SurveyCard card) {
        binding.textViewType.setText(R.string.sc_survey_type);
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Survey Colleagues Answers " +" " + card.getLabel()));
    }

    private static void rejectUnknownCardOnCreate() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Example: 20 shown comments plus a page of 10 leaves 30 in the list and keeps paging on; an
     * empty page adds nothing and sets hasMoreComments to false.
     */
    private void appendComments(List<CardComment> cardComments) {
        this.comments.addAll(cardComments);
        hasMoreComments = !cardComments.isEmpty();
        adapter.setItems(this.comments);
    }

    @Override
    protected void onDestroy() {
        l_2.k(analytics);

        NavigationSection source = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");

        long currentTime = System.currentTimeMillis();
        // Without a start_time extra the default is the current time, so the reported time is 0
        // seconds.
        long startTime = getIntent().getLongExtra("com.oblezo.start_time", System.currentTimeMillis());
        long time = currentTime - startTime;
        // toSeconds truncates: a start at 10 000 ms and a close at 73 500 ms gives 63 500 ms,
        // reported as 63.
        long timeSeconds = TimeUnit.MILLISECONDS.toSeconds(time);

        // This is the same type dispatch as in initScreen, so a card that passed there also gets a
        // close event here.
        new InstanceChain(this.card)
                .ifInstance(OpenQuestionCard.class, openQuestion -> logOpenQuestionClosed(source, String.valueOf(timeSeconds), openQuestion))
                .ifInstance(SurveyCard.class, surveyCard -> logSurveyClosed(source, String.valueOf(timeSeconds), surveyCard))
                .runIfNotConsumed(OpenQuestionColleaguesActivity::rejectUnknownCardOnDestroy);
        super.onDestroy();
    }

    private void logOpenQuestionClosed(NavigationSection source, String timeSeconds, OpenQuestionCard openQuestion) {
        // Initial result and result are always sent as 0 and 100; only the card id, source and
        // time vary.
        analytics.trackEvent("Close Card",
                Pair.create("Close Card - Type", "Open Question"),
                Pair.create("Close Card - Card Id", openQuestion.getGuid()),
                Pair.create("Close Card - Source", source.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(0)),
                Pair.create("Close Card - Result", String.valueOf(100)),
                Pair.create("Close Card - Time", timeSeconds));
    }

    private void logSurveyClosed(NavigationSection source, String timeSeconds, SurveyCard surveyCard) {
        analytics.trackEvent("Close Card",
                Pair.create("Close Card - Type", "Survey"),
                Pair.create("Close Card - Card Id", surveyCard.getGuid()),
                Pair.create("Close Card - Source", source.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(0)),
                Pair.create("Close Card - Result", String.valueOf(100)),
                Pair.create("Close Card - Time", timeSeconds));
    }

    private static void rejectUnknownCardOnDestroy() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Each emission of the observed stream replaces the whole list. The same list object is kept,
     * so later pages append to it.
     */
    private void showComments(List<CardComment> cardComments) {
        this.comments = cardComments;
        hasMoreComments = !cardComments.isEmpty();
        addDestroyDisposable(
                adapter.replaceItems(n_2.o0(cardComments))
        );
    }

    /**
     * Requests a page with the same task, training and card ids as loadComments; results go to
     * appendComments rather than replacing the list.
     */
    private void loadNextComments() {
        l_2.k(commentInteractor);
        addDestroyDisposable(
                commentInteractor.loadComments(taskGuid, trainingGuid, card.getGuid())
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .H0(this::appendComments)
        );
    }

    private void setUpList() {
        binding.recyclerViewColleagues.setAdapter(adapter);
        binding.recyclerViewColleagues.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewColleagues.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at listener creation, so reaching the bottom within two seconds of setUpList
            // does not load anything.
            private long lastLoadTime = System.currentTimeMillis();

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, i.e. at
                // the bottom or when all items fit on screen.
                if (!recyclerView.canScrollVertically(1)) {
                    // at most one page request every two seconds
                    if (System.currentTimeMillis() - lastLoadTime < 2000) {
                        return;
                    }
                    // The timestamp is updated even when no page is requested, so a blocked
                    // attempt also restarts the two-second wait.
                    lastLoadTime = System.currentTimeMillis();
                    if (hasMoreComments) {
                        loadNextComments();
                    }
                }
            }
        });
    }

    private void loadComments() {
        l_2.k(commentInteractor);
        addDestroyDisposable(
                commentInteractor.observeComments(taskGuid, trainingGuid, card.getGuid())
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .H0(this::showComments)
        );
    }

    @Override
    public void onBackPressed() {
        l_2.k(backNavigator);
        // Only a screen opened from the add-comment flow tells the navigator that comments
        // changed.
        if (fromAddComment) {
            backNavigator.notifyCommentsChanged();
        }
        super.onBackPressed();
    }
}
