/*
 * Lists colleagues' comments on the case card under the card image, and asks for more comments
 * when the list is scrolled to its end. onViewCreated gets the activity-scoped CaseCardViewModel
 * and logs a screen event. It then calls setUpViews to wire the list and loadComments to subscribe
 * the adapter to the comments stream. Each emission is mapped into CaseCommentItem rows, which are
 * also stored in the comments field.
 */
package com.oblezo.delivery.screens.mycase;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.comments.CardComment;
import app.ui.binding.CaseGroupAnswerBinding;
import app.engagement.AnalyticsTracker;
import recycler.BaseAdapter;
import ru.oblezo.bmwstart.R;
import yf.l_2;

import java.util.ArrayList;
import java.util.List;

public class CaseColleaguesAnswersFragment extends BaseFragment {

    private final BaseAdapter<CaseCommentItem, CaseColleagueAnswerViewHolder> adapter =
        new BaseAdapter<>(R.layout.al_item_case_group_answer, CaseColleagueAnswerViewHolder::new);

    AnalyticsTracker analytics;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the latest mapped list, replaced on every emission by mapComments.
     */
    private List<CaseCommentItem> comments;

    private CaseCardViewModel viewModel;

    private CaseGroupAnswerBinding binding = null;

    public CaseColleaguesAnswersFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Required by BaseFragment; the views are set up in onViewCreated instead.
     */
    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState ) {
        binding = CaseGroupAnswerBinding.inflate( inflater, container, false );
        return binding.getRoot();
    }

    /**
     * An instance method, unlike the answers mapper in CaseAnswersFragment, because it reads
     * viewModel.getCard() for each comment.
     */
    private List mapComments( List<CardComment> data ) {
        List<CaseCommentItem> mappedComments = new ArrayList<>();
        for( CardComment comment : data ) {
            mappedComments.add( new CaseCommentItem( viewModel.getCard(), comment ) );
        }
        comments = mappedComments;
        return mappedComments;
    }

    private void setUpViews() {

        l_2.k( viewModel );
        l_2.k( viewModel.getCard() );

        // Calls getImageUrl on the card directly, so a card must be present here.
        binding.imageViewTop.setImageURI( viewModel.getCard().getImageUrl() );

        binding.recyclerViewColleagues.setAdapter( adapter );
        binding.recyclerViewColleagues.setLayoutManager(
            new LinearLayoutManager( getContext() ) );

        // Loads more comments once the list can't scroll further down, at most every 2 seconds.
        binding.recyclerViewColleagues.addOnScrollListener( new RecyclerView.OnScrollListener() {
            // Starts at creation time, so hitting the bottom within the first 2 seconds after
            // setup triggers no load.
            private long lastLoadTime = System.currentTimeMillis();

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged( recyclerView, newState );
                // A false result for direction 1 means the list cannot scroll further down. This
                // is also true for a list too short to scroll at all.
                if( !recyclerView.canScrollVertically( 1 ) ) {
                    // Example: with lastLoadTime at 10000 ms, reaching the bottom at 11500 ms
                    // returns early, while reaching it at 12100 ms refreshes and moves the timer
                    // to 12100.
                    if( ( System.currentTimeMillis() - lastLoadTime ) < 2000 ) {
                        return;
                    }
                    lastLoadTime = System.currentTimeMillis();
                    viewModel.refreshComments();
                }
            }
        });
    }

    private void loadComments() {

        l_2.k( viewModel );
        // The mapped rows feed the adapter, and the subscription is handed to addSubscription.
        addSubscription(
            adapter.subscribeItems(
                viewModel.getComments()
                    .u0( lk.a_2.a() )
                    .p0( this::mapComments ) ) );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {

        super.onViewCreated( view, savedInstanceState );

        viewModel = new ViewModelProvider( requireActivity(), viewModelFactory )
            .get( CaseCardViewModel.class );

        BasicCard card = viewModel.getCard();
        // Falls back to an empty label when there is no card, although setUpViews below still
        // needs one.
        String title = card != null ? card.getLabel() : "";

        l_2.k( analytics )
            .trackEvent( "Loaded Screen", Pair.create( "Loaded Screen - Title",
                "Case Colleagues Answers " + title ) );

        // Both calls need the viewModel assigned above.
        setUpViews();
        loadComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
