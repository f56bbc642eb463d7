/*
 * Lets the user pick one of a case card's answers, then marks that answer correct or incorrect
 * once the result is visible. It extends Fragment directly, so it inflates and binds its own
 * layout in onCreateView and keeps its own disposable container, which onDestroy disposes.
 * bindViewModel sets the card image and subscribes to the question text and the answer list. It
 * also subscribes two handlers that receive Pairs built by Pair::create from view-model and
 * adapter streams. Item states live on the CaseAnswerItem objects held by the adapter, so each
 * handler changes them and then calls notifyDataSetChanged.
 */
package com.oblezo.delivery.screens.mycase;

import ak.n_2;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import services.AnalyticsTracker;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.CaseCard;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.ObservableAdapter;

import qf.l_2;

import ru.oblezo.bmwstart.R;

public class CaseSelectAnswerFragment extends Fragment {
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject AnalyticsTracker analytics;

    @BindView(R.id.txt_question) TextView questionText;
    @BindView(R.id.list_answers) RecyclerView answersList;
    @BindView(R.id.drawee_image) SimpleDraweeView imageViewTop;

    private CaseCardViewModel viewModel;
    /**
     * Owned by this fragment: every subscription made in bindViewModel is added here and disposed
     * in onDestroy.
     */
    private final ek.b_2 disposables = new ek.b_2();

    private final ObservableAdapter<CaseAnswerItem, CaseAnswerPreview> answersAdapter =
            new ObservableAdapter<>(R.layout.al_item_case_answer, CaseAnswerPreview::new);

    public CaseSelectAnswerFragment() {
        // Injected at construction so the factory and tracker exist when onCreateView runs.
        SkillcupApp.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity fragmentActivity = getActivity();
        l_2.k(fragmentActivity);
        viewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory).get(CaseCardViewModel.class);

        final View root = inflater.inflate(R.layout.al_fragment_case_select_answer, container, false);
        // Views must be bound before bindViewModel, which writes to questionText and imageViewTop.
        ButterKnife.bind(this, root);

        l_2.k(answersList);
        answersList.setAdapter(answersAdapter);
        answersList.setLayoutManager(new LinearLayoutManager(getContext()));

        bindViewModel();

        return root;
    }

    @Override
    public void onDestroy() {
        l_2.p(!disposables.g());
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Static so bindViewModel can pass it as a method reference; each CaseAnswer becomes one
     * CaseAnswerItem, in the same order.
     */
    private static List toAnswerItems(List<CaseCard.CaseAnswer> answers) {
        final List<CaseAnswerItem> items = new ArrayList<>();

        for (CaseCard.CaseAnswer answer : answers) {
            items.add(new CaseAnswerItem(answer));
        }

        return items;
    }

    private void onAnswerSelected(Pair selectedPair) {
        // Acts only when the first value is true and the second is an AnswerSelection from the
        // adapter; any other event is ignored.
        if (!((Boolean) selectedPair.first)
                || !(selectedPair.second instanceof CaseAnswerPreview.AnswerSelection)) {
            return;
        }

        analytics.track(
            "Loaded Screen",
            Pair.create("Loaded Screen - Title", "Case Answer " + viewModel.getCard().getLabel()));

        final CaseAnswerPreview.AnswerSelection selectedPositionPair = (CaseAnswerPreview.AnswerSelection) selectedPair.second;

        // Single selection: with three answers and the second one tapped, the second becomes
        // SELECTED and the other two become NONE, then the view model is told which answer was
        // chosen.
        for (CaseAnswerItem answerItem : answersAdapter.getItems()) {
            final boolean selected = answerItem.equals(selectedPositionPair.getItem());
            answerItem.setState(selected
                    ? CaseAnswerItem.AnswerState.SELECTED
                    : CaseAnswerItem.AnswerState.NONE);
        }

        answersAdapter.notifyDataSetChanged();
        viewModel.selectAnswer(selectedPositionPair.getItem().getAnswer());
    }

    private void onAnswerResult(Pair resultPair) {
        // Nothing changes until the result is visible.
        if (!((Boolean) resultPair.first)) {
            return;
        }
        analytics.track("Loaded Screen",
                Pair.create("Loaded Screen - Title", "Case Answer Result " + viewModel.getCard().getLabel()));
        for (CaseAnswerItem item : answersAdapter.getItems()) {
            // Only the item whose answer equals the reported result value is updated, to CORRECT
            // or INCORRECT according to isCorrect(); every other item keeps its state.
            if (item.getAnswer().equals(resultPair.second)) {
                item.setState((Boolean) resultPair.first
                        ? item.getAnswer().isCorrect()
                        ? CaseAnswerItem.AnswerState.CORRECT
                        : CaseAnswerItem.AnswerState.INCORRECT
                        : CaseAnswerItem.AnswerState.SELECTED);
            }
        }
        answersAdapter.notifyDataSetChanged();
    }

    private void bindViewModel() {
        l_2.k(questionText);
        l_2.k(viewModel);
        l_2.k(imageViewTop);
        l_2.k(analytics);

        imageViewTop.setImageURI(viewModel.getCard().getImageUrl());

        disposables.a(viewModel.getQuestionText()
                .q0(dk.a_2.a())
                .D0(questionText::setText));

        disposables.a(answersAdapter.bindItems(viewModel.getAnswers()
                .q0(dk.a_2.a())
                .n0(CaseSelectAnswerFragment::toAnswerItems)
        ));

        disposables.a(n_2
                .o(viewModel.getAnswerSelectedStream(), answersAdapter.selections(), Pair::create)
                .q0(dk.a_2.a())
                .D0(this::onAnswerSelected));

        disposables.a(n_2
                .o(viewModel.getResultVisible(), viewModel.getResultAnswerId(), Pair::create)
                .q0(dk.a_2.a())
                .D0(this::onAnswerResult));
    }
}
