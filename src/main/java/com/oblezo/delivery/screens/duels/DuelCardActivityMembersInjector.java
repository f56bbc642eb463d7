/*
 * Sets a DuelCardActivity's dependencies by assigning its fields directly, with one static method
 * per field. injectSession sets textFormatter, injectTracker sets likesFavoritesBinder, and
 * injectViewModelFactory sets viewModelFactory.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

import app.ui.LikesFavoritesBinder;

import app.content.TextFormatter;

public final class DuelCardActivityMembersInjector {
  public static void injectSession(DuelCardActivity instance, TextFormatter session) {
    instance.textFormatter = session;
  }

  public static void injectTracker(DuelCardActivity instance, LikesFavoritesBinder tracker) {
    instance.likesFavoritesBinder = tracker;
  }

  public static void injectViewModelFactory(DuelCardActivity instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
