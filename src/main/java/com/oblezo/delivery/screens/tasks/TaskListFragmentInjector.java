package com.oblezo.delivery.screens.tasks;

/** Written with DaggerAppComponent: sets the members of {@link TaskListFragment} the component injects. */
public final class TaskListFragmentInjector {

  private TaskListFragmentInjector() {
  }

  public static void setViewModelFactory(TaskListFragment instance, androidx.lifecycle.ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void setFavoriteRepository(TaskListFragment instance, app.engagement.FavoriteRepository value) {
    instance.favoriteRepository = value;
  }
}
