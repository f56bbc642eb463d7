package ei;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * Stand-in for AdapterDelegates4's AdapterDelegate under its shipped obfuscated name. Subclasses override either the
 * real names or the obfuscated ones (a, b, c); each real member hands on to its obfuscated twin, so both work.
 */
public abstract class a_2<T> extends AdapterDelegate<T> {

    /** isForViewType */
    protected boolean a(@NonNull T items, int position) {
        throw new AbstractMethodError("isForViewType");
    }

    /** onBindViewHolder */
    protected void b(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        throw new AbstractMethodError("onBindViewHolder");
    }

    /** onCreateViewHolder */
    protected RecyclerView.ViewHolder c(@NonNull ViewGroup parent) {
        throw new AbstractMethodError("onCreateViewHolder");
    }

    @Override
    protected boolean isForViewType(@NonNull T items, int position) {
        return a(items, position);
    }

    @Override
    protected void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        b(items, position, holder, payloads);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return c(parent);
    }
}
