package message;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/** A message to show: its own text, or (when that is null) a string resource. */
public final class MessageText {

    @Nullable
    private final String text;
    @StringRes
    private final int resId;

    public MessageText(@Nullable String text, @StringRes int resId) {
        this.text = text;
        this.resId = resId;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @StringRes
    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        return "MessageText(text=" + text + ", resId=" + resId + ")";
    }
}
