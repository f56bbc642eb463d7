/*
 * Shows one list of tasks, chosen by the TaskType that newInstance stores in the arguments.
 * onViewCreated gets a TaskViewModel and builds a TaskAdapter from card delegates that all share
 * one CardCallbacks object and one ExpandedItems set. It then wires streams from the view model
 * and the CardNavigator into the list, the refresh spinner, the empty view and navigation. Card
 * events pass through the callbacks into the view model, except links, audio and expand toggles,
 * which the fragment handles itself. The task type also picks the toolbar title, the empty view
 * content, the analytics label and the search status.
 */
package com.oblezo.delivery.screens.tasks;

import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import adapter.TaskAdapter;
import adapter.BasicDelegate;
import adapter.HeaderDelegate;
import adapter.AudioDelegate;
import adapter.DuelDelegate;
import adapter.ExpandableDelegate;
import adapter.LinkDelegate;
import adapter.ItemDelegate;
import adapter.SurveyDelegate;
import adapter.TrainingDelegate;
import adapter.TrainingItemDelegate;
import adapter.VideoDelegate;
import adapter.FooterDelegate;
import adapter.EmptyDelegate;

import navigation.CardNavigator;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.common.widgets.EmptyView;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingItem;

import events.TaskClick;
import events.AudioRequest;
import events.TaskItem;

import callbacks.CardCallbacks;

import scroll.ScrollRequest;

import expansion.ExpandedItems;

import status.TaskStatus;

import java.util.List;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

/**
 * UI of tasks section with opened tasks
 */
public class TasksFragment extends BaseFragment {


  /**
   * Each constant maps to one title, one empty view subtitle and image, and one analytics label in
   * showSectionTitle, and to one TaskStatus in applyTaskFilter.
   */
  public enum TaskType {
    COMPLETED, IN_PROGRESS, OVERDUE
  }

  /**
   * Passed with this fragment to ViewModelProviders.of, so the TaskViewModel is scoped to this
   * fragment.
   */
  @Inject
  ViewModelProvider.Factory viewModelFactory;
  /**
   * Supplies the task click and audio request streams subscribed in onViewCreated, and opens
   * search in applyTaskFilter.
   */
  @Inject
  CardNavigator tasksPresenter;

  /**
   * These four fields are assigned by TasksFragment_ViewBinding and set back to null by its
   * unbind.
   */
  @BindView(R.id.recycler_view_tasks) RecyclerView recyclerViewTasks;
  @BindView(R.id.empty_view) EmptyView emptyView;
  @BindView(R.id.no_connection_view) View viewNoConnection;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Assigned in f1 and again in setUpList; the scroll listener reads this field when it fires, so
   * it uses whichever manager was assigned last.
   */
  private LinearLayoutManager layoutManager;

  private RecyclerView.j_2 scrollListener;
  private TaskAdapter taskAdapter;
  private TaskViewModel taskViewModel;
  /**
   * Created once per fragment instance and handed to every delegate, so all rows share one
   * expansion state, and the set is kept when onViewCreated builds a new adapter on the same
   * instance.
   */
  private final ExpandedItems expandedItems = new ExpandedItems();

  /**
   * Injection runs in the constructor, so viewModelFactory and tasksPresenter are set before any
   * lifecycle method uses them.
   */
  public TasksFragment() {
    super(R.layout.al_fragment_tasks);
    SkillcupApp.getAppComponent().inject(this);
    r2(true);
  }

  /**
   * Creates new {@link TasksFragment} instance
   *
   * @param taskType type of task
   * @return {@link TasksFragment}
   */
  public static Fragment newInstance(TaskType taskType) {
    // The type is stored as Serializable under the key that onViewCreated, showSectionTitle and
    // applyTaskFilter read back.
    Fragment fragment = new TasksFragment();
    Bundle args = new Bundle();
    args.putSerializable("com.oblezo.key_task_type", taskType);
    fragment.p2(args);
    return fragment;
  }


