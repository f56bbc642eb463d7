/*
 * Abstract fragment base that hands dialog, toast, count, block-reason and audio events to its
 * host activity, but only for the interfaces that activity implements. Those host references are
 * captured in onAttach. onDetach clears the dialog and audio ones, after which forwarded calls do
 * nothing. onCreateView inflates and binds a fixed layout once (deprecated constructor only) and
 * then calls the subclass's initViews. RxJava subscriptions are collected and cleared when the
 * view is destroyed. The action bar helpers cast the activity to ActionBarHost and do nothing
 * while detached or when it has no controller.
 */
package com.oblezo.delivery.common.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.oblezo.domain.entity.cards.AudioCard;

import actionbar.ActionBarController;
import actionbar.ActionBarHost;
import app.audio.AudioEventCallback;
import blocking.BlockReason;
import blocking.BlockedContentView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.google.common.base.Preconditions;

/**
 * Base fragment class with some common methods.
 */
public abstract class BaseFragment extends Fragment implements BlockedContentView, CommonMarker, AudioEventCallback {
    /**
     * Layout inflated by onCreateView when manualLayout is false; 0 when built with the no-arg
     * constructor.
     */
    private final int layoutResId;
    /**
     * When true, onCreateView inflates nothing and returns rootView, which stays null here, unless
     * a subclass overrides onCreateView.
     */
    private final boolean manualLayout;
    /**
     * Host activity as BlockedContentView, set in onAttach only if the context implements it;
     * while null, every show* call is dropped without error.
     */
    private BlockedContentView dialogListener;
    private CommonMarker hostCallback;
    /**
     * Receives forwarded audio events; null before onAttach, after onDetach, or when the host does
     * not implement AudioEventCallback.
     */
    private AudioEventCallback audioListener;
    /**
     * Cached inflated layout, so a second onCreateView reuses the same hierarchy instead of
     * inflating again; nothing here resets it.
     */
    @Nullable
    private View rootView;

    /**
     * Disposables from addSubscription; clear() in onDestroyView disposes them but keeps the
     * container usable for the next view.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BaseFragment() {
        layoutResId = 0;
        manualLayout = true;
    }

    /**
     * Use {@code BaseFragment()} with {@code onCreateView}
     */
    @Deprecated
    public BaseFragment(int layoutResId) {
        this.layoutResId = layoutResId;
        manualLayout = false;
    }

    /**
     * Add subscription to fragment's {@link CompositeDisposable}
     */
    public void addSubscription(Disposable subscription) {
        Preconditions.checkNotNull(subscriptions);
        // Added subscriptions are disposed when the fragment's view is destroyed, not when the
        // fragment itself is.
        subscriptions.add(subscription);
    }

    @NonNull
    public <VM extends ViewModel> VM obtainViewModel(@NonNull Class<VM> clazz) {
        // Scoped to the activity, so fragments of the same activity asking for the same class get
        // one shared instance; throws NullPointerException if not attached.
        Preconditions.checkNotNull(getActivity());
        return ViewModelProviders.of(getActivity()).get(clazz);
    }

    protected void hideActionBarProgress() {
        if (getActivity() != null) {
            // Assumes the activity implements ActionBarHost; any other activity throws
            // ClassCastException here.
            ActionBarController controller = ((ActionBarHost) getActivity()).getActionBarController();
            if (controller != null) {
                controller.hideProgress();
            }
        }
    }

    @Override
    @CallSuper
    public void showReason(@NonNull BlockReason blockReason) {
        if (dialogListener != null) {
            dialogListener.showReason(blockReason);
        }
    }

    /**
     * Initialize views. Called from {@code onCreateView} after the layout is inflated and bound.
     */
    public abstract void initViews();

    /**
     * homeEnabled drives both the home and back buttons; a null resId is passed on to the
     * controller as is.
     */
    protected void setActionBarTitleRes(@Nullable @StringRes Integer resId, boolean homeEnabled) {
        if (getActivity() != null) {
            ActionBarController controller = ((ActionBarHost) getActivity()).getActionBarController();
            if (controller != null) {
                controller.setHomeVisible(homeEnabled);
                controller.setBackVisible(homeEnabled);
                controller.setTitleRes(resId);
            }
        }
    }

