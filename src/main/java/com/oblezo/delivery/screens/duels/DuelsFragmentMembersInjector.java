/*
 * Sets a DuelsFragment's dependencies by direct assignment, with one static method per field. The
 * method names don't match their targets: injectSession sets dataRepository, injectRepository sets
 * statsRepository, injectTracker sets analytics, injectCards sets duelsRepository, injectApi sets
 * feedRepository, and injectNavigator sets eventTracker.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.e0_2;

import app.data.DeepLinkResolver;

import app.engagement.AnalyticsTracker;
import app.engagement.DuelGameRepository;
import app.engagement.FavoriteRepository;
import app.engagement.ForwardingStudyStore;

import likes.LikeInteractor;

import app.reports.ReportSync;

public final class DuelsFragmentMembersInjector {
  public static void injectSession(DuelsFragment instance, AnalyticsTracker session) {
    instance.dataRepository = session;
  }

  public static void injectPreferences(DuelsFragment instance, DeepLinkResolver preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(DuelsFragment instance, DuelGameRepository repository) {
    instance.statsRepository = repository;
  }

  public static void injectTracker(DuelsFragment instance, ForwardingStudyStore tracker) {
    instance.analytics = tracker;
  }

  public static void injectCards(DuelsFragment instance, FavoriteRepository cards) {
    instance.duelsRepository = cards;
  }

  public static void injectApi(DuelsFragment instance, LikeInteractor api) {
    instance.feedRepository = api;
  }

  public static void injectNavigator(DuelsFragment instance, ReportSync navigator) {
    instance.eventTracker = navigator;
  }

  public static void injectViewModelFactory(DuelsFragment instance,
      e0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
