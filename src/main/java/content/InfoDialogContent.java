package content;

import java.io.Serializable;

import ru.oblezo.bmwstart.R;

/** Title and message of an {@code dialog.InfoDialog}; by default those of the profile photo picker. */
public final class InfoDialogContent implements Serializable {

    private final int titleRes;
    private final int messageRes;

    public InfoDialogContent() {
        this(R.string.info_dialog_title, R.string.info_dialog_message);
    }

    public InfoDialogContent(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
