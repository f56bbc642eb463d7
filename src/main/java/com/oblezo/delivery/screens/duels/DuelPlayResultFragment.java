/*
 * Shows the outcome of a finished duel. It reads the same activity-scoped DuelsViewModel the game
 * screen uses, along with the profile for player one. initViews wires back and finish, fills the
 * header and players, then picks the outcome icon, text and opponent score from
 * viewModel.getResult(). It formats the score line from the own correct count and that opponent
 * score, and last builds the per-question indicator row from the stored answer results.
 */
package com.oblezo.delivery.screens.duels;

import static com.google.common.base.Preconditions.checkNotNull;

import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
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
import java.util.List;

import javax.inject.Inject;

import app.util.Maybe;

import recycler.ItemAdapter;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.oblezo.bmwstart.R;

public class DuelPlayResultFragment extends BaseFragment {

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

    @BindView(R.id.text_view_score)
    TextView textViewScore;

    @BindView(R.id.recycler_view_question_indicator)
    RecyclerView recyclerViewQuestionIndicator;

    @BindView(R.id.image_view_result)
    AppCompatImageView imageViewResult;

    @BindView(R.id.text_view_result)
    TextView textViewResult;

    @BindView(R.id.text_view_result_sub)
    TextView textViewResultSub;

    @BindView(R.id.button_finish)
    Button buttonFinish;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in initViews before setUpQuestionIndicator and buildIndicatorItems read it.
     */
    private DuelsViewModel viewModel;

    private final ItemAdapter<DuelQuestionResult, DuelQuestionIndicatorPreview> questionIndicatorAdapter =
        new ItemAdapter<>(R.layout.al_item_duel_question_indicator, DuelQuestionIndicatorPreview::new);

    public DuelPlayResultFragment() {
        super(R.layout.al_fragment_duel_play_result);
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Turns the card's question count into one indicator entry per question; unlike the game
     * screen, the activity is not checked here because initViews has already checked it.
     */
    private void setUpQuestionIndicator() {
        checkNotNull(viewModel);
        addSubscription(questionIndicatorAdapter.bindItems(
            Observable.just(viewModel.getDuelCard().getItems().size())
                .flatMap(this::buildIndicatorItems)
                .observeOn(AndroidSchedulers.mainThread())));
        recyclerViewQuestionIndicator.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewQuestionIndicator.setAdapter(questionIndicatorAdapter);
    }

    /**
     * Same mapping as on the game screen. For example, size 4 with results [true, true, false,
     * true] gives CORRECT, CORRECT, INCORRECT, CORRECT; missing results become NOT_ANSWERED.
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

    private void onBackClicked(Object view) {
        getActivity().onBackPressed();
    }

    /**
     * Finish behaves exactly like back: both delegate to the activity's back handling.
     */
    private void onFinishClicked(Object view) {
        getActivity().onBackPressed();
    }

    private void showPlayerOneProfile(Maybe<Profile> profileMaybe) {
        if (profileMaybe.isPresent()) {
            imageViewPlayerOne.setImageURI(profileMaybe.get().getAvatar());
            textViewPlayerOne.setText(profileMaybe.get().getFirstName() + " " + profileMaybe.get().getLastName());
        }
    }

    public static DuelPlayResultFragment newInstance() {
        return new DuelPlayResultFragment();
    }

    @Override
    public void initViews() {
        checkNotNull(getActivity());

        addSubscription(RxView.clicks(imageViewBack)
            .subscribe(this::onBackClicked));

        addSubscription(RxView.clicks(buttonFinish)
            .subscribe(this::onFinishClicked));

        // The click subscriptions above do not use the view model, so assigning it only here is
        // enough.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DuelsViewModel.class);
        final ProfileViewModel profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);

        checkNotNull(viewModel);
        checkNotNull(profileViewModel);

        final DuelCard duelCard = viewModel.getDuelCard();
        checkNotNull(duelCard);

        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duel Result " + duelCard.getLabel()));

        textViewTitle.setText(duelCard.getLabel());

        imageViewTop.setImageURI(duelCard.getImageUrl());

        addSubscription(profileViewModel.getProfileStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showPlayerOneProfile));

        imageViewPlayerTwo.setImageURI(viewModel.getOpponentAvatarUrl());
        textViewPlayerTwo.setText(viewModel.getOpponentName());

        // Every case either assigns enemyScore or throws, which the final local requires. WON,
        // DRAW and LOSE show the opponent's numeric score and hide the sub-text. COMPLETED shows
        // "?" instead and makes the sub-text visible.
        final String enemyScore;

        switch (viewModel.getResult()) {
            case WON:
                imageViewResult.setImageResource(R.drawable.ic_duel_game_result_win);
                textViewResult.setText(R.string.sc_duel_game_result_win);
                textViewResultSub.setVisibility(View.GONE);
                enemyScore = String.valueOf(viewModel.getOpponentScore());
                break;
            case DRAW:
                imageViewResult.setImageResource(R.drawable.ic_duel_game_result_draw);
                textViewResult.setText(R.string.sc_duel_game_result_draw);
                textViewResultSub.setVisibility(View.GONE);
                enemyScore = String.valueOf(viewModel.getOpponentScore());
                break;
            case LOSE:
                imageViewResult.setImageResource(R.drawable.ic_duel_game_result_lost);
                textViewResult.setText(R.string.sc_duel_game_result_lost);
                textViewResultSub.setVisibility(View.GONE);
                enemyScore = String.valueOf(viewModel.getOpponentScore());
                break;
            case COMPLETED:
                imageViewResult.setImageResource(R.drawable.ic_duel_game_result_completed);
                textViewResult.setText(R.string.sc_duel_game_result_over);
                textViewResultSub.setVisibility(View.VISIBLE);
                enemyScore = "?";
                break;
            default:
                throw new IllegalArgumentException("wtf?");
        }

        // Both scores are passed as strings into the score format resource. For example, 3 correct
        // against an opponent's 2 passes "3" and "2"; a COMPLETED duel with 3 correct passes "3"
        // and "?".
        String score = getContext().getString(
            R.string.sc_duel_game_score, String.valueOf(viewModel.getCorrectCount()), enemyScore);

        textViewScore.setText(score);

        // Runs last, after viewModel has been assigned and checked above.
        setUpQuestionIndicator();
    }

}
