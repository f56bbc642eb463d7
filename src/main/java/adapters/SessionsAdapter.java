package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.LoginSessionBodyBinding;

import com.oblezo.domain.entity.session.LoginSession;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Paged list of the other login sessions of the user, each with a button that asks to drop it. */
public final class SessionsAdapter extends PagedListAdapter<LoginSession, LoginSessionViewHolder> {

    private final Function1<? super LoginSession, ?> onRemoveClick;

    public SessionsAdapter(DiffUtil.ItemCallback<LoginSession> diffCallback,
                           Function1<? super LoginSession, ?> onRemoveClick) {
        super(diffCallback);
        this.onRemoveClick = onRemoveClick;
    }

    /** Kotlin default-arguments constructor: bit 0 of the mask leaves the diff callback at its default. */
    public SessionsAdapter(DiffUtil.ItemCallback<LoginSession> diffCallback,
                           Function1<? super LoginSession, ?> onRemoveClick,
                           int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new LoginSessionDiff() : diffCallback, onRemoveClick);
    }

    @Override
    public LoginSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginSessionViewHolder(
                LoginSessionBodyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LoginSessionViewHolder holder, int position) {
        holder.bind(getItem(position), onRemoveClick::invoke);
    }
}
