/*
 * Runs one question round of a duel. The fragment does this with the activity-scoped
 * DuelsViewModel, which supplies the card, the current question, the start time, the time limit
 * and the per-question answer results. initViews fills the header and both players, then calls
 * setUpAnswers, setUpQuestionIndicator and startTimer in that order. Each of these reads the
 * viewModel field assigned earlier in initViews. setUpAnswers picks a list or grid adapter from
 * the question type, loads the answers and routes click events to onAnswerSelected. The
 * answerSubmitted flag lets only the first click per setup reach viewModel.answerQuestion.
 */
package com.oblezo.delivery.screens.duels;

import static com.google.common.base.Preconditions.checkNotNull;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.profile.ProfileViewModel;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.cards.DuelCard;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.view.RxView;

import app.engagement.AnalyticsTracker;

import app.util.InstanceChain;
import app.util.Maybe;

import recycler.ItemAdapter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.android.exoplayer2.util.Util;

import ru.oblezo.bmwstart.R;

public class DuelPlayGameFragment extends BaseFragment {


    @BindView(R.id.image_view_top_bg)
    SimpleDraweeView imageViewTop;

    @BindView(R.id.image_view_back)
    AppCompatImageView imageViewBack;

    @BindView(R.id.text_view_title)
    TextView textViewTitle;

    @BindView(R.id.image_view_player_one)
    SimpleDraweeView imageViewPlayerOne;

    @BindView(R.id.text_view_player_one)
    TextView textViewPlayerOne;

    @BindView(R.id.image_view_player_two)
    SimpleDraweeView imageViewPlayerTwo;

    @BindView(R.id.text_view_player_two)
    TextView textViewPlayerTwo;

    @BindView(R.id.text_view_timer)
    TextView textViewTimer;

    @BindView(R.id.text_view_question)
    TextView textViewQuestion;

    @BindView(R.id.recycler_view_question_indicator)
    RecyclerView recyclerViewQuestionIndicator;

    @BindView(R.id.recycler_view_answers)
    RecyclerView recyclerViewAnswers;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AnalyticsTracker analytics;


    /**
     * Null until initViews assigns it, which is why each helper starts with
     * checkNotNull(viewModel).
     */
    private DuelsViewModel viewModel;

    /**
     * Replaced on every setUpAnswers call, because the row layout depends on whether the current
     * question is TEXT or IMAGE.
     */
    private ItemAdapter<DuelAnswerItem, DuelAnswerItemPreview> answersAdapter;

    /**
     * Built once per fragment instance, since the indicator row layout does not depend on the
     * question type.
     */
    private final ItemAdapter<DuelQuestionResult, DuelQuestionIndicatorPreview> questionIndicatorAdapter =
        new ItemAdapter<>(R.layout.al_item_duel_question_indicator, DuelQuestionIndicatorPreview::new);

    /**
     * Reset to false by setUpAnswers and set to true by the first answer click, so later clicks on
     * the same question are dropped.
     */
    private boolean answerSubmitted;

    /**
     * Injection runs in the constructor, so viewModelFactory and analytics are already set by the
     * time initViews checks and uses them.
     */
    public DuelPlayGameFragment() {
        super(R.layout.al_fragment_duel_play_game);
        SkillcupApp.getAppComponent().inject(this);
    }

    private void setUpAnswers() {
        // Cleared before the new adapter is created, so the new question accepts one fresh click.
        answerSubmitted = false;
        checkNotNull(viewModel);
        textViewQuestion.setText(viewModel.getCurrentQuestion().getQuestion());

        // TEXT answers go in a single-column vertical list, IMAGE answers in a two-column vertical
        // grid; any other type throws before an adapter is attached.
        switch (viewModel.getCurrentQuestion().getQuestionType()) {
            case TEXT:
                answersAdapter = new ItemAdapter<>(R.layout.al_item_test_text_answer, DuelAnswerItemPreview::new);
                recyclerViewAnswers.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case IMAGE:
                answersAdapter = new ItemAdapter<>(R.layout.al_item_test_image_answer, DuelAnswerItemPreview::new);
                recyclerViewAnswers.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
                break;
            default:
                throw new IllegalArgumentException("wtf?");
        }

        recyclerViewAnswers.setAdapter(answersAdapter);

        // Both helpers checkNotNull(answersAdapter), so they must run after the switch above has
        // assigned it.
        loadAnswers();
        observeAnswerClicks();
    }