  /**
   * Attaches whatever taskAdapter holds at call time, so the adapter has to be built first.
   */
  private void setUpList() {
    layoutManager = new LinearLayoutManager((d0()));
    recyclerViewTasks.setLayoutManager(layoutManager);
    recyclerViewTasks.setAdapter(taskAdapter);
  }

  /**
   * Creates callbacks of cards interactions
   */
  private CardCallbacks createCardCallbacks() {
    // Most methods pass their arguments unchanged to the view model; link, audio and expand events
    // are handled in this fragment instead.
    return new CardCallbacks() {
      @Override
      public void onLinkClicked(String url) {
        if (url != null) {
          DeepLinkResolverActivity.Companion.start(f2(), url, null);
        }
      }

      @Override
      public void onCardClicked(String sectionId, String rowId, String lessonOrCourseId, BasicCard card) {
        taskViewModel.onCardClicked(sectionId, rowId, lessonOrCourseId, card);
      }

      @Override
      public void onLikeClicked(String sectionId, String rowId, String lessonOrCourseId, BasicCard card) {
        taskViewModel.onLikeClicked(sectionId, rowId, lessonOrCourseId, card);
      }

      @Override
      public void onDuelClicked(DuelCard card) {
        taskViewModel.onDuelClicked(card);
      }

      @Override
      public void onFavoriteClicked(String sectionId, String rowId, String lessonOrCourseId, BasicCard card) {
        taskViewModel.onFavoriteClicked(sectionId, rowId, lessonOrCourseId, card);
      }

      @Override
      public void onTrainingItemClicked(String sectionId, TrainingItem card) {
        taskViewModel.onTrainingItemClicked(sectionId, card);
      }

      @Override
      public void onShareClicked(String sectionId, String rowId, String lessonOrCourseId, BasicCard card) {
        taskViewModel.onShareClicked(sectionId, rowId, lessonOrCourseId, card);
      }

      @Override
      public ak.n_2<Integer> onSurveyAnswered(String sectionId, String rowId, String lessonOrCourseId,
          SurveyCard card) {
        return taskViewModel.onSurveyAnswered(sectionId, rowId, lessonOrCourseId, card);
      }

      @Override
      public void onAnswerSelected(String sectionId, String rowId, String cardId, String exerciseId, int answer) {
        taskViewModel.onAnswerSelected(sectionId, rowId, cardId, exerciseId, answer);
      }

      // playAudio takes the ids in the order lessonOrCourseId, rowId, sectionId, the reverse of
      // this callback's parameters.
      @Override
      public void onAudioPlayClicked(String sectionId, String rowId, String lessonOrCourseId, AudioCard card, long position) {
        playAudio(card, lessonOrCourseId, rowId, sectionId, position);
      }

      @Override
      public void onTaskStatusSelected(TaskStatus taskStatus, String taskId) {
        taskViewModel.onTaskStatusSelected(taskStatus, taskId);
      }

      @Override
      public void onAudioCardClicked(String sectionId, String rowId, String lessonOrCourseId, AudioCard card) {
        openAudioPlayer(card, lessonOrCourseId, rowId, sectionId);
      }

      // Flips the id in the set that every delegate holds, so a second toggle of the same id
      // restores its first state.
      @Override
      public void onExpandToggled(String id) {
        if (expandedItems.isExpanded(id)) {
          expandedItems.collapse(id);
        } else {
          expandedItems.expand(id);
        }
      }

      @Override
      public ak.n_2<TaskItem> getTaskItem(int position) {
        return taskViewModel.loadTaskItem(position);
      }
    };
  }

