/*
 * Helpers that connect a Shareable's values from observeShareText, observeShareResult and
 * observeShareState to consumers or to an IndicatorView. Each one runs the same M0, u0 and H0
 * chain with Schedulers.c() and AndroidSchedulers.a() and returns the Disposable it produces,
 * which the caller keeps for later disposal.
 */
package app.ui;

import android.view.View;

import com.oblezo.delivery.common.android.Shareable;
import com.oblezo.domain.entity.ShareState;
import com.oblezo.likefavoriteview.IndicatorView;

import hl.Schedulers;

import blocking.BlockReason;

import lk.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import xl.Intrinsics;

public final class SubscriptionsKt {
    /**
     * Passes each String from observeShareText to the consumer.
     */
    public static final Disposable subscribeDeepLinkUrl(Shareable $this$subscribeDeepLinkUrl,
                                                         Consumer<String> consumer) {
        Intrinsics.g($this$subscribeDeepLinkUrl, "<this>");
        Intrinsics.g(consumer, "consumer");
        return $this$subscribeDeepLinkUrl.observeShareText().M0(Schedulers.c())
                .u0(AndroidSchedulers.a()).H0(consumer);
    }

    /**
     * Same chain, but for observeShareResult values, each a BlockReason.
     */
    public static final Disposable subscribeDeepLinkError(Shareable $this$subscribeDeepLinkError,
                                                           Consumer<BlockReason> consumer) {
        Intrinsics.g($this$subscribeDeepLinkError, "<this>");
        Intrinsics.g(consumer, "consumer");
        return $this$subscribeDeepLinkError.observeShareResult().M0(Schedulers.c())
                .u0(AndroidSchedulers.a()).H0(consumer);
    }

    /**
     * The clicked view is ignored; only the Shareable is used.
     */
    private static final void onShareClick(Shareable $this_subscribeForState, View view) {
        $this_subscribeForState.share();
    }

    /**
     * Unpacks the state's three components in order: visibility flag, share count, shared flag;
     * e.g. (true, 5, false) shows the view with count 5, unchecked.
     */
    private static final void applyShareState(IndicatorView $view, ShareState state) {
        boolean visibleComponent = state.component1();
        int countComponent = state.component2();
        boolean sharedComponent = state.component3();
        boolean isVisible = visibleComponent;
        int shareCount = countComponent;
        boolean isShared = sharedComponent;
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        $view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        $view.setCount(shareCount);
        $view.setChecked(isShared);
    }

    public static final Disposable bindShareState(Shareable $this$bindShareState,
                                                   final IndicatorView view) {
        Intrinsics.g($this$bindShareState, "<this>");
        Intrinsics.g(view, "view");
        // Each click calls share(); disposing the returned subscription does not remove this
        // listener.
        view.setOnClickListener(clicked -> onShareClick($this$bindShareState, clicked));
        Disposable disposable = $this$bindShareState.observeShareState().M0(Schedulers.c())
                .u0(AndroidSchedulers.a()).H0(new Consumer<ShareState>() {
            @Override
            public final void accept(ShareState it) {
                // Each new state overwrites visibility, count and checked state together.
                applyShareState(view, it);
            }
        });
        Intrinsics.f(disposable, "getSharedState()\n       …e\n            }\n        }");
        return disposable;
    }
}
