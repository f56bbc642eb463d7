/*
 * Shows a custom alert explaining why a deep link's content cannot be opened, choosing an icon and
 * a title from the BlockReason given to newInstance. Factory.create stores the reason's name in
 * the fragment arguments, and onCreateDialog reads it back to fill an inflated
 * AlertDeepOpenBinding layout. If the hosting context implements Listener, onAttach captures it,
 * and it is then told about the close button, cancellation and dismissal. Without one, the close
 * button simply dismisses the dialog.
 */
package app.deeplink;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.AlertDeepOpenBinding;

import blocking.BlockReason;

import ru.oblezo.bmwstart.R;

import xl.k_2;

public final class DeepLinkErrorDialog extends DialogFragment {

    /**
     * Implemented by the host context, which onAttach picks up. Each method receives this fragment
     * so the host can tell which dialog called it.
     */
    public interface Listener {
        void onDialogClosed(DialogFragment dialog);
        void onDialogDismissed(DialogFragment dialog);
        void onDialogCancelled(DialogFragment dialog);
    }

    /**
     * Arguments key shared by Factory.create, which writes the reason's enum name under it, and
     * onCreateDialog, which reads it back.
     */
    private static final String ERROR_ARG = "deeplink_error";
    /**
     * Single shared Factory, built through the public constructor, which ignores its null
     * argument.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set in onAttach. It is null when the host does not implement Listener; then every callback
     * below is skipped and the close button dismisses the dialog itself.
     */
    private Listener listener;

    public static final DeepLinkErrorDialog newInstance(BlockReason error) {

        return FACTORY.create(error);
    }

    /**
     * Handler for the close button. When a listener is present, the dialog is not dismissed here
     * and closing is left to onDialogClosed. Without one, the dialog, if it exists, is dismissed,
     * which in turn runs onDismiss.
     */
    private static final void dismissOnClick(DeepLinkErrorDialog fragment, View view) {
        Listener listener = fragment.listener;
        if (listener != null) {
            listener.onDialogClosed(fragment);
        } else {
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null when no activity is attached, which leads to the IllegalStateException below.
        AlertDialog dialog = null;
        Activity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
            AlertDeepOpenBinding binding = AlertDeepOpenBinding.inflate(activity.getLayoutInflater(), null, false);
            k_2.f(binding, "inflate(it.layoutInflater, null, false)");
            builder.setView(binding.getRoot());
            AppCompatImageView alertLogo = binding.alertLogo;
            k_2.f(alertLogo, "binding.alertLogo");
            TextView alertTitle = binding.alertTitle;
            k_2.f(alertTitle, "binding.alertTitle");
            // Captured for the click lambda, which passes it on to the static dismissOnClick
            // handler.
            final DeepLinkErrorDialog fragment = this;
            binding.closeButton.setOnClickListener(view -> {
                dismissOnClick(fragment, view);
            }
            );

            // Reads the reason name that Factory.create wrote. It falls back to an empty string
            // only when the key is absent.
            String error = requireArguments().getString(ERROR_ARG);
            if (error == null) {
                error = "";
            }

            k_2.f(error, "requireArguments().getString(ERROR_ARG) ?: \"\"");

            // Each BLOCKED and ALREADY_BLOCKED pair shares one icon and message, and every
            // UNAVAILABLE reason shows the locked icon with the no-access text, as
            // CATEGORY_NOT_PUBLISHED does. The other NOT_PUBLISHED reasons reuse their type's icon
            // with a separate unpublish text. For example, CARD_ALREADY_BLOCKED gets
            // ic_deeplink_post_unpublish with alert_deeplink_disable_post_link.
            switch (BlockReason.valueOf(error)) {
                case CATEGORY_BLOCKED:
                case CATEGORY_ALREADY_BLOCKED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_category_already_unavailable);
                    alertTitle.setText(R.string.alert_deep_link_category_already_blocked);
                    break;
                case CARD_BLOCKED:
                case CARD_ALREADY_BLOCKED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_post_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_disable_post_link);
                    break;
                case DUEL_BLOCKED:
                case DUEL_ALREADY_BLOCKED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_duel_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_disable_duel_link);
                    break;
                case TRAINING_BLOCKED:
                case TRAINING_ALREADY_BLOCKED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_training_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_disable_training_link);
                    break;
                case INVALID_LINK:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_locked);
                    alertTitle.setText(R.string.alert_deeplink_incorrect_link);
                    break;
                case CATEGORY_UNAVAILABLE:
                case DUEL_UNAVAILABLE:
                case TRAINING_UNAVAILABLE:
                case CARD_UNAVAILABLE:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_locked);
                    alertTitle.setText(R.string.alert_deeplink_no_access);
                    break;
                case CATEGORY_NOT_PUBLISHED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_locked);
                    alertTitle.setText(R.string.alert_deeplink_no_access);
                    break;
                case CARD_NOT_PUBLISHED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_post_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_unpublish_post_link);
                    break;
                case DUEL_NOT_PUBLISHED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_duel_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_unpublish_duel_link);
                    break;
                case TRAINING_NOT_PUBLISHED:
                    alertLogo.setImageResource(R.drawable.ic_deeplink_training_unpublish);
                    alertTitle.setText(R.string.alert_deeplink_unpublish_training_link);
                    break;
            }

            dialog = builder.create();
        }
        // Null here means getActivity returned null, so no builder or dialog was made.
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        k_2.g(context, "context");
        super.onAttach(context);
        // The cast happens only after the instanceof check, so a host without Listener leaves
        // listener null instead of raising ClassCastException.
        this.listener = context instanceof Listener ? (Listener) context : null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        k_2.g(dialog, "dialog");
        // super runs first, so the fragment's own cancel handling is done before the host is
        // notified.
        super.onCancel(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDialogCancelled(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        k_2.g(dialog, "dialog");
        // This also runs for the dismissal that dismissOnClick triggers, but that happens only
        // when listener is null, so nothing is reported in that case.
        super.onDismiss(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDialogDismissed(this);
        }
    }

    public static final class Factory {
        /**
         * Ignores its argument and only delegates to the private constructor; FACTORY is built
         * through it with null.
         */
        public Factory(xl.g_2 $constructor_marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Stores error.name() rather than the enum, and onCreateDialog turns it back with
         * BlockReason.valueOf. Fragment arguments are kept when the fragment is recreated, so the
         * reason survives a rotation.
         */
        public final DeepLinkErrorDialog create(BlockReason error) {
            k_2.g(error, "error");
            Bundle args = new Bundle();
            args.putString(ERROR_ARG, error.name());

            DeepLinkErrorDialog fragment = new DeepLinkErrorDialog();
            fragment.setArguments(args);

            return fragment;
        }
    }
}