  /**
   * The steps run in a fixed order: the view model is obtained first, the adapter is built before
   * setUpList attaches it, and setTaskType runs before the first loadTasks.
   */
  @Override
  public void onViewCreated() {
    qf.l_2.k(tasksPresenter);

    // Init view model, adapter and delegate items.
    taskViewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(TaskViewModel.class);

    wh.b_2<List<TaskDataItem>> builder = new wh.b_2<>();
    CardCallbacks cardCallbacks = createCardCallbacks();
    // Every delegate gets the same expandedItems and the same cardCallbacks object, passed one to
    // three times depending on its constructor.
    builder
        .c(new HeaderDelegate())
        .c(new AudioDelegate(cardCallbacks, cardCallbacks, expandedItems))
        .c(new BasicDelegate(cardCallbacks, expandedItems))
        .c(new DuelDelegate(cardCallbacks, expandedItems))
        .c(new ExpandableDelegate(cardCallbacks, cardCallbacks, expandedItems))
        .c(new LinkDelegate(cardCallbacks, expandedItems))
        .c(new ItemDelegate(cardCallbacks, expandedItems))
        .c(new SurveyDelegate(cardCallbacks, expandedItems))
        .c(new TrainingDelegate(cardCallbacks, expandedItems))
        .c(new TrainingItemDelegate(cardCallbacks, expandedItems))
        .c(new VideoDelegate(cardCallbacks, cardCallbacks, cardCallbacks, expandedItems))
        .c(new FooterDelegate(cardCallbacks, expandedItems))
        .c(new EmptyDelegate(cardCallbacks, expandedItems));

    taskAdapter = new TaskAdapter(builder);
    setUpList();
    // Reads back the value that newInstance stored under the same key.
    TaskType taskType = (TaskType) g2().getSerializable("com.oblezo.key_task_type");
    taskViewModel.setTaskType(taskType);

    // A pull to refresh repeats the loadTasks call made further down in this method.
    swipeRefreshLayout.setOnRefreshListener(this::reloadTasks);

    // Each refreshing flag the view model emits is passed to setRefreshing, so the spinner follows
    // the view model's state.
    addDisposable(taskViewModel.observeRefreshing()
                .I0(zk.a_2.c())
                .q0(dk.a_2.a())
                .D0(swipeRefreshLayout::setRefreshing));

    // Subscribing on view model outputs
    addDisposable(taskViewModel.getTasks()
        .P(zk.a_2.c())
        .D(dk.a_2.a())
        .K(taskAdapter::setItems)
    );
    // scrollListener is handed to the adapter here and handed back through g0 in m1 before the
    // adapter is detached.
    taskAdapter.Z(scrollListener);

    // Each emitted value shows or hides the empty view through setEmptyVisible.
    addDisposable(taskAdapter.observeEmpty()
        .I0(zk.a_2.c())
        .q0(dk.a_2.a())
        .D0(this::setEmptyVisible));

    // Sets the title and the empty view content before the first load runs.
    showSectionTitle();

    taskViewModel.loadTasks();

    addDisposable(tasksPresenter.observeTaskClicks()
        .I0(zk.a_2.c())
        .q0(dk.a_2.a())
        .E0(this::openTask, TasksFragment::logTaskError));

    // Audio requests from the navigator take the same playAudio path as the card callback.
    addDisposable(tasksPresenter.observeAudioRequests()
        .I0(zk.a_2.c())
        .q0(dk.a_2.a())
        .E0(this::onAudioRequested, TasksFragment::logAudioError));
    }


  private static void logTaskError(Throwable t) {
    // errors are ignored
  }

  private void onAudioRequested(AudioRequest audioRequest) {
    playAudio(audioRequest.getCard(), audioRequest.getLessonOrCourseId(), audioRequest.getRowId(),
        audioRequest.getSectionId(), audioRequest.getPosition());
  }

  private static void logAudioError(Throwable t) {
    // errors are ignored
  }

  private void openTask(TaskClick taskClick) {
    openCard(taskClick.getCardId(), taskClick.getSectionId(), taskClick.getRowId(), taskClick.getTaskId());
  }

  private void reloadTasks() {
    taskViewModel.loadTasks();
  }

