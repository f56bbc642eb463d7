/*
 * A fragment that shows one login button. Clicking it logs in again with an authorization code
 * cached by the host activity. Its ReloginViewModel comes from an injected factory. Two
 * subscriptions react to the view model: one opens the landing screen when login succeeds, and the
 * other shows or hides a loading overlay. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.relogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.session.relogin.ReloginViewModel;

import app.session2.AuthorizationTokenStore;
import app.ui.binding.ReloginBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dependencies arrive through the app component when the fragment is constructed; the view model
 * is created in onViewCreated.
 */
public final class ReloginFragment extends BaseFragment {

    /**
     * Set by injection; it must be non-null before onViewCreated runs, or getViewModelFactory
     * throws.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Throws the Kotlin uninitialized-property exception when injection has not set the field, so
     * the trailing return is never reached with a usable value.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView.
     */
    private ReloginBinding binding;

    /**
     * Injecting in the constructor means every fields-only instance, including one created by
     * Factory.create, is ready before the lifecycle starts.
     */
    public ReloginFragment() {
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Throws IllegalArgumentException when called outside the view's lifetime, for example from a
     * callback arriving after onDestroyView.
     */
    private final ReloginBinding getBinding() {
        ReloginBinding reloginBinding = this.binding;
        if (reloginBinding != null) {
            return reloginBinding;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same ReloginViewModel survives configuration changes
        // while the fragment does.
        ViewModel vm = new ViewModelProvider(this, getViewModelFactory()).get(ReloginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this, …ginViewModel::class.java)");
        final ReloginViewModel viewModel = (ReloginViewModel) vm;

        // The code comes from the host activity only when it implements AuthorizationTokenStore.
        // If the activity is missing, of another type, or holds no code, login is called with an
        // empty string instead of null.
        getBinding().loginButton.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            AuthorizationTokenStore activity = fragmentActivity instanceof AuthorizationTokenStore ? (AuthorizationTokenStore) fragmentActivity : null;
            String authCode = null;
            if (activity != null) {
                authCode = activity.getCachedAuthCode();
            }
            if (authCode == null) {
                authCode = "";
            }
            viewModel.login(authCode);
        });

        // Each login value starts LandingActivity with a null deep link and then finishes every
        // activity in this task's affinity, so this screen and the ones beneath it close.
        addSubscription(viewModel.getLoginEvents().getValues()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(unit -> {
                    LandingActivity.startFromDeepLink(getActivity(), null);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                }));

        // Each boolean from the loading stream toggles the overlay: true makes it VISIBLE, false
        // makes it GONE.
        addSubscription(viewModel.getLoginEvents().getLoading()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(it -> {
                    View loadingView = getBinding().loadingView.getRoot();
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loadingView.root");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    loadingView.setVisibility(it ? View.VISIBLE : View.GONE);
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = ReloginBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here releases the view hierarchy while the fragment instance may
        // live on.
        this.binding = null;
    }

    /**
     * Creates fragments through the constructor, so each one is injected on creation.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ReloginFragment create() {
            return new ReloginFragment();
        }
    }

    /**
     * Shared factory instance; the marker argument is ignored.
     */
    public static final Factory companion = new Factory(null);
}
