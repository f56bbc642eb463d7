/*
 * Shows the paged notification list with pull-to-refresh, an empty-state view and an options menu
 * that opens NotificationsMenuFragment. The constructor requests injection, onCreate builds
 * NotificationsViewModel from the injected factory, and onCreateView inflates the binding.
 * onViewCreated wires the adapter, layout manager and divider, sends two analytics events, and
 * subscribes to the view model's loading flag, unpublished-content events, paged list and errors,
 * plus the adapter's empty state. Row clicks go to openNotification, shown callbacks go to
 * dismissNotification and a swipe goes to invalidateDataSource; onDestroyView detaches the scroll
 * observer and drops the binding.
 */
package notifications;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.android.DuelAlerts;
import com.oblezo.delivery.common.android.NotificationAlerts;
import com.oblezo.delivery.screens.notifications.NotificationsAdapter;
import com.oblezo.delivery.screens.notifications.NotificationsViewModel;
import com.oblezo.domain.entity.Notification;

import ei.AdapterDelegatesManager;

import app.duel.exceptions.DeletedGameException;
import app.duel.exceptions.ExpiredGameException;
import app.duel.exceptions.NotInProgressException;

import java.util.List;

import app.layout.ColumnLayoutManager;

import ru.oblezo.bmwstart.R;

import app.ui.binding.FragmentNotificationsBinding;

import xl.g_2;
import xl.k_2;

public final class NotificationsFragment extends BaseFragment {

