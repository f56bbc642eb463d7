package actionbar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

/** Sets up a screen's action bar for the fragment on show: title, home/back button, progress. */
public class ActionBarController {

    private final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(@Nullable CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setTitleRes(@Nullable @StringRes Integer resId) {
        if (resId == null) {
            actionBar.setTitle(null);
        } else {
            actionBar.setTitle(resId);
        }
    }

    public void setHomeVisible(boolean visible) {
        actionBar.setDisplayShowHomeEnabled(visible);
    }

    public void setBackVisible(boolean visible) {
        actionBar.setDisplayHomeAsUpEnabled(visible);
    }

    /** Hides the indeterminate progress shown while a fragment loads. */
    public void hideProgress() {
        actionBar.setSubtitle(null);
    }

    /** Back to the plain bar: no title, no home or back button. */
    public void reset() {
        actionBar.setTitle(null);
        actionBar.setSubtitle(null);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }
}
