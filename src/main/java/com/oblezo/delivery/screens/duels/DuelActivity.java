/*
 * Runs one duel session: initScreen reads the intent extras to either join an existing game item
 * or start from a card, hands that to DuelsViewModel, and then swaps the screen's fragment as the
 * view model's state stream moves through search, start, question and result. Toast messages from
 * the view model are shown as they arrive. A "Start Duel" event and a "Close Duel" event bracket
 * the session, with the duration measured from the end of initScreen to onDestroy. launchJoin and
 * launchSelf write the extras that initScreen reads, so their keys must stay in step.
 */
package com.oblezo.delivery.screens.duels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.DuelGameItem;
import com.oblezo.domain.entity.cards.DuelCard;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class DuelActivity extends BaseNavigationActivity {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ForwardingStudyStore studyStore;
    @Inject AnalyticsTracker analytics;

    private DuelsViewModel viewModel;
    private Fragment currentFragment;
    /**
     * Set in both branches of initScreen and read by onDestroy for the item count and the label.
     */
    private DuelCard card;
    /**
     * Either "invite" or "self"; it is reported with both the start and the close events.
     */
    private String source;
    private long startTimeMillis;
    private long endTimeMillis;

    /**
     * Injection runs in the constructor, so the injected fields are ready before initScreen uses
     * them.
     */
    public DuelActivity() {
        super(R.layout.al_activity_duel);
        SkillcupApp.getAppComponent().inject(this);
    }

    /**
     * A join flag of true makes initScreen take the game item branch.
     */
    public static void launchJoin(Context context, DuelGameItem item) {
        Intent intent = new Intent(context, DuelActivity.class);
        intent.putExtra("com.oblezo.key_duel_game", item);
        intent.putExtra("com.oblezo.key_duel_join", true);
        context.startActivity(intent);
    }

    /**
     * Maps each view model state to the fragment to show; the states that return early either put
     * off the swap or show a dialog instead.
     */
    private void onStateChanged(DuelsViewModel.DuelState state) {
        switch (state) {
            case OPPONENT_LOOKUP:
                currentFragment = DuelSearchFragment.newInstance();
                break;
            case OPPONENT_FOUND:
                // A null fragment means no search screen was shown, as when joining an invite, so
                // the start screen appears at once; otherwise the current fragment is cast to
                // DuelSearchFragment, which holds only if OPPONENT_LOOKUP came first.
                if (currentFragment == null) {
                    analytics.trackSimpleEvent("Accept duel invitation");
                    currentFragment = DuelPlayStartFragment.newInstance();
                } else {
                    analytics.trackSimpleEvent("Send Duel invitation");
                    addDestroyDisposable(((DuelSearchFragment) currentFragment)
                            .createSearchSequence()
                            .A(this::showStartFragment));
                    // Returning here skips the immediate swap; showStartFragment makes it once the
                    // search sequence ends.
                    return;
                }
                break;
            case LOOKUP_FAILED:
                analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duel Search Failed " + viewModel.getDuelCard().getLabel()));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.dialog_duel_title);
                builder.setMessage(R.string.dialog_duel_message);
                // The dialog's only button finishes the activity, which ends the duel screen after
                // a failed search.
                builder.setPositiveButton(R.string.dialog_duel_positive_button, this::finishOnDialog);
                builder.show();
                return;
            case DUEL_QUESTION:
                currentFragment = DuelPlayGameFragment.newInstance();
                break;
            case DUEL_RESULT:
                currentFragment = DuelPlayResultFragment.newInstance();
                break;
            default:
                return;
        }
        setPendingFragment(R.id.fragment_container, currentFragment, false);
    }

    /**
     * Matches DialogInterface.OnClickListener so it can be passed as a method reference; both
     * arguments are ignored.
     */
    private void finishOnDialog(DialogInterface di, int i) {
        finish();
    }

    /**
     * The Integer is unboxed into the resource id overload of makeText.
     */
    private void showToast(Integer messageResource) {
        Toast.makeText(this, messageResource, Toast.LENGTH_SHORT).show();
    }

    private void showStartFragment() {
        currentFragment = DuelPlayStartFragment.newInstance();
        setPendingFragment(R.id.fragment_container, currentFragment, false);
    }

    public static void launchSelf(Context context, DuelCard card) {
        Intent intent = new Intent(context, DuelActivity.class);
        intent.putExtra("com.oblezo.key_duel_card", card);
        intent.putExtra("com.oblezo.key_duel_join", false);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        l_2.k(analytics);
        l_2.k(viewModel);

        endTimeMillis = System.currentTimeMillis();
        // toSeconds truncates, so 65,500 ms spent is reported as 65.
        long secondsSpent = TimeUnit.MILLISECONDS.toSeconds(endTimeMillis - startTimeMillis);
        // A float count keeps the division below from being integer division; with 3 correct of 4
        // it gives 0.75, times 100, cast to 75.
        final float count = this.card.getItems().size();
        // share of correctly answered items, in percent
        final int result = (int) ((viewModel.getCorrectCount() / count) * 100);

        analytics.trackEvent("Close Duel",
                Pair.create("Close Duel - Name", card.getLabel()),
                Pair.create("Close Duel - Result", String.valueOf(result)),
                Pair.create("Close Duel - Time", String.valueOf(secondsSpent)),
                Pair.create("Close Duel - Source", source));

        // The base class's onDestroy runs only after the close event has been tracked.
        super.onDestroy();
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DuelsViewModel.class);
        l_2.k(viewModel);

        l_2.k(studyStore);
        l_2.k(analytics);

        // Both subscriptions are registered before the duel is started below, and both are handed
        // to addDestroyDisposable.
        addDestroyDisposable(viewModel.getStateStream()
                .u0(lk.a_2.a())
                .H0(this::onStateChanged));
        addDestroyDisposable(viewModel.getMessages()
                .u0(lk.a_2.a())
                .H0(this::showToast));

        // requireNonNull throws if the activity was launched without extras; a missing join key
        // reads as false and falls through to the card branch.
        if (Objects.requireNonNull(getIntent().getExtras()).getBoolean("com.oblezo.key_duel_join")) {
            DuelGameItem item = (DuelGameItem) Objects.requireNonNull(getIntent().getExtras()).getSerializable("com.oblezo.key_duel_game");

            l_2.k(item);
            viewModel.startFromGameItem(item);
            // The card is taken from the game item, so onDestroy has a card in either branch.
            card = item.getDuelCard();
            source = "invite";
            analytics.trackEvent("Start Duel",
                    Pair.create("Start Duel - Name", item.getDuelCard().getLabel()),
                    Pair.create("Start Duel - Source", source));
        } else {
            // Reads the extra written by launchSelf; a missing key yields null.
            card = (DuelCard) Objects.requireNonNull(getIntent()).getSerializableExtra("com.oblezo.key_duel_card");

            l_2.k(card);
            viewModel.startWithCard(card);
            source = "self";
            analytics.trackEvent("Start Duel",
                    Pair.create("Start Duel - Name", card.getLabel()),
                    Pair.create("Start Duel - Source", source));
        }
        // Timing starts after the start event is tracked, so the close event's seconds count from
        // here.
        startTimeMillis = System.currentTimeMillis();
    }
}