  /**
   * Builds the scroll listener that onViewCreated hands to the adapter.
   */
  @Override
  public void f1(@Nullable Bundle savedInstanceState) {
    super.f1(savedInstanceState);
    layoutManager = new LinearLayoutManager(f2());
    scrollListener = new RecyclerView.j_2() {
      @Override
      public void d(int positionStart, int itemCount) {
        // scroll to the top when items appear at the start of the list
        if (positionStart == 0) {
          // Example: an insert at position 0 requests a scroll to 0, while an insert at position 5
          // leaves the scroll position unchanged.
          layoutManager.O1(new ScrollRequest(f2(), positionStart));
        }
      }
    };
  }

  /**
   * Returns early when no type is stored, which leaves the toolbar title and the empty view
   * untouched.
   */
  private void showSectionTitle() {
    if (b0() == null || b0().getSerializable("com.oblezo.key_task_type") == null) {
      return;
    }
    TaskType taskType = (TaskType) b0().getSerializable("com.oblezo.key_task_type");
    qf.l_2.k(taskType);
    int title;
    // For IN_PROGRESS, for example, the event is labelled "In Progress", the title is
    // sc_profile_passing and the empty view gets the in-progress subtitle and image; no current
    // TaskType constant reaches the default branch.
    switch (taskType) {
      case IN_PROGRESS:
        taskViewModel.trackEvent("Open Tasks Section",
            Pair.create("Loaded Open Tasks Section - Type", "In Progress"));
        title = R.string.sc_profile_passing;
        emptyView.setSubtitle(R.string.sc_empty_task_progress_title_sub)
            .setImage(R.drawable.ic_empty_task_in_progress);
        break;
      case OVERDUE:
        taskViewModel.trackEvent("Open Tasks Section",
            Pair.create("Loaded Open Tasks Section - Type", "Overdue"));
        title = R.string.sc_profile_overdue;
        emptyView.setSubtitle(R.string.sc_empty_task_overdue_title_sub)
            .setImage(R.drawable.ic_empty_task_overdue);
        break;
      case COMPLETED:
        taskViewModel.trackEvent("Open Tasks Section",
            Pair.create("Loaded Open Tasks Section - Type", "Completed"));
        title = R.string.sc_profile_completed;
        emptyView.setSubtitle(R.string.sc_empty_task_completed_title_sub)
            .setImage(R.drawable.ic_empty_task_completed);
        break;
      default:
        throw new IllegalArgumentException("Wrong task type!");
    }
    setToolbarTitle(title, true);
  }

  private void setEmptyVisible(Boolean isEmpty) {
    emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  @Override
  public void i1(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.search, menu);
    super.i1(menu, inflater);
  }

  @Override
  public void m1() {
    // taskAdapter is null if onViewCreated never ran, and then there is no listener to hand back;
    // setting a null adapter detaches the list from the adapter.
    if (taskAdapter != null) {
      taskAdapter.g0(scrollListener);
      recyclerViewTasks.setAdapter(null);
    }
    super.m1();
  }

  /**
   * Both handled items return true to mark the selection consumed; the home item goes back only
   * when W() is non-null.
   */
  @Override public boolean t1(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.search_item:
        applyTaskFilter();
        return true;
      case android.R.id.home:
        if (W() != null) {
          W().onBackPressed();
        }
        return true;
      default:
        return super.t1(item);
    }
  }

  private void applyTaskFilter() {
    g2();
    qf.l_2.k(tasksPresenter);

    TaskType taskType = (TaskType) b0().getSerializable("com.oblezo.key_task_type");
    qf.l_2.k(taskType);
    TaskStatus status;
    // Example: OVERDUE maps to TASK_OVERDUE; no current constant reaches the default branch.
    switch (taskType) {
      case IN_PROGRESS: status = TaskStatus.TASK_IN_PROGRESS;
        break;
      case OVERDUE: status = TaskStatus.TASK_OVERDUE;
        break;
      case COMPLETED: status = TaskStatus.TASK_COMPLETED;
        break;
      default:
        throw new IllegalArgumentException("Wrong task type!");
    }
    // Opens search for the mapped status, with null as the second argument.
    tasksPresenter.openSearch(status, null);
  }
}
