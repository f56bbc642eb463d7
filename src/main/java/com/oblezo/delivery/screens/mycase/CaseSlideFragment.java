/*
 * Shows one slide of a case, sharing the activity's CaseCardViewModel. Each URL from getImageUrl
 * goes into draweeImage, and each text from getText goes to the HtmlTextFormatter for txtIntro.
 * Tapping the image passes that URL to urlRouter.openUrl, while links in the text go to
 * DeepLinkResolverActivity. The subscriptions are kept in disposables, which is disposed and
 * renewed with each view.
 */
package com.oblezo.delivery.screens.mycase;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.content.HtmlTextFormatter;
import app.content.TextFormatter;
import app.ui.binding.IntroSlideBinding;
import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.cards.BasicCard;

import javax.inject.Inject;

import yf.l_2;

public class CaseSlideFragment extends Fragment {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ForwardingStudyStore urlRouter;
    @Inject AnalyticsTracker analytics;

    /**
     * onDestroyView disposes this and replaces it with a new container, so the next view's
     * subscriptions go into a fresh one; onDestroy disposes whichever one is current.
     */
    private mk.b_2 disposables = new mk.b_2();
    private CaseCardViewModel viewModel;
    private final TextFormatter imageLoader = new HtmlTextFormatter();

    private IntroSlideBinding binding = null;

    public CaseSlideFragment() {
        SkillcupApp.getAppComponent().injectCaseDelegateP(this);
    }

    @Override
    public void onDestroy() {
        l_2.p(!disposables.g());
        disposables.dispose();
        super.onDestroy();
    }

    private void openDeepLink(String url) {
        // Null links are ignored; other links open DeepLinkResolverActivity with the source
        // "CaseSlide".
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, "CaseSlide");
        }
    }

    private void openLink(String url, View view) {
        urlRouter.openUrl(url);
    }

    private void showImage(String link) {
        binding.draweeImage.setImageURI(link);
        // Each new URL sets a new click listener bound to that URL, so a tap opens the latest
        // image's link.
        binding.draweeImage.setOnClickListener(v -> openLink(link, v));
    }

    private void loadSlideImage(String text) {
       imageLoader.setHtmlText(binding.txtIntro, text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IntroSlideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CaseCardViewModel.class);
        bindViewModel();
    }

    @Override public void onDestroyView() {
        disposables.dispose();
        disposables = new mk.b_2();
        super.onDestroyView();
        // The binding is cleared only after the subscriptions that use it have been disposed
        // above.
        binding = null;
    }

    private void bindViewModel() {
        l_2.k(viewModel);
        l_2.k(analytics);
        l_2.k(urlRouter);
        BasicCard card = viewModel.getCard();
        String title = card != null ? card.getLabel() : "";
        // Reports the screen with the card label, or with an empty label when the view model has
        // no card.
        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Case Comment " + title));

        imageLoader.setLinkClickListener(this::openDeepLink);
        disposables.b(viewModel.getImageUrl().H0(this::showImage));
        disposables.b(viewModel.getText().H0(this::loadSlideImage));
    }
}