    @Override
    @CallSuper
    public void showMessageDialog(@Nullable String message, @Nullable Integer positiveRes,
                                  @Nullable DialogInterface.OnClickListener onPositiveClickListener) {
        if (dialogListener != null) {
            dialogListener.showMessageDialog(message, positiveRes, onPositiveClickListener);
        }
    }

    protected void setActionBarTitle(@Nullable String title, boolean homeEnabled) {
        // A null title returns early and leaves the action bar untouched, unlike
        // setActionBarTitleRes, which passes null through.
        if (title == null) {
            return;
        }
        if (getActivity() != null) {
            ActionBarController controller = ((ActionBarHost) getActivity()).getActionBarController();
            if (controller != null) {
                controller.setHomeVisible(homeEnabled);
                controller.setBackVisible(homeEnabled);
                controller.setTitle(title);
            }
        }
    }

    protected void resetActionBar() {
        if (getActivity() != null) {
            ActionBarController controller = ((ActionBarHost) getActivity()).getActionBarController();
            if (controller != null) {
                controller.reset();
            }
        }
    }

    @Override
    @CallSuper
    public void showConfirmDialog(@Nullable Integer contentRes, @Nullable Integer positiveRes,
                                  @Nullable DialogInterface.OnClickListener onPositiveClickListener) {
        if (dialogListener != null) {
            dialogListener.showConfirmDialog(contentRes, positiveRes, onPositiveClickListener);
        }
    }

    @Override
    @CallSuper
    public void showCounts(@Nullable Integer score, @Nullable Integer total, @NonNull Integer resId) {
        if (dialogListener != null) {
            dialogListener.showCounts(score, total, resId);
        }
    }

    @Override
    @CallSuper
    public void showToast(@Nullable String message) {
        if (dialogListener != null) dialogListener.showToast(message);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may implement any subset; missing ones
        // leave that field null.
        if (context instanceof BlockedContentView) {
            dialogListener = (BlockedContentView) context;
        }
        if (context instanceof CommonMarker) {
            hostCallback = (CommonMarker) context;
        }
        if (context instanceof AudioEventCallback) {
            audioListener = (AudioEventCallback) context;
        }
    }

    @Override
    @CallSuper
    public void showMessage(@NonNull Integer messageId) {
        if (dialogListener != null) dialogListener.showMessage(messageId);
    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and bind only on the first call; later calls reuse the cached rootView.
        if (rootView == null) {
            if (!manualLayout) {
                rootView = inflater.inflate(layoutResId, container, false);
                ButterKnife.bind(this, rootView);
            }
        }
        // Runs on every onCreateView, including when the cached rootView is returned, so initViews
        // may run more than once on the same views.
        initViews();
        return rootView;
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Disposing before super stops subscriptions from touching views that are being torn down.
        subscriptions.clear();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onAudioStarted(AudioCard audioCard, String pageId, String scope, String screenId) {
        if (audioListener != null)
            audioListener.onAudioStarted(audioCard, pageId, scope, screenId);
    }

    @CallSuper
    @Override
    public void onDetach() {
        // After this, dialog and audio forwarding become no-ops until the fragment is attached
        // again.
        dialogListener = null;
        audioListener = null;
        super.onDetach();
    }

    @CallSuper
    @Override
    public void showActionDialog(@Nullable Integer contentRes,
                                 @NonNull DialogInterface.OnClickListener onPositiveClickListener) {
        if (dialogListener != null) {
            dialogListener.showActionDialog(contentRes, onPositiveClickListener);
        }
    }

    @CallSuper
    @Override
    public void showFullDialog(@Nullable Integer titleRes, @Nullable Integer subtitleRes,
                               @Nullable Integer contentRes, @Nullable Integer positiveRes,
                               @NonNull DialogInterface.OnClickListener onPositiveClickListener) {
        if (dialogListener != null) {
            dialogListener.showFullDialog(titleRes, subtitleRes, contentRes, positiveRes,
                    onPositiveClickListener);
        }
    }

    @CallSuper
    @Override
    public void onAudioSeeked(AudioCard audioCard, String pageId, String scope,
                              String screenId, long timeInMillis) {
        if (audioListener != null)
            audioListener.onAudioSeeked(audioCard, pageId, scope, screenId, timeInMillis);
    }

    @CallSuper
    @Override
    public void onAudioFinished(AudioCard audioCard, String pageId, String scope, String screenId) {
        if (audioListener != null)
            audioListener.onAudioFinished(audioCard, pageId, scope, screenId);
    }
}
