/*
 * Binds the session list fragment layout, whose top view is a swipe refresh layout. inflate builds
 * the tree and passes it to bind, which requires a label, the loading view and a recycler view,
 * wrapping the loading view in LoadingViewBinding. The root is exposed twice: through getRoot and
 * as the public refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class SessionFragmentBinding {
    private final SwipeRefreshLayout root;
    public final LoadingViewBinding loadingView;
    public final RecyclerView sessionRecyclerView;
    /**
     * The same object as root; bind passes the one cast root for both parameters.
     */
    public final SwipeRefreshLayout refreshLayout;


    /**
     * label is checked by bind but not stored.
     */
    private SessionFragmentBinding(SwipeRefreshLayout root,
                                   AppCompatTextView label,
                                   LoadingViewBinding loadingView,
                                   RecyclerView sessionRecyclerView,
                                   SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.loadingView = loadingView;
        this.sessionRecyclerView = sessionRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static SessionFragmentBinding bind(View rootView) {
        // id is updated before each lookup, so a layout without the recycler view reports
        // sessionRecyclerView after the label and loading view pass.
        int id = R.id.label;
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label != null) {
            id = R.id.loadingView;
            View loadingViewFound = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingViewFound != null) {
                // The loading view binding is created before the recycler view is checked, so
                // errors inside that layout are reported first.
                LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingViewFound);
                id = R.id.sessionRecyclerView;
                RecyclerView sessionRecyclerView = ViewBindings.findChildViewById(rootView, R.id.sessionRecyclerView);
                if (sessionRecyclerView != null) {
                    // The cast runs only after all three lookups succeed; a root that is not a
                    // SwipeRefreshLayout throws ClassCastException here.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                    return new SessionFragmentBinding(refreshLayout, label, loadingView, sessionRecyclerView, refreshLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static SessionFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    public static SessionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater uses parent only for layout params; attaching
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.session_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Fetches the root view
     *
     * @return the root view.
     **/
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
