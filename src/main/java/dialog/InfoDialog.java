/*
 * Shows a two-button dialog whose title and message come from an InfoDialogContent passed in the
 * arguments. The positive button starts the system image picker. When an image comes back, its URI
 * goes to the host activity through ImagePickListener and the dialog closes. The cancel button
 * keeps its default behaviour and closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import content.InfoDialogContent;
import media.ImagePickResult;
import picker.ImagePickListener;
import ru.oblezo.bmwstart.R;

/**
 * The image picker of the profile's "Upload": a dialog with a title and a message from an {@link InfoDialogContent}
 * whose button lets the user pick an image; the picked image goes to the host's {@link ImagePickListener}.
 */
public final class InfoDialog extends DialogFragment {

    private static final String TAG = "InfoDialog";
    /**
     * The content is stored as a Serializable argument, so it is still there when the fragment is
     * recreated.
     */
    private static final String ARG_CONTENT = "dialog.InfoDialog.CONTENT";
    private static final int REQUEST_PICK_IMAGE = 1;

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
        // Missing content falls back to the default title and message.
        if (content == null) {
            content = new InfoDialogContent();
        }
        // The positive button gets a null listener here; onStart replaces its click handling.
        return new AlertDialog.Builder(requireContext())
                .setTitle(content.getTitleRes())
                .setMessage(content.getMessageRes())
                .setPositiveButton(R.string.upload_photo, null)
                .setNegativeButton(R.string.cancel_btn, null)
                .create();
    }

    @Override
    public void onStart() {
        // Must come first: super.onStart shows the dialog, and only after that does getButton
        // return the button.
        super.onStart();
        // the dialog stays open until the picked image is back
        ((AlertDialog) requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a URI counts; a cancelled or empty pick leaves the dialog open.
        // The host activity must implement ImagePickListener, or the cast throws
        // ClassCastException.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ((ImagePickListener) requireActivity()).showErrorMessage(new ImagePickResult(data.getData(), null));
            // Closes only after the listener has received the image.
            dismiss();
        }
    }
}
