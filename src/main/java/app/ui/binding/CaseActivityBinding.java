/*
 * Binds the case screen layout: inflate builds the view tree from the case activity layout and
 * passes it to bind. bind looks up nine required children in a fixed order and stops at the first
 * missing one, throwing an exception that names it. The resulting object exposes the next and
 * previous buttons, the feedback and content containers, the back button and the counter text.
 * getRoot returns the frame layout at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import ru.oblezo.bmwstart.R;

public final class CaseActivityBinding {
    private final FrameLayout root;
    public final Button nextCaseButton;
    public final Button prevCaseButton;
    public final FrameLayout feedbackContainer;
    /**
     * Holds the view found under R.id.layout_container, because the constructor assigns it from
     * the containerView parameter, not from the layoutContainer parameter.
     */
    public final FrameLayout layoutContainer;
    public final AppCompatImageView backButton;
    public final AppCompatTextView counterText;

    /**
     * bottomBar, tagText, topGradient and the layoutContainer parameter are accepted but not
     * stored; bind still requires the first three views to exist in the layout.
     */
    private CaseActivityBinding(FrameLayout root, LinearLayout bottomBar, Button nextCaseButton, Button prevCaseButton,
                                FrameLayout feedbackContainer, FrameLayout layoutContainer, AppCompatImageView backButton,
                                FrameLayout containerView, AppCompatTextView counterText, TextView tagText, View topGradient) {
        this.root = root;
        this.nextCaseButton = nextCaseButton;
        this.prevCaseButton = prevCaseButton;
        this.feedbackContainer = feedbackContainer;
        this.layoutContainer = containerView;
        this.backButton = backButton;
        this.counterText = counterText;
    }

    public static CaseActivityBinding bind(View rootView) {
        // id is updated before each lookup so the final throw names the view that was not found.
        // For example, a layout without the previous-case button passes the bottom bar and
        // next-button checks, then throws naming bottom_button_prev_case.
        int id = R.id.bottomBar;
        LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
        if (bottomBar != null) {
            id = R.id.bottom_button_next_case;
            Button nextCaseButton = ViewBindings.findChildViewById(rootView, R.id.bottom_button_next_case);
            if (nextCaseButton != null) {
                id = R.id.bottom_button_prev_case;
                Button prevCaseButton = ViewBindings.findChildViewById(rootView, R.id.bottom_button_prev_case);
                if (prevCaseButton != null) {
                    id = R.id.feedback_container;
                    FrameLayout feedbackContainer = ViewBindings.findChildViewById(rootView, R.id.feedback_container);
                    if (feedbackContainer != null) {
                        // The cast comes after four lookups have succeeded, so a root that is not
                        // a FrameLayout and also lacks the bottom bar reports the missing view
                        // rather than ClassCastException.
                        FrameLayout rootLayout = (FrameLayout) rootView;
                        id = R.id.img_back_btn;
                        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.img_back_btn);
                        if (backButton != null) {
                            id = R.id.layout_container;
                            FrameLayout containerView = ViewBindings.findChildViewById(rootView, R.id.layout_container);
                            if (containerView != null) {
                                id = R.id.text_counter_case;
                                AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, R.id.text_counter_case);
                                if (counterText != null) {
                                    id = R.id.text_view_tag;
                                    TextView tagText = ViewBindings.findChildViewById(rootView, R.id.text_view_tag);
                                    if (tagText != null) {
                                        id = R.id.view_top_gradient;
                                        View gradient = ViewBindings.findChildViewById(rootView, R.id.view_top_gradient);
                                        if (gradient != null) {
                                            // rootLayout is passed twice, as root and as the
                                            // layoutContainer parameter, which the constructor
                                            // does not store.
                                            return new CaseActivityBinding(rootLayout, bottomBar, nextCaseButton, prevCaseButton,
                                                    feedbackContainer, rootLayout, backButton, containerView, counterText,
                                                    tagText, gradient);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; the message holds the full resource name of the id
        // last assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static CaseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CaseActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching is done by
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.al_activity_case, parent, false);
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
    public FrameLayout getRoot() {
        return root;
    }
}
