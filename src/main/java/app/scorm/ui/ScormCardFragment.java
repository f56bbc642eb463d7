/*
 * Shows one SCORM card from its arguments: label, HTML description with clickable links, image,
 * hashtags, like and favorite controls, and a share indicator, under a toolbar whose up arrow acts
 * as back. The constructor asks the app component for the injected helpers, and onAttach fetches
 * the activity-scoped ScormCardViewModel. The view binding lives from onCreateView to
 * onDestroyView, and onViewCreated wires every control to the view model. Taps become view-model
 * calls, while deep-link URLs the view model emits and links tapped in the description open
 * DeepLinkResolverActivity.
 */
package app.scorm.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.scorm.ScormCardViewModel;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.content.TextFormatter;
import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;
import app.ui.binding.ScormCardBinding;
import app.ui.helpers.CardImageBinderKt;
import app.ui.helpers.HashtagBinderKt;
import app.viewmodel.ViewModelFactory;
import blocking.BlockReason;
import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScormCardFragment extends BaseFragment {
    /**
     * The single holder of the argument builder, called by newInstance.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private ScormCardBinding binding;
    /**
     * Injected fields; each getter below throws if its field is still unset, so they must be
     * filled before first use.
     */
    public TextFormatter activeLinks;
    public LikesFavoritesBinder likeFavoriteStateHelper;
    public ViewModelFactory viewModelFactory;
    public ScormCardViewModel viewModel;
    
    public ScormCardFragment() {
        // Asks the app component to inject this fragment; onAttach relies on viewModelFactory
        // being set by then.
        SkillcupApp.getAppComponent().inject(this);
    }
    
    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView.
     */
    private final ScormCardBinding getBinding() {
        ScormCardBinding scormCardBinding = this.binding;
        if (scormCardBinding != null) {
            return scormCardBinding;
        } else {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }
    
    /**
     * A shareable card gets three subscriptions on the view model: deep-link errors are shown as a
     * block reason, the share state drives the indicator, and emitted deep-link URLs open the
     * resolver. Any other card just hides the indicator.
     */
    private final void bindShareIndicator(final ScormCard card) {
        if (card.isShareable()) {
            addSubscription(SubscriptionsKt.subscribeDeepLinkError(getViewModel(), deepError -> onDeepError(this, deepError)));
            ScormCardViewModel shareViewModel = getViewModel();
            IndicatorView indicatorView = getBinding().shareIndicatorView;
            addSubscription(SubscriptionsKt.bindShareState(shareViewModel, indicatorView));
            addSubscription(SubscriptionsKt.subscribeDeepLinkUrl(getViewModel(), link -> onDeepLink(this, link)));
            return;
        }
        getBinding().shareIndicatorView.setVisibility(View.GONE);
    }
    
    private static final void onDeepError(ScormCardFragment this$0, final BlockReason deepError) {
        this$0.showReason(deepError);
    }
    
    private static final void onDeepLink(ScormCardFragment this$0, final String link) {
        // A null link is ignored rather than started.
        if (link != null) {
            DeepLinkResolverActivity.Launcher companion = DeepLinkResolverActivity.Companion;
            FragmentActivity requireActivity = this$0.requireActivity();
            companion.start(requireActivity, link, null);
        }
    }
    
    /**
     * Bound to the card image in onViewCreated.
     */
    private static final void onEditClick(ScormCardFragment this$0, View it) {
        this$0.getViewModel().edit();
    }
    
    /**
     * Bound to the start button in onViewCreated; it asks the view model to load attempts.
     */
    private static final void onShareClick(ScormCardFragment this$0, View it) {
        this$0.getViewModel().loadAttempts();
    }
    
    /**
     * Adapters that let the binder's callbacks invoke the Kotlin function objects built by
     * likeListener and favoriteListener.
     */
    private static final void forwardLike(Function1<? super ILikable, Unit> tmp0, ILikable p1) {
        tmp0.invoke(p1);
    }
    
    private static final void forwardFavorite(Function1<? super IFavoritable, Unit> tmp0, IFavoritable p1) {
        tmp0.invoke(p1);
    }
    
    /**
     * Each call builds a new function that toggles, through the view model, the favorite state of
     * whatever item it is given.
     */
    private final Function1<IFavoritable, Unit> favoriteListener() {
        return favoritable -> {
            getViewModel().toggleFavorite(favoritable);
            return Unit.INSTANCE;
        };
    }
    
    /**
     * Same shape as favoriteListener, but toggles the like state.
     */
    private final Function1<ILikable, Unit> likeListener() {
        return likable -> {
            getViewModel().toggleLike(likable);
            return Unit.INSTANCE;
        };
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws; a detached fragment gets null
        // and skips toolbar setup.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            getBinding().toolbar.setTitle("");
            activity.setSupportActionBar(getBinding().toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true);
            }
            ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayShowHomeEnabled(true);
            }
            ActionBar actionBar3 = activity.getSupportActionBar();
            if (actionBar3 != null) {
                // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home
                // and acts as back.
                actionBar3.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Links tapped in the description go through the same deep-link handler as links emitted
        // by the view model.
        getActiveLinks().setLinkClickListener(link -> onDeepLink(this, link));
        // The card is required, so a missing card argument throws. A missing source section stays
        // null and is handed on to resolveSource.
        ScormCard card = (ScormCard) requireArguments().getSerializable("com.oblezo.key_scorm_card");
        if (card == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            BaseNavigationActivity.NavigationSection sourceType = (BaseNavigationActivity.NavigationSection) requireArguments().getSerializable("com.oblezo.source_type");
            getBinding().labelText.setText(card.getLabel());
            getActiveLinks().setHtmlText(getBinding().descriptionText, card.getDescription());
            CardImageBinderKt.bindImageWhenLaidOut(getBinding().image, card, getBinding().debugImageInfo.textView);
            getBinding().image.setImageURI(card.getImageUrl());
            TextView hashtags = getBinding().hashtagsText;
            FragmentActivity activity2 = this.requireActivity();
            // A hashtag tap reports the source section resolved from the arguments together with
            // the tapped tag.
            HashtagBinderKt.bindHashtags(hashtags, card, activity2, hashtag -> {
                getViewModel().onHashtagClick(getViewModel().resolveSource(sourceType), hashtag);
                return Unit.INSTANCE;
            });
            getBinding().image.setOnClickListener(clicked -> onEditClick(this, clicked));
            getBinding().startButton.setOnClickListener(clicked -> onShareClick(this, clicked));
            if (card.isLikable()) {
                LikesFavoritesBinder likeFavoriteStateHelper = getLikeFavoriteStateHelper();
                LikesFavoritesView likesFavoritesView = getBinding().likesFavoritesView;
                final Function1<ILikable, Unit> likeCallback = likeListener();
                // The binder calls back with the item to toggle; forwardLike passes it to
                // likeListener's function, which calls toggleLike.
                likeFavoriteStateHelper.bindLike(likesFavoritesView, card, likable -> forwardLike(likeCallback, likable));
            }
            if (card.isFavoritable()) {
                LikesFavoritesBinder likeFavoriteStateHelper2 = getLikeFavoriteStateHelper();
                LikesFavoritesView likesFavoritesView2 = getBinding().likesFavoritesView;
                final Function1<IFavoritable, Unit> favoriteCallback = favoriteListener();
                likeFavoriteStateHelper2.bindFavorite(likesFavoritesView2, card, favoritable -> forwardFavorite(favoriteCallback, favoritable));
            }
            // The shared like/favorite view stays only when at least one of the two applies. For
            // example, a card that is favoritable but not likable keeps it visible with just the
            // favorite part bound.
            getBinding().likesFavoritesView.setVisibility(card.isLikable() || card.isFavoritable() ? View.VISIBLE : View.GONE);
            bindShareIndicator(card);
        }
    }
    
    /**
     * Lateinit-style accessor: Intrinsics throws UninitializedPropertyAccessException naming the
     * field, so the null return is never reached. The next three getters work the same way.
     */
    public final TextFormatter getActiveLinks() {
        final TextFormatter activeLinks = this.activeLinks;
        if (activeLinks != null) {
            return activeLinks;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activeLinks");
            return null;
        }
    }
    
    public final LikesFavoritesBinder getLikeFavoriteStateHelper() {
        final LikesFavoritesBinder likeFavoriteStateHelper = this.likeFavoriteStateHelper;
        if (likeFavoriteStateHelper != null) {
            return likeFavoriteStateHelper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("likeFavoriteStateHelper");
            return null;
        }
    }
    
    public final ScormCardViewModel getViewModel() {
        final ScormCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }
    
    public final ViewModelFactory getViewModelFactory() {
        final ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;
        }
    }
    
    /**
     * Left empty; this screen does all its view setup in onViewCreated.
     */
    @Override
    public void initViews() {
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoped to the activity, so the view model outlives this fragment and is shared with
        // other fragments of that activity that ask for the same class. getViewModelFactory throws
        // if injection has not filled the factory yet.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), getViewModelFactory());
        setViewModel((ScormCardViewModel) provider.get(ScormCardViewModel.class));
    }
    
    public final void setViewModel(ScormCardViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the toolbar's up-arrow click.
        setHasOptionsMenu(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = ScormCardBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        return root;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log("onDestroyView");
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // lives on; any later getBinding call throws.
        binding = null;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the up arrow, by handing it to the activity's back handling, and reports it
        // consumed even when the fragment has no activity. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /** The arguments of a fragment showing the card, opened from that section. */
    public static Bundle newInstance(ScormCard card, BaseNavigationActivity.NavigationSection sourceType) {
        return Companion.createArguments(card, sourceType);
    }

    public static final class Companion {
        private Companion() {
        }
        
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        
        /**
         * The keys must match those read in onViewCreated; the card is required there, while
         * sourceType may be null.
         */
        public final Bundle createArguments(ScormCard card, BaseNavigationActivity.NavigationSection sourceType) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.oblezo.key_scorm_card", card);
            bundle.putSerializable("com.oblezo.source_type", sourceType);
            return bundle;
        }
    }
}