    private void setUpQuestionIndicator() {
        checkNotNull(viewModel);
        checkNotNull(getActivity());
        // The card's item count is wrapped so buildIndicatorItems can expand it into one indicator
        // entry per question, using the answer results as they are at this moment.
        addSubscription(questionIndicatorAdapter.bindItems(
            Observable.just(viewModel.getDuelCard().getItems().size())
                .flatMap(this::buildIndicatorItems)
                .observeOn(AndroidSchedulers.mainThread())));
        recyclerViewQuestionIndicator.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewQuestionIndicator.setAdapter(questionIndicatorAdapter);
    }

    /**
     * Position i is CORRECT or INCORRECT from answerResults.get(i), and NOT_ANSWERED once i passes
     * the results list. For example, size 5 with results [true, false] gives CORRECT, INCORRECT
     * and then NOT_ANSWERED three times. Results beyond size are ignored.
     */
    private ObservableSource<List<DuelQuestionResult>> buildIndicatorItems(Integer size) {
        List<DuelQuestionResult> items = new ArrayList<>(size);
        List<Boolean> answerResults = viewModel.getAnswerResults();

        for (int i = 0; i < size; i++) {
            if (i >= answerResults.size()) {
                items.add(new DuelQuestionResult(DuelQuestionResult.AnswerResult.NOT_ANSWERED));
            } else if (answerResults.get(i)) {
                items.add(new DuelQuestionResult(DuelQuestionResult.AnswerResult.CORRECT));
            } else {
                items.add(new DuelQuestionResult(DuelQuestionResult.AnswerResult.INCORRECT));
            }
        }

        return Observable.just(items);
    }

    /**
     * The click payload is unused; the parameter only fits the method to the RxView click
     * subscription.
     */
    private void onBackClicked(Object view) {
        getActivity().onBackPressed();
    }

    /**
     * An empty Maybe leaves the player-one views as they were; a present profile shows the avatar
     * and "first last" joined by a space.
     */
    private void showPlayerOneProfile(Maybe<Profile> profileMaybe) {
        if (profileMaybe.isPresent()) {
            imageViewPlayerOne.setImageURI(profileMaybe.get().getAvatar());
            textViewPlayerOne.setText(profileMaybe.get().getFirstName() + " " + profileMaybe.get().getLastName());
        }
    }

