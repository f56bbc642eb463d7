/*
 * A bottom-sheet menu for the notifications screen with two buttons: hideAll calls refresh on
 * NotificationsViewModel and closes the sheet, and dismissButton only closes it. The constructor
 * requests injection, onCreate resolves the view model from the injected factory with the hosting
 * activity as owner, and onCreateView inflates the binding. onViewCreated attaches the click
 * handlers and onDestroyView drops the binding.
 */
package notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.screens.notifications.NotificationsViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.NotificationMenuDialogBinding;

import xl.g_2;
import xl.k_2;

public final class NotificationsMenuFragment extends BottomSheetDialogFragment {

    /**
     * Stateless creator; its constructor argument is ignored.
     */
    public static final Factory Factory = new Factory(null);
    private NotificationMenuDialogBinding binding;
    /**
     * Injected through NotificationsMenuFragmentInjector and read only through
     * getViewModelFactory.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private NotificationsViewModel viewModel;

    /**
     * Injection is requested at construction, before onCreate reads viewModelFactory.
     */
    public NotificationsMenuFragment() {
        SkillcupApp.getAppComponent().injectNotificationsMenuFragment(this);
    }

    /**
     * Throws IllegalArgumentException instead of returning null when called outside the
     * onCreateView to onDestroyView window.
     */
    private NotificationMenuDialogBinding getBinding() {
        NotificationMenuDialogBinding notificationMenuDialogBinding = this.binding;
        if (notificationMenuDialogBinding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return notificationMenuDialogBinding;
    }

    /**
     * Calls refresh first and then dismisses, so the refresh is requested even though the sheet
     * closes at once.
     */
    private static void onHideAllClicked(NotificationsMenuFragment fragment, View view) {
        k_2.g(fragment, "this$0");
        NotificationsViewModel notificationsViewModel = fragment.viewModel;
        if (notificationsViewModel == null) {
            k_2.t("viewModel");
            notificationsViewModel = null;
        }
        notificationsViewModel.refresh();
        fragment.dismiss();
    }

    /**
     * Only closes the sheet; the view model is left untouched.
     */
    private static void onDismissClicked(NotificationsMenuFragment fragment, View view) {
        k_2.g(fragment, "this$0");
        fragment.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each handler forwards this fragment to a static method, which keeps the click logic in
        // onHideAllClicked and onDismissClicked.
        getBinding().hideAll.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                NotificationsMenuFragment.onHideAllClicked(NotificationsMenuFragment.this, view2);
            }
        });
        getBinding().dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                NotificationsMenuFragment.onDismissClicked(NotificationsMenuFragment.this, view2);
            }
        });
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // When the field is unset, its name goes to k_2.t and null is returned.
        k_2.t("viewModelFactory");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the activity as owner, the instance is the one stored for the hosting activity and
        // is shared with anything else asking the activity for this class.
        ViewModel model = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(NotificationsViewModel.class);
        k_2.f(model, "ViewModelProvider(requir…onsViewModel::class.java)");
        this.viewModel = (NotificationsViewModel)model;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        k_2.g(inflater, "inflater");
        // The base result is discarded; the root of the inflated binding is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the returned root becomes the sheet's content.
        this.binding = NotificationMenuDialogBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        k_2.f(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that getBinding throws after the view is gone instead of reaching a stale
        // hierarchy.
        this.binding = null;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new sheet on every call; the caller decides how to show it.
         */
        public final NotificationsMenuFragment create() {
            return new NotificationsMenuFragment();
        }
    }
}
