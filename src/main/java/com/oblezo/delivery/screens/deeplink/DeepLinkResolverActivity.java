/*
 * Screen that resolves a link URL passed in its start intent and closes itself afterwards. The app
 * component injects the view model factory at construction. initScreen then sets the content view,
 * obtains DeepLinkViewModel and subscribes to its error and close streams on the main thread. An
 * error goes to showReason and hides the progress bar. A close request, or closing or cancelling
 * the dialog, finishes the activity. Launcher builds the intent with the two extras this screen
 * reads.
 */
package com.oblezo.delivery.screens.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import blocking.BlockReason;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;

import app.ui.binding.DeepLinkResolverBinding;

import app.deeplink.DeepLinkErrorDialog;
import app.deeplink.DeepLinkViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkResolverActivity extends BaseNavigationActivity implements DeepLinkErrorDialog.Listener {
    /**
     * Both fields hold the same Launcher instance, so either name starts the screen.
     */
    public static final Launcher Companion = new Launcher(null);
    public static final Launcher launcher = Companion;
    private DeepLinkResolverBinding binding;

    public ViewModelProvider.Factory viewModelFactory;

    public DeepLinkViewModel viewModel;

    public DeepLinkResolverActivity() {
        // Injecting in the constructor sets viewModelFactory before initScreen reads it. Otherwise
        // the getter throws UninitializedPropertyAccessException.
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * Runs on the main thread for each error the view model emits; binding is already set by
     * initScreen before this subscription exists.
     */
    private static final void onDeepError$lambda$10(DeepLinkResolverActivity this$0, BlockReason deepError) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(deepError, "deepError");
        this$0.showReason(deepError);
        DeepLinkResolverBinding deepLinkResolverBinding = this$0.binding;
        if (deepLinkResolverBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deepLinkResolverBinding = null;
        }
        deepLinkResolverBinding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The emitted value is ignored; any close request finishes the screen.
     */
    private static final void onCloseRequested$lambda$11(DeepLinkResolverActivity this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void onDialogClosed(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        finish();
    }

    @Override
    public void onDialogCancelled(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        finish();
    }

    /**
     * Dismissal alone keeps the activity open; only onDialogClosed and onDialogCancelled finish
     * it.
     */
    @Override
    public void onDialogDismissed(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        DeepLinkResolverBinding deepLinkResolverBindingInflate = DeepLinkResolverBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(deepLinkResolverBindingInflate, "inflate(layoutInflater)");
        this.binding = deepLinkResolverBindingInflate;
        if (deepLinkResolverBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            deepLinkResolverBindingInflate = null;
        }
        setContentView(deepLinkResolverBindingInflate.getRoot());
        // amplitudeTag may be null and is passed unchecked to resolveDeepLink.
        String stringExtra = getIntent().getStringExtra("url");
        String stringExtra2 = getIntent().getStringExtra("amplitudeTag");
        // Scoped to this activity, the provider returns the same DeepLinkViewModel across
        // configuration changes, so the subscriptions below reattach to it.
        ViewModel viewModelInstance = new ViewModelProvider(this, getViewModelFactory()).get(DeepLinkViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelInstance, "ViewModelProvider(this, …verViewModel::class.java)");
        setViewModel((DeepLinkViewModel) viewModelInstance);
        // The handlers touch views and call finish, so results are observed on the main thread.
        // Each Disposable is handed to addDestroyDisposable.
        addDestroyDisposable(getViewModel().deepErrors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deepError -> onDeepError$lambda$10(this, deepError)));
        addDestroyDisposable(getViewModel().closeRequests().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(closed -> onCloseRequested$lambda$11(this, closed)));
        // Resolution starts only on a fresh launch, not on recreation, so the retained view model
        // is not asked twice. With no url extra there is nothing to resolve, so the screen
        // finishes at once.
        if (savedInstanceState == null) {
            if (stringExtra != null) {
                getViewModel().resolveDeepLink(stringExtra, stringExtra2);
            } else {
                finish();
            }
        }
    }

    public final DeepLinkViewModel getViewModel() {
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        if (deepLinkViewModel != null) {
            return deepLinkViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setViewModel(DeepLinkViewModel deepLinkViewModel) {
        Intrinsics.checkNotNullParameter(deepLinkViewModel, "<set-?>");
        this.viewModel = deepLinkViewModel;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * deepLinkUrl must be non-null; the third argument may be null. These extra keys must
         * match the ones initScreen reads.
         */
        public final void start(Context context, String deepLinkUrl, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deepLinkUrl, "deepLinkUrl");
            Intent intent = new Intent(context, (Class<?>) DeepLinkResolverActivity.class);
            intent.putExtra("url", deepLinkUrl);
            intent.putExtra("amplitudeTag", str);
            context.startActivity(intent);
        }

        public final void launch(Context context, String deepLinkUrl, String amplitudeTag) {
            start(context, deepLinkUrl, amplitudeTag);
        }
    }
}
