/*
 * Shows the pre-duel screen with the card header, both players and a start button. initViews reads
 * the card and opponent from the activity-scoped DuelsViewModel and the own profile from a
 * ProfileViewModel. It then wires the start button to onStartClicked. That method either hands
 * control to viewModel.startReady() or shows a dialog whose dismissal finishes the activity.
 */
package com.oblezo.delivery.screens.duels;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.profile.ProfileViewModel;
import com.oblezo.domain.entity.Profile;
import com.oblezo.domain.entity.cards.DuelCard;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jakewharton.rxbinding2.view.RxView;

import javax.inject.Inject;

import app.util.Maybe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.oblezo.bmwstart.R;

public class DuelPlayStartFragment extends BaseFragment {

    @BindView(R.id.image_view_top_bg)
    SimpleDraweeView imageViewTop;

    @BindView(R.id.image_view_back)
    AppCompatImageView imageViewBack;

    @BindView(R.id.text_view_title)
    TextView textViewTitle;

    @BindView(R.id.image_view_player_one)
    SimpleDraweeView imageViewPlayerOne;

    @BindView(R.id.text_view_player_one)
    TextView textViewPlayerOne;

    @BindView(R.id.image_view_player_two)
    SimpleDraweeView imageViewPlayerTwo;

    @BindView(R.id.text_view_player_two)
    TextView textViewPlayerTwo;

    @BindView(R.id.button_start)
    Button buttonStart;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public DuelPlayStartFragment() {
        super(R.layout.al_fragment_duel_play_start);
        SkillcupApp.getAppComponent().inject(this);
    }

    private void onBackClicked(Object view) {
        getActivity().onBackPressed();
    }

    private void showPlayerOneProfile(Maybe<Profile> profileMaybe) {
        if (profileMaybe.isPresent()) {
            imageViewPlayerOne.setImageURI(profileMaybe.get().getAvatar());
            // Unlike the game and result screens, first and last name are split over two lines.
            textViewPlayerOne.setText(profileMaybe.get().getFirstName() + "\n" + profileMaybe.get().getLastName());
        }
    }

    /**
     * getActivity() returns null once the fragment is detached, so the dialog callback only
     * finishes the activity while one is attached.
     */
    private void onExpiredDialogDismissed(DialogInterface dialog, int which) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onStartClicked(DuelsViewModel viewModel, View view) {
        // The button is disabled before the check, so repeated taps cannot call startReady or open
        // the dialog twice; this class never re-enables it.
        buttonStart.setEnabled(false);
        if (viewModel.canPlay()) {
            viewModel.startReady();
        } else {
            showConfirmDialog(R.string.alert_duel_game_remaining_time_not_enough,
                R.string.alert_duel_game_expired_btn, this::onExpiredDialogDismissed);
        }
    }

    public static DuelPlayStartFragment newInstance() {
        return new DuelPlayStartFragment();
    }

    @Override
    public void initViews() {
        checkNotNull(getActivity());

        addSubscription(RxView.clicks(imageViewBack)
            .subscribe(this::onBackClicked));

        final DuelsViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DuelsViewModel.class);
        // This ProfileViewModel is scoped to the fragment, not the activity, so it is a separate
        // instance from the one the game and result screens obtain.
        final ProfileViewModel profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
        checkNotNull(viewModel);
        checkNotNull(profileViewModel);

        final DuelCard duelCard = viewModel.getDuelCard();
        checkNotNull(duelCard);

        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duel Start " + duelCard.getLabel()));

        textViewTitle.setText(duelCard.getLabel());

        imageViewTop.setImageURI(duelCard.getImageUrl());

        addSubscription(profileViewModel.getProfileStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showPlayerOneProfile));

        imageViewPlayerTwo.setImageURI(viewModel.getOpponentAvatarUrl());
        textViewPlayerTwo.setText(viewModel.getOpponentName());

        // The lambda captures the local viewModel because this class keeps no view model field.
        buttonStart.setOnClickListener(view -> onStartClicked(viewModel, view));
    }

}
