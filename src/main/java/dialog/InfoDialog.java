package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import content.InfoDialogContent;

/** A dialog with a title, a message and an OK button, from an {@link InfoDialogContent}. */
public final class InfoDialog extends DialogFragment {

    private static final String TAG = "InfoDialog";
    private static final String ARG_CONTENT = "dialog.InfoDialog.CONTENT";

    public static InfoDialog newInstance(InfoDialogContent content) {
        InfoDialog dialog = new InfoDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        InfoDialogContent content = (InfoDialogContent) requireArguments().getSerializable(ARG_CONTENT);
        if (content == null) {
            content = new InfoDialogContent();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(content.getTitleRes())
                .setMessage(content.getMessageRes())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
