package com.oblezo.delivery.screens.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.card.SearchableCard;

import com.oblezo.delivery.app.SkillcupApp;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Search: a text typed in the search screen (SearchViewModel.searchTrainingsByQuery / searchDuelsByQuery,
 * as SearchActivity calls them) goes through SearchInteractor to the backend and the results stream the screen
 * shows gives the matching trainings or duels.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Subscribes before searching so no result is missed. Empty results are waited past, so a
     * search matching nothing times out after 15 s.
     */
    private static String results(SearchViewModel viewModel, Runnable search) throws Exception {
        TestObserver<List<SearchableCard>> shown = viewModel.getSearchResultsStream().test();
        search.run();
        long end = System.currentTimeMillis() + 15000;
        while (shown.valueCount() == 0 || shown.values().get(shown.valueCount() - 1).isEmpty()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> labels = new ArrayList<>();
        for (SearchableCard card : shown.values().get(shown.valueCount() - 1)) {
            // Each result reads as "TYPE label".
            labels.add(card.getSearchableType() + " " + card.getLabel());
        }
        // Disposed so a later search only feeds that call's own observer.
        shown.dispose();
        return labels.toString();
    }

    /** The search screen's view model, made by the injected viewModelFactory as SearchActivity gets it. */
    private static SearchViewModel screenViewModel() throws Exception {
        Object component = SkillcupApp.getAppComponent();
        // getDeclaredMethod finds the method only if it is declared on the component's own class.
        // setAccessible allows a non-public one.
        Method factory = component.getClass().getDeclaredMethod("viewModelFactory");
        factory.setAccessible(true);
        return ((ViewModelProvider.Factory) factory.invoke(component)).create(SearchViewModel.class);
    }

    @Test
    public void aSearchedTextGivesTheMatchingTrainingsAndDuels() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            SearchViewModel viewModel = screenViewModel();
            assertEquals("[TRAINING Electric drive basics]",
                    results(viewModel, () -> viewModel.searchTrainingsByQuery("electric", 0)));
            assertEquals("[DUEL EV quiz]", results(viewModel, () -> viewModel.searchDuelsByQuery("quiz", 0)));
        }
    }
}
