/*
 * Static setters that place the analytics tracker, comment loader and back navigator into the
 * package-visible fields that OpenQuestionColleaguesActivity reads in initScreen, onDestroy and
 * its loading methods; each must be set before those run.
 */
package com.oblezo.delivery.screens.openquestion;

import app.engagement.AnalyticsTracker;
import app.engagement.CommentLoader;
import app.engagement.ForwardingStudyStore;

public final class OpenQuestionColleaguesInjector {
    public static void injectAnalytics(OpenQuestionColleaguesActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectCommentInteractor(OpenQuestionColleaguesActivity instance, CommentLoader commentInteractor) {
        instance.commentInteractor = commentInteractor;
    }

    public static void injectBackNavigator(OpenQuestionColleaguesActivity instance, ForwardingStudyStore backNavigator) {
        instance.backNavigator = backNavigator;
    }
}
