/*
 * Binds the drop session fragment layout: inflate builds the view tree and passes it to bind. bind
 * checks four required children in order: the next button, the loading view, the session
 * description and the session list. It wraps the loading view in its own binding. If a view is
 * absent, the exception names the first one not found. getRoot returns the constraint layout at
 * the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class DropSessionFragmentBinding {
    private final ConstraintLayout root;
    public final Button buttonNextDropSessions;
    public final LoadingViewBinding loadingView;
    public final RecyclerView sessionRecyclerView;

    /**
     * sessionDescription is accepted but not stored; bind still requires that view to exist.
     */
    private DropSessionFragmentBinding(ConstraintLayout root, Button buttonNextDropSessions, LoadingViewBinding loadingView,
                                       LinearLayout sessionDescription, RecyclerView sessionRecyclerView) {
        this.root = root;
        this.buttonNextDropSessions = buttonNextDropSessions;
        this.loadingView = loadingView;
        this.sessionRecyclerView = sessionRecyclerView;
    }

    public static DropSessionFragmentBinding bind(View rootView) {
        // id holds the id currently being looked up; if the recycler view alone is absent, three
        // lookups pass and the message names sessionRecyclerView.
        int id = R.id.buttonNextDropSessions;
        Button nextButton = ViewBindings.findChildViewById(rootView, R.id.buttonNextDropSessions);
        if (nextButton != null) {
            id = R.id.loadingView;
            View loadingViewFound = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingViewFound != null) {
                // LoadingViewBinding.bind runs before the session description is checked, so a
                // problem inside the loading view layout is reported first.
                LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingViewFound);
                id = R.id.sessionDescription;
                LinearLayout sessionDescription = ViewBindings.findChildViewById(rootView, R.id.sessionDescription);
                if (sessionDescription != null) {
                    id = R.id.sessionRecyclerView;
                    RecyclerView sessionRecyclerView = ViewBindings.findChildViewById(rootView, R.id.sessionRecyclerView);
                    if (sessionRecyclerView != null) {
                        return new DropSessionFragmentBinding((ConstraintLayout) rootView, nextButton, loadingView,
                                sessionDescription, sessionRecyclerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static DropSessionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only this three-argument inflate exists, so callers always pass a parent; it may be null
        // only when attachToParent is false, since addView would otherwise throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.al_fragment_drop_session, parent, false);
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
    public ConstraintLayout getRoot() {
        return root;
    }
}
