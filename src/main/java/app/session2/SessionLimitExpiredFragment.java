/*
 * Shows the session-limit-expired screen with a next button and a cancel text view, and carries
 * three strings (source type, source, authorization code) that the factory puts in its arguments.
 * Next replaces the content of R.id.fragment_container with a VerificationFragment built from
 * those same three strings and adds the change to the back stack. Cancel and the toolbar home
 * button both call the activity's back press. Views are found in onViewCreated and get their
 * listeners later in onActivityCreated, so that order must hold.
 */
package app.session2;

import app.verification.VerificationFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblezo.delivery.common.android.BaseFragment;

import ru.oblezo.bmwstart.R;

import xl.g_2;
import xl.k_2;

public final class SessionLimitExpiredFragment extends BaseFragment {
    /**
     * The public constructor ignores its argument and only delegates to the private one, so null
     * is accepted here.
     */
    public static final SessionLimitExpiredFragmentFactory factory = new SessionLimitExpiredFragmentFactory(null);
    private Button nextButton;
    private TextView prevButton;

    public static final class SessionLimitExpiredFragmentFactory {
        private SessionLimitExpiredFragmentFactory() {
        }

        public SessionLimitExpiredFragmentFactory(g_2 marker) {
            this();
        }

        /**
         * Stores all three values as string arguments under the keys that openSessionsFragment
         * reads back; the fragment gets no other setup.
         */
        public final SessionLimitExpiredFragment create(String sourceType, String source, String authCode) {
            k_2.g(sourceType, "sourceType");
            k_2.g(source, "source");
            k_2.g(authCode, "authCode");
            SessionLimitExpiredFragment sessionLimitExpiredFragment = new SessionLimitExpiredFragment();
            Bundle bundle = new Bundle();
            bundle.putString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE_TYPE", sourceType);
            bundle.putString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE", source);
            bundle.putString("com.oblezo.delivery.screens.session.AUTHORIZATION_CODE", authCode);
            sessionLimitExpiredFragment.setArguments(bundle);
            return sessionLimitExpiredFragment;
        }
    }

    public SessionLimitExpiredFragment() {
        super(R.layout.al_fragment_session_limit_expired);
    }

    /**
     * Caches the two views that onActivityCreated wires up; button_next must be a Button, while
     * sessions_button_cancel is cast only to TextView.
     */
    private final void bindViews(View view) {
        View nextView = view.findViewById(R.id.button_next);
        k_2.f(nextView, "view.findViewById(R.id.button_next)");
        this.nextButton = (Button) nextView;
        View cancelView = view.findViewById(R.id.sessions_button_cancel);
        k_2.f(cancelView, "view.findViewById(R.id.sessions_button_cancel)");
        this.prevButton = (TextView) cancelView;
    }

    /**
     * Leaves this screen for verification. A null at any step (no activity, manager or
     * transaction) ends the method with nothing shown. Adding to the back stack before replace
     * lets a back press return to this fragment.
     */
    private final void openSessionsFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction backStackTransaction = transaction.addToBackStack(null);
                    if (backStackTransaction != null) {
                        VerificationFragment.Factory verificationFactory = VerificationFragment.Factory;
                        Bundle sourceTypeArguments = getArguments();
                        String authCode = "";
                        String sourceType;
                        // A missing arguments bundle or key falls back to an empty string, and the
                        // same holds for source and authCode below, so newInstance never receives
                        // null.
                        if (sourceTypeArguments == null
                                || (sourceType = sourceTypeArguments.getString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE_TYPE")) == null) {
                            sourceType = "";
                        }
                        Bundle sourceArguments = getArguments();
                        String source;
                        if (sourceArguments == null
                                || (source = sourceArguments.getString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE")) == null) {
                            source = "";
                        }
                        Bundle codeArguments = getArguments();
                        if (codeArguments != null) {
                            String code = codeArguments.getString("com.oblezo.delivery.screens.session.AUTHORIZATION_CODE");
                            if (code != null) {
                                authCode = code;
                            }
                        }
                        // Whatever fragment is in R.id.fragment_container is replaced by the
                        // verification screen; commit schedules the change rather than running it
                        // at once.
                        FragmentTransaction replaceTransaction = backStackTransaction.replace(R.id.fragment_container, verificationFactory.newInstance(sourceType, source, authCode));
                        if (replaceTransaction != null) {
                            replaceTransaction.commit();
                        }
                    }
                }
            }
        }
    }

    private static final void onNextClicked(SessionLimitExpiredFragment this$0, View view) {
        k_2.g(this$0, "this$0");
        this$0.openSessionsFragment();
    }

    /**
     * Returns early when the fragment is detached, because getActivity then gives null.
     */
    private static final void onPrevClicked(SessionLimitExpiredFragment this$0, View view) {
        k_2.g(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        k_2.g(view, "view");
        super.onViewCreated(view, bundle);
        bindViews(view);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Listeners are set here rather than in onViewCreated, which relies on bindViews having
        // already run there; both fields stay null until then.
        super.onActivityCreated(bundle);
        Button next = this.nextButton;
        TextView prevView = null;
        if (next == null) {
            k_2.t("nextButton");
            next = null;
        }
        next.setOnClickListener(view -> onNextClicked(this, view));
        TextView prev = this.prevButton;
        if (prev == null) {
            k_2.t("prevButton");
        } else {
            prevView = prev;
        }
        prevView.setOnClickListener(view -> onPrevClicked(this, view));
    }

    @Override
    public void initViews() {
        // The options menu must be enabled for onOptionsItemSelected below to receive the home
        // button.
        setActionBarTitleRes(R.string.educational_sessions, true);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        k_2.g(item, "item");
        // Only the home button triggers a back press; every item, home included, still goes to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
