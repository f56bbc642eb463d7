/*
 * Static setters that fill SurveyCardActivity's package-private text formatter,
 * likes-and-favorites binder and view model factory fields. The activity reads all three in
 * initScreen, so they must be set before it runs.
 */
package com.oblezo.delivery.screens.survey;

import androidx.lifecycle.ViewModelProvider;

import app.content.TextFormatter;

import app.ui.LikesFavoritesBinder;

public final class SurveyCardActivityInjector {
  public static void setDescriptionRenderer(SurveyCardActivity activity,
      TextFormatter textFormatter) {
    activity.textFormatter = textFormatter;
  }

  public static void setActionBinder(SurveyCardActivity activity,
      LikesFavoritesBinder likesFavoritesBinder) {
    activity.likesFavoritesBinder = likesFavoritesBinder;
  }

  public static void setViewModelFactory(SurveyCardActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
