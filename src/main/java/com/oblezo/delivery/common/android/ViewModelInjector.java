/*
 * Static setters that write the component's dependencies straight into the package-visible fields
 * of a SkillcupViewModel, one field per method; nothing is checked, so a null argument leaves that
 * field null and a second call replaces the earlier value.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;
import app.errors.ErrorCallback;

/** Members injector of the fields every {@link SkillcupViewModel} takes from the component. */
public final class ViewModelInjector {

  private ViewModelInjector() {
  }

  public static void injectEventSource(SkillcupViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectRepository(SkillcupViewModel instance, ForwardingStudyStore repository) {
    instance.repository = repository;
  }

  /**
   * The ErrorCallback is stored in the field named errorLogger.
   */
  public static void injectTracker(SkillcupViewModel instance, ErrorCallback errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void injectReportFactory(SkillcupViewModel instance, ReportFactory reportFactory) {
    instance.reportFactory = reportFactory;
  }
}
