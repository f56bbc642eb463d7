/*
 * Shows a case card's question and its answer list, lets the user pick one answer, and recolours
 * the answers once the view model reports a result. onViewCreated gets a CaseCardViewModel scoped
 * to the host activity, so this fragment shares state with the other fragments of that activity.
 * It then calls bindViewModel, which subscribes to the view model's streams. Answer clicks are
 * joined with the feedback-visible stream by Pair::create and go to onAnswerSelected, which marks
 * the chosen item and passes the choice to the view model. The answer-locked and correct-answer
 * streams are joined the same way and go to onAnswerResult.
 */
package com.oblezo.delivery.screens.mycase;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.CaseCard;
import app.ui.binding.SelectAnswerBinding;
import app.engagement.AnalyticsTracker;
import recycler.BaseAdapter;
import ru.oblezo.bmwstart.R;
import yf.l_2;

import java.util.ArrayList;
import java.util.List;

public class CaseAnswersFragment extends Fragment {

    /**
     * Holds every subscription made in bindViewModel until onDestroy disposes it.
     */
    private final mk.b_2 disposables = new mk.b_2();

    /**
     * Each adapter item is a CaseAnswerState, and each row is a CaseAnswerPreview built from the
     * al_item_case_answer layout.
     */
    private final BaseAdapter<CaseAnswerState, CaseAnswerPreview> adapter =

        new BaseAdapter<>( R.layout.al_item_case_answer, CaseAnswerPreview::new );

    /**
     * Package-private so that CaseAnswersFragmentInjector can assign it.
     */
    ViewModelProvider.Factory viewModelFactory;

    AnalyticsTracker analytics;

    private CaseCardViewModel viewModel;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private SelectAnswerBinding binding = null;

    public CaseAnswersFragment() {
        // Injection runs at construction, before any lifecycle callback reads the injected fields.
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState ) {
        binding = SelectAnswerBinding.inflate( inflater, container, false );
        return binding.getRoot();
    }

    /**
     * Wraps each domain answer in a CaseAnswerState and keeps the input order, so an empty list
     * gives an empty adapter list.
     */
    private static List mapAnswers( List<CaseCard.CaseAnswer> data ) {
        List<CaseAnswerState> answers = new ArrayList<>();
        for( CaseCard.CaseAnswer answer : data ) {
            answers.add( new CaseAnswerState( answer ) );
        }
        return answers;
    }

    /**
     * The click counts only when the first Pair value, from the feedback-visible stream, is true
     * and the second is an AnswerSelectedEvent. For example, while feedback is false a tap changes
     * nothing.
     */
    private void onAnswerSelected(String title, Pair pair) {
        if (!((Boolean) pair.first) || !(pair.second instanceof CaseAnswerPreview.AnswerSelectedEvent)) {
            // do nothing
        } else {
            analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Case Answer " + title));
            CaseAnswerPreview.AnswerSelectedEvent selectedItem = (CaseAnswerPreview.AnswerSelectedEvent) pair.second;
            // The item equal to the clicked one becomes SELECTED and every other item is reset to
            // NONE, which clears any earlier choice.
            for (CaseAnswerState item : adapter.getItems()) {
                if (item.equals(selectedItem.getItem())) {
                    item.setStatus(CaseAnswerState.AnswerStatus.SELECTED);
                } else {
                    item.setStatus(CaseAnswerState.AnswerStatus.NONE);
                }
            }
            // Does a full refresh, because every row's status may have changed.
            adapter.notifyDataSetChanged();
            // Passes the raw answer, not its wrapper, to the view model.
            viewModel.selectAnswer(selectedItem.getItem().getAnswer());
        }
    }

    /**
     * Acts only when the first value, from the answer-locked stream, is true. The second value,
     * the reported answer, is compared with each item's answer.
     */
    private void onAnswerResult(String title, Pair pair) {
        if (!((Boolean) pair.first)) {
            // do nothing
        } else {
            analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Case Answer Result " + title));
            for (CaseAnswerState item : adapter.getItems()) {
                // Only the row whose answer equals the reported one is recoloured: CORRECT if that
                // answer is marked correct, otherwise INCORRECT. All other rows keep their status.
                if (item.getAnswer().equals(pair.second)) {
                    item.setStatus((Boolean) pair.first ?
                            item.getAnswer().isCorrect() ?
                                    CaseAnswerState.AnswerStatus.CORRECT :
                                    CaseAnswerState.AnswerStatus.INCORRECT :
                            CaseAnswerState.AnswerStatus.SELECTED);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private final void bindViewModel() {
        l_2.k( viewModel );
        l_2.k( analytics );
        BasicCard card = viewModel.getCard();
        // A missing card clears the image.
        binding.draweeImage.setImageURI( card != null ? card.getImageUrl() : null );

        disposables.b( viewModel.getQuestion()
            .u0( lk.a_2.a() )
            .H0( binding.txtQuestion::setText ) );

        // The answer stream is mapped into CaseAnswerState lists and fed to the adapter through
        // subscribeItems. The returned subscription is kept so it can be disposed later.
        disposables.b( adapter.subscribeItems(
            viewModel.getAnswers()
                .u0( lk.a_2.a() )
                .p0( CaseAnswersFragment::mapAnswers ) ) );

        // The label is captured once here, or is empty when there is no card, so both click
        // handlers log with the label present at bind time.
        String title = card != null ? card.getLabel() : "";
        disposables.b( ik.n_2.o( viewModel.getFeedbackVisible(), adapter.getItemClicks(),
                Pair::create )
            .u0( lk.a_2.a() )
            .H0( pair -> onAnswerSelected( title, pair ) ) );

        disposables.b( ik.n_2.o( viewModel.getAnswerLocked(), viewModel.getCorrectAnswer(),
                Pair::create )
            .u0( lk.a_2.a() )
            .H0( pair -> onAnswerResult( title, pair ) ) );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // Because it is scoped to the activity, every fragment in that activity that asks for
        // CaseCardViewModel gets the same instance.
        viewModel = new ViewModelProvider( this.requireActivity(), viewModelFactory )
            .get( CaseCardViewModel.class );
        binding.listAnswers.setAdapter( adapter );
        binding.listAnswers.setLayoutManager( new LinearLayoutManager( getContext() ) );
        // Must come after the adapter setup and the viewModel assignment, because bindViewModel
        // reads both.
        bindViewModel();
    }

    @Override
    public void onDestroy() {
        l_2.p( !disposables.g() );
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer held by this field.
        binding = null;
    }

}
