/*
 * Lists colleagues' answers to the current case card under the card image, and asks for more when
 * the list is scrolled to its bottom. loadContent gets the CaseCardViewModel scoped to the
 * activity, logs the screen, configures the RecyclerView, then binds the view model's
 * colleague-answer stream to the adapter. Each CardComment becomes a CaseColleagueAnswer tied to
 * the card. The order matters: viewModel is assigned before setUpRecyclerView and
 * loadColleagueAnswers, and both read it.
 */
package com.oblezo.delivery.screens.mycase;

import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import services.AnalyticsTracker;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.comments.CardComment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.ObservableAdapter;

import qf.l_2;

import ru.oblezo.bmwstart.R;

public class CaseGroupAnswerFragment extends BaseFragment {

    @BindView(R.id.image_view_top) SimpleDraweeView imageViewTop;
    @BindView(R.id.recycler_view_colleagues) RecyclerView recyclerViewColleagues;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Created with the fragment and reused for its whole life; each item is a CaseColleagueAnswer
     * drawn by CaseGroupAnswerViewHolder.
     */
    private final ObservableAdapter<CaseColleagueAnswer, CaseGroupAnswerViewHolder> answersAdapter =
            new ObservableAdapter<>(R.layout.al_item_case_group_answer, CaseGroupAnswerViewHolder::new);

    private List<CaseColleagueAnswer> colleagueAnswers;
    private CaseCardViewModel viewModel;

    public CaseGroupAnswerFragment() {
        super(R.layout.al_fragment_case_group_answer);
        SkillcupApp.getComponent().inject(this);
    }

    @Override
    public void loadContent() {
        l_2.k(getActivity());
        l_2.k(analytics);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(CaseCardViewModel.class);

        analytics.track("Loaded Screen", Pair.create("Loaded Screen - Title",
                "Case Colleagues Answers " + viewModel.getCard().getLabel()));

        setUpRecyclerView();
        loadColleagueAnswers();
    }

    private void setUpRecyclerView() {
        l_2.k(imageViewTop);
        l_2.k(viewModel);
        l_2.k(viewModel.getCard());

        imageViewTop.setImageURI(viewModel.getCard().getImageUrl());

        l_2.k(recyclerViewColleagues).setAdapter(answersAdapter);
        recyclerViewColleagues.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerViewColleagues.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts when the listener is created, so reaching the bottom within 2000 ms of setup
            // does not load more.
            private long lastLoadTime = System.currentTimeMillis();

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If we are scrolling to end of recycler
                if (!recyclerView.canScrollVertically(1)) {
                    final long currentTime = System.currentTimeMillis();
                    final long diff = currentTime - lastLoadTime;
                    // Throttle example: reaching the bottom 1500 ms after the last load returns
                    // without loading, while at 2500 ms it loads and resets the timer.
                    if (diff < 2000) {
                        return;
                    }

                    lastLoadTime = System.currentTimeMillis();
                    viewModel.loadMoreColleagues();
                }
            }
        });
    }

    private void loadColleagueAnswers() {
        l_2.k(viewModel);

        addDisposable(answersAdapter.bindItems(viewModel.getColleagueAnswers()
                .q0(dk.a_2.a())
                .n0(this::toAnswerItems)
        ));
    }

    /**
     * Pairs each comment with the current card, so an empty list gives an empty adapter; the built
     * list is also kept in colleagueAnswers.
     */
    private List toAnswerItems(List<CardComment> comments) {
        final List<CaseColleagueAnswer> items = new ArrayList<>();

        for (CardComment comment : comments) {
            items.add(new CaseColleagueAnswer(viewModel.getCard(), comment));
        }

        colleagueAnswers = items;

        return items;
    }
}
