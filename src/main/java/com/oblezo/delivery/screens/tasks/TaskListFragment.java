/*
 * Shows the tasks of one state, passed as a fragment argument, in a paged list. initViews gives
 * that state to TaskViewModel and builds an adapter with one delegate per task kind. Those
 * delegates sit inside CardRowDelegate rows, with an empty-task delegate last. It also subscribes
 * to the paged tasks and the refreshing flag. Clicks and views of cards go to the view model's
 * openCard, and training taps go to openTraining. Seen toggles land in a SeenKeyStore shared by
 * the delegates and bindRow. The task state also picks the action bar title and the empty view's
 * image and message.
 */
package com.oblezo.delivery.screens.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.delivery.screens.feed.PinnedFeedViewModel;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;

import java.util.List;

import app.cards.CardRowDelegate;
import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;
import app.cards.FeedListAdapterBase;
import app.engagement.FavoriteRepository;
import app.feed.cards.TrainingCardViewHolder;
import app.task.delegates.AudioTaskDelegate;
import app.task.delegates.CaseTaskDelegate;
import app.task.delegates.EmptyTaskDelegate;
import app.task.delegates.ExamTaskDelegate;
import app.task.delegates.LongreadTaskDelegate;
import app.task.delegates.OpenQuestionTaskDelegate;
import app.task.delegates.PhotoTaskDelegate;
import app.task.delegates.PhotomarksTaskDelegate;
import app.task.delegates.ScormTaskDelegate;
import app.ui.binding.TasksFragmentBinding;
import app.ui.helpers.SeenKeyStore;

import ru.oblezo.bmwstart.R;

/**
 * The tasks of one state (overdue, in progress or completed), opened from the counters of the profile: a paged
 * list of the tasks' cards and trainings; a tap opens the card or the training of the task.
 */
