/*
 * Feeds paged login sessions into LoginSessionViewHolder rows. LoginSessionDiff matches rows by
 * session id and redraws a row when its session no longer equals the old value.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.session.SessionSelectionListener;
import app.ui.binding.LoginSessionBodyBinding;

import com.oblezo.domain.entity.session.LoginSession;

/** Paged list of the other active login sessions: the delete button hands the session to the listener. */
public final class ActiveSessionsAdapter extends PagedListAdapter<LoginSession, LoginSessionViewHolder> {

    private final SessionSelectionListener listener;

    public ActiveSessionsAdapter(SessionSelectionListener listener) {
        super(new LoginSessionDiff());
        this.listener = listener;
    }

    public void submitItems(PagedList<LoginSession> sessions) {
        submitList(sessions);
    }

    @Override
    public LoginSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginSessionViewHolder(
                LoginSessionBodyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LoginSessionViewHolder holder, int position) {
        // getItem may return null for a placeholder that is not yet paged in. The holder then
        // clears its texts and hides the delete button, which it also hides for the current
        // session.
        holder.bind(getItem(position), listener::onSessionSelected);
    }
}
