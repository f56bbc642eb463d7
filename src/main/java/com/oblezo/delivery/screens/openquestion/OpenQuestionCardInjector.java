/*
 * Static setters that each write one collaborator into a package-visible field of
 * OpenQuestionCardActivity, so the activity's dependencies can be filled without a constructor.
 * Nothing here checks for null or enforces an order, and every field must be set before the
 * activity reads it.
 */
package com.oblezo.delivery.screens.openquestion;

import androidx.lifecycle.ViewModelProvider;

import app.ui.LikesFavoritesBinder;
import app.content.TextFormatter;
import app.engagement.AnalyticsTracker;
import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;

public final class OpenQuestionCardInjector {
    public static void injectTextRenderer(OpenQuestionCardActivity instance, TextFormatter textRenderer) {
        instance.textRenderer = textRenderer;
    }

    public static void injectAnalytics(OpenQuestionCardActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectStudyStore(OpenQuestionCardActivity instance, ForwardingStudyStore studyStore) {
        instance.studyStore = studyStore;
    }

    public static void injectCardStateStore(OpenQuestionCardActivity instance, FavoriteRepository cardStateStore) {
        instance.cardStateStore = cardStateStore;
    }

    public static void injectTagHelper(OpenQuestionCardActivity instance, FeedRepository tagHelper) {
        instance.tagHelper = tagHelper;
    }

    /**
     * The parameter and the field are spelled differently: the value lands in likeFavoritesBinder.
     */
    public static void injectLikeFavoriteBinder(OpenQuestionCardActivity instance, LikesFavoritesBinder likeFavoriteBinder) {
        instance.likeFavoritesBinder = likeFavoriteBinder;
    }

    public static void injectViewModelFactory(OpenQuestionCardActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
