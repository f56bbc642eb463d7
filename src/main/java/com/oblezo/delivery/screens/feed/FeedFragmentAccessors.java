/*
 * Lets same-package code assign FeedFragment's package-private navigator and view-model factory
 * from outside the fragment.
 */
package com.oblezo.delivery.screens.feed;

import androidx.lifecycle.ViewModelProvider;

import app.engagement.ForwardingStudyStore;

public final class FeedFragmentAccessors {

  public static void setNavigator(FeedFragment fragment, ForwardingStudyStore v) {
    fragment.navigator = v;
  }

  public static void setViewModelFactory(FeedFragment fragment, ViewModelProvider.Factory v) {
    fragment.viewModelFactory = v;
  }
}
