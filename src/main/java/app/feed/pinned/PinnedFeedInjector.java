/*
 * Assigns the two injectable fields of a PinnedFeedFragment, the ForwardingStudyStore and the
 * ViewModelProvider.Factory, one static setter each.
 */
package app.feed.pinned;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.ForwardingStudyStore;

public final class PinnedFeedInjector {
    public static void setEventHubInteractor(PinnedFeedFragment instance, ForwardingStudyStore eventHubInteractor) {
        instance.eventHubInteractor = eventHubInteractor;
    }

    public static void setViewModelFactory(PinnedFeedFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