    /**
     * Remaining time in milliseconds is startTime + timeLimit - now, and the tick value is not
     * used. For example, start 1,000,000, limit 60,000 and now 1,015,000 leave 45,000 ms, shown as
     * 45 seconds. At zero or below the timer view is hidden, but the interval keeps calling in. A
     * new builder and formatter are made per tick and the formatter is closed afterwards.
     */
    private void updateTimer(long timeLimit, Long tick) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        long diffTime = viewModel.getStartTime() + timeLimit - System.currentTimeMillis();
        if (diffTime > 0) {
            String timerText = Util.getStringForTime(builder, formatter, diffTime);
            textViewTimer.setText(timerText);
        } else {
            textViewTimer.setVisibility(View.GONE);
        }
        formatter.close();
    }

    /**
     * One item per answer, in the answer list's order; each item records whether the question is
     * TEXT, which selects its presentation.
     */
    private static List<DuelAnswerItem> buildAnswerItems(DuelCard.DuelQuestion question, List<DuelCard.DuelAnswer> answerList) {
        List<DuelAnswerItem> items = new ArrayList<>();
        for (DuelCard.DuelAnswer answer : answerList) {
            items.add(new DuelAnswerItem(question.getQuestionType().equals(DuelCard.DuelQuestion.Type.TEXT), answer));
        }

        return items;
    }

    private void onAnswerSelected(DuelAnswerItemPreview.ClickedItem clickedItem) {
        if (answerSubmitted) return;
        answerSubmitted = true;

        // Only the item equal to the clicked answer becomes ANSWERED and all others are reset to
        // NONE; notifyDataSetChanged then redraws every row with its new state.
        for (DuelAnswerItem item : answersAdapter.getItems()) {
            item.setSelectionState(item.equals(clickedItem.getAnswer()) ?
                DuelAnswerItem.SelectionState.ANSWERED : DuelAnswerItem.SelectionState.NONE);
        }

        answersAdapter.notifyDataSetChanged();

        // The adapter position is passed as the answer index; it matches the answers list because
        // buildAnswerItems keeps their order.
        viewModel.answerQuestion(clickedItem.getPosition());
    }

    private static void notImplemented() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Only ClickedItem events are handled; any other event type from the adapter falls through to
     * notImplemented, which throws.
     */
    private void onAnswerEvent(Object event) {
        new InstanceChain(event)

            .ifInstance(DuelAnswerItemPreview.ClickedItem.class, this::onAnswerSelected)

            .runIfNotConsumed(DuelPlayGameFragment::notImplemented);
    }

    public static DuelPlayGameFragment newInstance() {
        return new DuelPlayGameFragment();
    }

    /**
     * Clearing the text avoids a stale value during the first second, since interval emits its
     * first tick after one full period. Ticks come from the computation scheduler and are moved to
     * the main thread before they touch the view.
     */
    private void startTimer(long timeLimit) {
        textViewTimer.setText("");
        addSubscription(Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateTimer(timeLimit, tick)));

    }

    private void loadAnswers() {
        checkNotNull(viewModel);
        checkNotNull(answersAdapter);

        // The question is read once and captured, so the mapping below pairs the answers with this
        // same question object.
        final DuelCard.DuelQuestion question = viewModel.getCurrentQuestion();
        addSubscription(
            answersAdapter.bindItems(
                Observable.just(viewModel.getCurrentQuestion().getAnswers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(answers -> buildAnswerItems(question, answers))));
    }

    private void observeAnswerClicks() {
        checkNotNull(viewModel);
        checkNotNull(answersAdapter);

        addSubscription(answersAdapter.clickEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAnswerEvent));
    }

    @Override
    public void initViews() {
        checkNotNull(getActivity());

        checkNotNull(analytics);

        // Both view models are scoped to the activity, so any fragment in that activity that also
        // asks the activity for DuelsViewModel gets this same instance and its duel state.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DuelsViewModel.class);
        final ProfileViewModel profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);

        checkNotNull(viewModel);
        checkNotNull(profileViewModel);

        addSubscription(RxView.clicks(imageViewBack)
            .subscribe(this::onBackClicked));

        final DuelCard duelCard = viewModel.getDuelCard();
        checkNotNull(duelCard);

        // This screen sends its load event through the injected tracker; the sibling fragments use
        // viewModel.trackEvent instead.
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duel Card " + duelCard.getLabel()));

        textViewTitle.setText(duelCard.getLabel());

        imageViewTop.setImageURI(duelCard.getImageUrl());

        addSubscription(profileViewModel.getProfileStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showPlayerOneProfile));

        imageViewPlayerTwo.setImageURI(viewModel.getOpponentAvatarUrl());
        textViewPlayerTwo.setText(viewModel.getOpponentName());

        // These three steps depend on viewModel, assigned and checked above, so they must stay
        // after it.
        setUpAnswers();
        setUpQuestionIndicator();
        startTimer(viewModel.getTimeLimit());
    }


}