    /**
     * Stateless creator used by newInstance; its constructor argument is ignored.
     */
    public static final Factory Factory = new Factory(null);
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through getBinding.
     */
    private FragmentNotificationsBinding binding;
    /**
     * Set from outside through NotificationsFragmentInjector.injectViewModelFactory. onCreate
     * throws if it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onCreate, so onViewCreated and every callback that reads it rely on onCreate
     * having run first.
     */
    private NotificationsViewModel viewModel;
    /**
     * Rebuilt in each onViewCreated and carries the scroll observer until onDestroyView
     * unregisters it.
     */
    private NotificationsAdapter notificationsAdapter;
    // Scrolls back to the top when new items are inserted at the start of the list
    private final RecyclerView.AdapterDataObserver scrollListener = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // Only insertions that start at position 0 trigger the scroll. For example,
            // onItemRangeInserted(20, 20) from a later page leaves the scroll position alone.
            if (positionStart == 0) {
                RecyclerView.LayoutManager layoutManager = linearLayoutManager;
                if (layoutManager == null) {
                    k_2.t("linearLayoutManager");
                    layoutManager = null;
                }
                Context context = requireContext();
                k_2.f(context, "requireContext()");
                // startSmoothScroll takes a smooth scroller, which ColumnLayoutManager fills here,
                // built with target position 0. requireContext throws if the fragment is detached
                // when the insert arrives.
                layoutManager.startSmoothScroll(new ColumnLayoutManager(context, positionStart));
            }
        }
    };

    /**
     * Created in onViewCreated and read by the scroll observer, so the observer depends on the
     * view being set up first.
     */
    private LinearLayoutManager linearLayoutManager;

    public static final class Factory {
        private Factory() {
        }

        public Factory(g_2 defaultConstructorMarker) {
            this();
        }

        public final NotificationsFragment create() {
            return new NotificationsFragment();
        }
    }

    /**
     * Requests injection from the app component as soon as the fragment is built, ahead of
     * onCreate, which needs viewModelFactory. setHasOptionsMenu(true) makes the menu callbacks
     * below run.
     */
    public NotificationsFragment() {
        SkillcupApp.getAppComponent().injectNotificationsFragment(this);
        setHasOptionsMenu(true);
    }

    /**
     * Throws IllegalArgumentException instead of returning null when called outside the
     * onCreateView to onDestroyView window.
     */
    private FragmentNotificationsBinding getBinding() {
        FragmentNotificationsBinding fragmentNotificationsBinding = this.binding;
        if (fragmentNotificationsBinding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return fragmentNotificationsBinding;
    }

    public static NotificationsFragment newInstance() {
        return Factory.create();
    }

    private final void showMenu() {
        // Shown through the child fragment manager under a fixed tag, so the bottom sheet is tied
        // to this fragment.
        NotificationsMenuFragment.Factory.create().show(getChildFragmentManager(), "NotificationsMenuFragment");
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitleRes(R.string.notification_title, false);
        // Handed to the adapter, which calls it with a notification; each call is forwarded to
        // dismissNotification.
        NotificationsAdapter.ShownCallback shownCallback = new NotificationsAdapter.ShownCallback() {
            @Override
            public void onShown(Notification notification) {
                k_2.g(notification, "obj");
                NotificationsViewModel notificationsViewModel = viewModel;
                if (notificationsViewModel == null) {
                    k_2.t("viewModel");
                    notificationsViewModel = null;
                }
                notificationsViewModel.dismissNotification(notification);
            }
        };
        AdapterDelegatesManager<List<Notification>> adapterDelegatesManager
                = new AdapterDelegatesManager<List<Notification>>();
        // The manager gets a single delegate that accepts every position, so every row is a
        // NotificationViewHolder whose click goes to openNotification.
        AdapterDelegatesManager<List<Notification>> delegatesManager
                = adapterDelegatesManager.c(new NotificationDelegate(
                        new NotificationDelegate.OnNotificationClickListener() {
            @Override
            public void onNotificationClick(Notification item) {
                k_2.g(item, "item");
                NotificationsViewModel notificationsViewModel = viewModel;
                if (notificationsViewModel == null) {
                    k_2.t("viewModel");
                    notificationsViewModel = null;
                }
                notificationsViewModel.openNotification(item);
            }
        }));
        k_2.f(delegatesManager, "AdapterDelegatesManager<…odel.showContent(item) })");
        // The adapter receives the shown callback and the delegate manager. The observer is
        // registered before any list is submitted, so the first page inserted at 0 also scrolls to
        // the top.
        NotificationsAdapter adapter = new NotificationsAdapter(shownCallback, delegatesManager);
        adapter.registerAdapterDataObserver(scrollListener);
        this.notificationsAdapter = adapter;
        Context context = requireContext();
        // A new layout manager is built for each view; the scroll observer reads this field.
        linearLayoutManager = new LinearLayoutManager(context);

        RecyclerView recyclerView = getBinding().recyclerView;

        NotificationsAdapter notificationsAdapter = this.notificationsAdapter;
        if (notificationsAdapter == null) {
            k_2.t("notificationsAdapter");
            notificationsAdapter = null;
        }
        recyclerView.setAdapter(notificationsAdapter);
        RecyclerView.LayoutManager layoutManager = linearLayoutManager;
        if (layoutManager == null) {
            k_2.t("linearLayoutManager");
            layoutManager = null;
        }
        recyclerView.setLayoutManager(layoutManager);
        Context dividerContext = requireContext();
        // Orientation 1 is DividerItemDecoration's vertical constant, which draws a line between
        // stacked rows.
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(dividerContext, 1));

        NotificationsViewModel notificationsViewModel = this.viewModel;
        if (notificationsViewModel == null) {
            k_2.t("viewModel");
            notificationsViewModel = null;
        }
        // Both events are sent on every onViewCreated, including when the view is recreated, and
        // each carries one key-value pair naming the screen.
        notificationsViewModel.trackEvent("Loaded Screen",
                                          Pair.create("Loaded Screen - Title", "Notifications"));
        NotificationsViewModel notificationsViewModel2 = this.viewModel;
        if (notificationsViewModel2 == null) {
            k_2.t("viewModel");
            notificationsViewModel2 = null;
        }
        notificationsViewModel2.trackEvent("Open Section Screen",
                                           Pair.create("Open Section Screen - Name",
                                                       "Notifications"));
        // A swipe only invalidates the data source. The spinner is not reset here but by the
        // loading subscription below.
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            NotificationsViewModel notificationsViewModel3 = viewModel;
            if (notificationsViewModel3 == null) {
                k_2.t("viewModel");
                notificationsViewModel3 = null;
            }
            notificationsViewModel3.invalidateDataSource();
        });

        NotificationsViewModel notificationsViewModel4 = this.viewModel;
        if (notificationsViewModel4 == null) {
            k_2.t("viewModel");
            notificationsViewModel4 = null;
        }
        // The loading flag drives the swipe spinner both ways: true shows it and false hides it,
        // which also ends a refresh the user started.
        addSubscription(notificationsViewModel4.getNetworkState()
                                               .getLoading()
                                               .M0(hl.a_2.c())
                                               .u0(lk.a_2.a())
                                               .H0(refreshing -> {
                                                   SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefresh;
                                                   k_2.f(refreshing, "refreshing");
                                                   swipeRefreshLayout.setRefreshing(refreshing);
                                               }));
        NotificationsViewModel notificationsViewModel5 = this.viewModel;
        if (notificationsViewModel5 == null) {
            k_2.t("viewModel");
            notificationsViewModel5 = null;
        }
        // An unpublished-content event raises an alert only while the fragment has an activity;
        // with none, the event is dropped.
        addSubscription(notificationsViewModel5.getContentUnpublished()
                                               .M0(hl.a_2.c())
                                               .u0(lk.a_2.a())
                                               .H0(type -> {
                                                   FragmentActivity activity = getActivity();
                                                   if (activity != null) {
                                                       k_2.f(type, "it");
                                                       NotificationAlerts.showUnpublishedAlert(activity, type);
                                                   }
                                               }));
        NotificationsAdapter adapter2 = this.notificationsAdapter;
        if (adapter2 == null) {
            k_2.t("notificationsAdapter");
            adapter2 = null;
        }
        // Empty state comes from the adapter, not the view model, and switches emptyView between
        // VISIBLE and GONE.
        addSubscription(adapter2.getEmptyState()
                                .M0(hl.a_2.c())
                                .u0(lk.a_2.a())
                                .H0(isEmpty -> {
                                    View view2 = getBinding().emptyView;
                                    k_2.f(view2, "binding.emptyView");
                                    k_2.f(isEmpty, "isEmpty");
                                    view2.setVisibility(isEmpty.booleanValue() ? View.VISIBLE : View.GONE);
                                }));

        NotificationsViewModel notificationsViewModel6 = this.viewModel;
        if (notificationsViewModel6 == null) {
            k_2.t("viewModel");
            notificationsViewModel6 = null;
        }
        // Unlike the other chains, this one is built with P, D and K; its lambda hands each
        // received paged list to the adapter through submitList.
        addSubscription(notificationsViewModel6.getPagedNotifications()
                                               .P(hl.a_2.c())
                                               .D(lk.a_2.a())
                                               .K(pagedList -> {
                                                   NotificationsAdapter pagedAdapter = this.notificationsAdapter;
                                                   if (pagedAdapter == null) {
                                                       k_2.t("notificationsAdapter");
                                                       pagedAdapter = null;
                                                   }
                                                   pagedAdapter.submitList(pagedList);
                                               }));

        // Errors are subscribed only when the view model exists; otherwise the field name goes to
        // k_2.t, as in the other null checks.
        if (viewModel != null) {
            addSubscription(viewModel.getErrors().getErrors()
                                     .M0(hl.a_2.c())
                                     .u0(lk.a_2.a())
                                     .H0(throwable -> {
                                         k_2.g(throwable, "throwable");
                                         // Only the three duel exception types raise an alert. Any
                                         // other throwable is ignored by this handler.
                                         if (throwable instanceof ExpiredGameException) {
                                             FragmentActivity activity = requireActivity();
                                             k_2.f(activity, "requireActivity()");
                                             DuelAlerts.showDuelExpiredAlert(activity);
                                         }
                                         // NotInProgressException shows the deleted alert, while
                                         // DeletedGameException below shows the already-deleted
                                         // one.
                                         if (throwable instanceof NotInProgressException) {
                                             FragmentActivity activity = requireActivity();
                                             k_2.f(activity, "requireActivity()");
                                             DuelAlerts.showDuelDeletedAlert(activity);
                                         }
                                         if (throwable instanceof DeletedGameException) {
                                             FragmentActivity activity = requireActivity();
                                             k_2.f(activity, "requireActivity()");
                                             DuelAlerts.showDuelAlreadyDeletedAlert(activity);
                                         }
                                     }));
        } else {
            k_2.t("viewModel");
        }
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory must have been injected by now; if it was not, the fragment fails here
        // instead of later.
        ViewModelProvider.Factory vmf = this.viewModelFactory;
        if (vmf == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // With this fragment as owner, recreating the view reuses the same view model instance.
        ViewModel model = new ViewModelProvider(this, vmf).get(NotificationsViewModel.class);
        k_2.f(model, "ViewModelProvider(this, …onsViewModel::class.java)");
        this.viewModel = (NotificationsViewModel)model;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        k_2.g(menu, "menu");
        k_2.g(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the notifications menu, whose show_notifications_menu item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.notifications_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        k_2.g(inflater, "inflater");
        // getBinding depends on this assignment until onDestroyView clears it.
        this.binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        SwipeRefreshLayout root = getBinding().getRoot();
        k_2.f(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationsAdapter notificationsAdapter = this.notificationsAdapter;
        if (notificationsAdapter == null) {
            k_2.t("notificationsAdapter");
            notificationsAdapter = null;
        }
        // Removes the observer from the adapter built for this view, then clears the binding so
        // the old view hierarchy is no longer referenced.
        notificationsAdapter.unregisterAdapterDataObserver(scrollListener);
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        k_2.g(item, "item");
        // Only the menu button opens the sheet. The base handler still runs for every item, and
        // its result is returned.
        if (item.getItemId() == R.id.show_notifications_menu) {
            showMenu();
        }
        return super.onOptionsItemSelected(item);
    }
}