public class TaskListFragment extends BaseFragment implements FeedCallbacks.EventListener,
        FeedCallbacks.AudioCardActions, FeedCallbacks.CardActionListener {

    /** The state of the tasks a list shows. */
    public enum TaskType {
        /**
         * Mirrors TaskType2 name for name. newInstance converts by name, so the two enums must
         * keep the same constants.
         */
        COMPLETED, IN_PROGRESS, OVERDUE
    }

    /** The state of the tasks a list shows, as the event hub names it. */
    public enum TaskType2 {
        COMPLETED, IN_PROGRESS, OVERDUE
    }

    /**
     * The argument key that newInstance writes and initViews reads.
     */
    private static final String KEY_TASK_TYPE = "com.oblezo.key_task_type";

    /**
     * Two comparisons for list diffing: one uses whole-item equality, the other compares only
     * guids.
     */
    private static final androidx.recyclerview.widget.j_2.f_2<TaskDataItem> DIFF = new androidx.recyclerview.widget.j_2.f_2<TaskDataItem>() {
        @Override
        public boolean a(TaskDataItem oldItem, TaskDataItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean b(TaskDataItem oldItem, TaskDataItem newItem) {
            return oldItem.getGuid().equals(newItem.getGuid());
        }
    };

    /**
     * Set by the injection call in the constructor.
     */
    ViewModelProvider.Factory viewModelFactory;
    FavoriteRepository favoriteRepository;

    /**
     * Guids toggled in onSeenToggled. The same store is handed to every delegate and read in
     * bindRow, so all rows see one set.
     */
    private final SeenKeyStore selection = new SeenKeyStore();
    private TasksFragmentBinding binding;
    private TaskViewModel viewModel;
    private FeedListAdapterBase<TaskDataItem> adapter;

    public TaskListFragment() {
        super();
        SkillcupApp.getAppComponent().injectTasksDelegate(this);
    }

    public static TaskListFragment newInstance(TaskType2 taskType) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle args = new Bundle();
        // The enum is stored as a Serializable and cast back in initViews. requireArguments throws
        // if the fragment was created without these arguments.
        args.putSerializable(KEY_TASK_TYPE, taskType);
        fragment.setArguments(args);
        return fragment;
    }

    public static TaskListFragment newInstance(TaskType taskType) {
        // Example: TaskType.OVERDUE becomes TaskType2.OVERDUE through valueOf of its name.
        return newInstance(TaskType2.valueOf(taskType.name()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the search item added in onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before the base class's onCreateView runs.
        binding = TasksFragmentBinding.inflate(inflater, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TaskViewModel.class);
        // Set before the adapter and subscriptions, since showTitle and getTasks depend on it.
        TaskType2 taskType = (TaskType2) requireArguments().getSerializable(KEY_TASK_TYPE);
        viewModel.setTaskType(taskType);

        // Each task-kind delegate handles its own items. CardRowDelegate.addRows wraps them with
        // this fragment, the pinned-feed view model, postCard and bindRow. EmptyTaskDelegate is
        // added to the result after the wrapping.
        adapter = new FeedListAdapterBase<>(CardRowDelegate.addRows(new ei.b_2<List<TaskDataItem>>()
                .c(new AudioTaskDelegate(this, this, selection))
                .c(new CaseTaskDelegate(this, selection))
                .c(new ExamTaskDelegate(this, selection))
                .c(new LongreadTaskDelegate(this, selection))
                .c(new OpenQuestionTaskDelegate(this, this, selection))
                .c(new PhotoTaskDelegate(this, selection))
                .c(new PhotomarksTaskDelegate(this, selection))
                .c(new ScormTaskDelegate(this, selection))
                .c(new TrainingTaskDelegate(this, selection)), this,
                new ViewModelProvider(this, viewModelFactory).get(PinnedFeedViewModel.class), this::postCard, this::bindRow)
                .c(new EmptyTaskDelegate()), DIFF);
        binding.recyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewTasks.setAdapter(adapter);
        // A pull asks the view model to refresh, and observeRefreshing later switches the spinner
        // off.
        binding.swipeRefresh.setOnRefreshListener(viewModel::refresh);

        showTitle(viewModel.getTaskType());

        addSubscription(viewModel.getTasks()
                .D(lk.a_2.a())
                .K(this::showTasks));
        addSubscription(viewModel.observeRefreshing()
                .u0(lk.a_2.a())
                .H0(binding.swipeRefresh::setRefreshing));
    }

    private BasicCard postCard(TaskDataItem task) {
        // Only POST tasks hand their card to the row. For every other task type the result is
        // null.
        return task.getTaskType() == com.oblezo.domain.entity.task.TaskType.POST ? task.getBasicCard() : null;
    }

    private void bindRow(CardViewHolder row, TaskDataItem task, List<Object> payloads) {
        // The seen flag is looked up by the card's guid in the shared selection.
        row.bindTaskItem(task, payloads, selection.contains(task.getBasicCard().getGuid()));
    }

    private void showTasks(y0.g_2<TaskDataItem> tasks) {
        adapter.submitList(tasks);
        // The empty view, set up by showTitle, appears only when the list is empty.
        binding.emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showTitle(TaskType2 taskType) {
        int title;
        int image;
        int message;
        // Any state other than OVERDUE or COMPLETED falls to default, which is the in-progress
        // text and image.
        switch (taskType) {
            case OVERDUE:
                title = R.string.sc_profile_overdue;
                message = R.string.sc_empty_task_overdue_title_sub;
                image = R.drawable.ic_empty_task_overdue;
                break;
            case COMPLETED:
                title = R.string.sc_profile_completed;
                message = R.string.sc_empty_task_completed_title_sub;
                image = R.drawable.ic_empty_task_completed;
                break;
            default:
                title = R.string.sc_profile_passing;
                message = R.string.sc_empty_task_progress_title_sub;
                image = R.drawable.ic_empty_task_in_progress;
                break;
        }
        binding.emptyView.setMessageRes(message);
        binding.emptyView.setImage(image);
        setActionBarTitleRes(title, true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items already in the menu, so the search menu inflates on a clean menu.
        menu.clear();
        inflater.inflate(R.menu.search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.search_item) {
            viewModel.openSearch();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so it is detached from the RecyclerView when the
        // view goes.
        binding.recyclerViewTasks.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCardClicked(String taskId, String trainingId, String postId, BasicCard card) {
        viewModel.openCard(taskId, trainingId, postId, card);
    }

    @Override
    public void onTrainingItemClick(String taskId, TrainingItem item) {
        viewModel.openTraining(taskId, item);
    }

    @Override
    public void onSeenToggled(String guid) {
        // Toggles a guid in or out of the shared set that rows read when they are next bound.
        if (selection.contains(guid)) {
            selection.remove(guid);
        } else {
            selection.add(guid);
        }
    }

    @Override
    public void onFavorite(IFavoritable favoritable) {
        favoriteRepository.toggleFavorite(favoritable);
    }

    @Override
    public void onLike(ILikable likable) {
    }

    @Override
    public void onCardViewed(String taskId, String trainingId, String postId, BasicCard card) {
        // A viewed card is opened the same way as a clicked one.
        viewModel.openCard(taskId, trainingId, postId, card);
    }

    @Override
    public void onLinkClicked(String url) {
        // Null URLs are ignored. Any other URL goes to the deep-link resolver.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(requireActivity(), url, null);
        }
    }

    /** The tasks that link a training: the training's card; a tap opens the training for the task. */
    private static final class TrainingTaskDelegate extends FeedCallbacks<List<TaskDataItem>> {

        private final SeenKeyStore tracker;
        /**
         * One listener per view holder. Weak keys let an entry go once its holder is collected.
         */
        private final java.util.Map<RecyclerView.ViewHolder, TaskTrainingListener> listeners = new java.util.WeakHashMap<>();

        TrainingTaskDelegate(EventListener eventListener, SeenKeyStore tracker) {
            super(eventListener);
            this.tracker = tracker;
        }

        @Override
        protected boolean isForViewType(@NonNull List<TaskDataItem> items, int position) {
            TaskDataItem item = items.get(position);
            // Training tasks with no training item are left to the other delegates.
            return item.getTaskType() == com.oblezo.domain.entity.task.TaskType.TRAINING && item.getTrainingItem() != null;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // The holder's listener is fixed when it is created, so a separate listener carries
            // the task id that each bind updates.
            TaskTrainingListener listener = new TaskTrainingListener(eventListener);
            TrainingCardViewHolder holder = TrainingCardViewHolder.FACTORY.create(parent, listener);
            listeners.put(holder, listener);
            return holder;
        }

        @Override
        protected void onBindViewHolder(@NonNull List<TaskDataItem> items, int position,
                                        @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            TaskDataItem item = items.get(position);
            TaskTrainingListener listener = listeners.get(holder);
            if (listener != null) {
                // Updated on every bind, so a recycled holder reports the task it now shows.
                listener.taskId = item.getGuid();
            }
            ((TrainingCardViewHolder) holder).bind(item.getTrainingItem(), payloads, tracker.contains(item.getGuid()));
        }
    }

    /** Hands a training tap on with the id of the task the view holder shows. */
    private static final class TaskTrainingListener implements FeedCallbacks.EventListener {

        private final FeedCallbacks.EventListener listener;
        String taskId;

        TaskTrainingListener(FeedCallbacks.EventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTrainingItemClick(String taskId, TrainingItem item) {
            // A task id passed by the holder wins. Otherwise the id of the task bound last is
            // used.
            listener.onTrainingItemClick(taskId != null ? taskId : this.taskId, item);
        }
    }
}
