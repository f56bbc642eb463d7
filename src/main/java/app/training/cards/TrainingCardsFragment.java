/*
 * Shows the cards of one training followed by a finish card, and sends taps back to a view model.
 * newInstance stores the task guid and the item as arguments, and the constructor injects the view
 * model factory. initViews reads the arguments and builds one list from a delegate adapter for the
 * cards and an adapter for the finish card. It then subscribes to the view model's cards, loading,
 * error and finish streams, and only then hands over the item. Card taps and views open the card
 * through the view model. Seen toggles go into a key store that every delegate reads when binding.
 */
package app.training.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.training.cards.TrainingCardsViewModel;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import javax.inject.Inject;

import app.cards.FeedCallbacks;
import app.events.AudioStateEvent;
import app.training.finish.TrainingFinishCardAdapter;
import app.training.finish.TrainingFinishCardCallback;
import app.ui.binding.TrainingCardsFragmentBinding;
import app.ui.helpers.SeenKeyStore;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The cards of one training in their order, then the finish card (grade the training, go on); a tap on a card
 * opens it for the training (and its task, when the training was opened from one).
 */
public class TrainingCardsFragment extends BaseFragment implements FeedCallbacks.EventListener,
        FeedCallbacks.AudioCardActions, FeedCallbacks.CardActionListener, TrainingFinishCardCallback {

    /**
     * Argument keys written by newInstance and read back in initViews; both sides must use these
     * same constants.
     */
    private static final String KEY_TASK = "com.oblezo.key_task_guid";
    private static final String KEY_TRAINING = "com.oblezo.key_training_item";

    /**
     * Set by the app component in the constructor, so it is ready when initViews creates the view
     * model.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * One store shared by every delegate and by onSeenToggled, so a toggle made here is what the
     * delegates read on their next bind; it belongs to the fragment, not to its view.
     */
    private final SeenKeyStore selection = new SeenKeyStore();
    private TrainingCardsFragmentBinding binding;
    private TrainingCardsViewModel viewModel;
    private ListDelegationAdapter<List<TrainingCardItem>> cardsAdapter;
    private TrainingFinishCardAdapter finishAdapter;

    public TrainingCardsFragment() {
        super();
        // Injection runs during construction, before any lifecycle callback can need the factory.
        SkillcupApp.getAppComponent().injectRDelegate(this);
    }

    /** The cards of {@code item}; {@code taskGuid} is the task the training was opened from, or null. */
    public static TrainingCardsFragment newInstance(String taskGuid, TrainingItem item) {
        TrainingCardsFragment fragment = new TrainingCardsFragment();
        Bundle args = new Bundle();
        // The task guid may be null; initViews then leaves the item's task as it is.
        args.putString(KEY_TASK, taskGuid);
        // Stored as a Serializable, so the item comes back with the arguments when the fragment is
        // recreated.
        args.putSerializable(KEY_TRAINING, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set before the base onCreateView runs, so it already exists for any setup
        // that reads it.
        binding = TrainingCardsFragmentBinding.inflate(inflater, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // newInstance must have been given an item: getTaskId is called on it without a null
        // check.
        TrainingItem item = (TrainingItem) requireArguments().getSerializable(KEY_TRAINING);
        String taskGuid = requireArguments().getString(KEY_TASK);
        // The guid only fills a missing task. For example, guid "t1" with a null task id gives the
        // item task id "t1", while an item that already holds a task keeps it.
        if (!TextUtils.isEmpty(taskGuid) && item.getTaskId() == null) {
            item.setTaskId(taskGuid);
        }

        binding.trainingCardsToolbar.toolbar.setTitle(item.getLabel());
        binding.trainingCardsToolbar.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // Each delegate claims the cards of its own type, and all share the selection store.
        // OtherCardDelegate reuses feed holders for video, test and timeline cards.
        cardsAdapter = new ListDelegationAdapter<>(
                new PlaceholderCardDelegate(),
                new AudioCardDelegate(this, this, selection),
                new CaseCardDelegate(this, selection),
                new ExamCardDelegate(this, selection),
                new LongreadCardDelegate(this, selection),
                new OpenQuestionCardDelegate(this, this, selection),
                new PhotoMarkCardDelegate(this, selection),
                new PhotoCardDelegate(this, selection),
                new OtherCardDelegate(BasicCard.Type.VIDEO, app.feed.cards.VideoFeedViewHolder::create, this, selection),
                new OtherCardDelegate(BasicCard.Type.TEST, app.feed.cards.TestCardViewHolder::create, this, selection),
                new OtherCardDelegate(BasicCard.Type.TIMELINE, app.feed.cards.TimelineCardViewHolder::create, this, selection));
        // The finish card follows the cards and reports rating and next taps back to this
        // fragment.
        finishAdapter = new TrainingFinishCardAdapter(this);
        binding.cards.setLayoutManager(new LinearLayoutManager(getContext()));
        // the delegates find their own view type on the holder: keep the view types unmapped
        binding.cards.setAdapter(new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                cardsAdapter, finishAdapter));

        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TrainingCardsViewModel.class);
        // Pull to refresh reloads the cards; the loading stream then drives the spinner.
        binding.swipeRefresh.setOnRefreshListener(viewModel::loadCards);

        // All four streams touch views, so each one is observed on the main thread.
        addSubscription(viewModel.getCardsState().getValues()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCards));
        addSubscription(viewModel.getCardsState().getLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.swipeRefresh::setRefreshing));
        addSubscription(viewModel.getCardsState().getErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    // An error stops the spinner here as well, before its message is shown.
                    binding.swipeRefresh.setRefreshing(false);
                    showToast(error.getMessage());
                }));
        addSubscription(viewModel.getFinishState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finishAdapter::showFinishState));

        // The item is handed over only after every stream is subscribed, so what the view model
        // emits in response reaches the screen.
        viewModel.setTrainingItem(item);
    }

    private void showCards(List<TrainingCardItem> cards) {
        // The whole list is replaced and redrawn with no diffing.
        cardsAdapter.setItems(cards);
        cardsAdapter.notifyDataSetChanged();
        // The finish card shows only when at least one card exists; an empty training shows
        // neither cards nor a finish card.
        finishAdapter.setShowItem(!cards.isEmpty());
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the list before the view goes away; the binding field
        // itself is kept.
        binding.cards.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCardClicked(String taskId, String trainingId, String postId, BasicCard card) {
        // A tap without a card is ignored; the task, training and post ids are not used, since the
        // view model opens the card by itself.
        if (card != null) {
            viewModel.openCard(card);
        }
    }

    @Override
    public void onCardViewed(String taskId, String trainingId, String postId, BasicCard card) {
        // Viewing a card opens it just as a tap does.
        onCardClicked(taskId, trainingId, postId, card);
    }

    @Override
    public void onSeenToggled(String guid) {
        // Flips membership: a guid toggled once is added and toggled again is removed. Delegates
        // see the change on their next bind.
        if (selection.contains(guid)) {
            selection.remove(guid);
        } else {
            selection.add(guid);
        }
    }

    @Override
    public void onLinkClicked(String url) {
        // A null url is ignored; any other url goes to the deep link resolver with no extra
        // argument.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, null);
        }
    }

    @Override
    public ik.n_2<AudioStateEvent> onAudioState(int audioHash) {
        // Wraps the view model's audio state stream for the audio with this hash.
        return ik.n_2.of(viewModel.subscribeAudioState(audioHash));
    }

    @Override
    public void onRated(int grade) {
        // The grade is only tracked; nothing here stores it.
        viewModel.trackTrainingGraded(grade);
    }

    @Override
    public void onNextClicked() {
        // Completion is tracked first, then the screen is left by going back.
        viewModel.trackTrainingCompleted();
        requireActivity().onBackPressed();
    }
}
