package adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.oblezo.domain.entity.session.LoginSession;

/** Login sessions are the same item when their session ids match. */
final class LoginSessionDiff extends DiffUtil.ItemCallback<LoginSession> {

    @Override
    public boolean areItemsTheSame(LoginSession oldItem, LoginSession newItem) {
        return oldItem.getSessionId().equals(newItem.getSessionId());
    }

    @Override
    public boolean areContentsTheSame(LoginSession oldItem, LoginSession newItem) {
        return oldItem.equals(newItem);
    }
}
