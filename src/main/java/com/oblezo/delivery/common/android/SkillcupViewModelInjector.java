/*
 * Fills a SkillcupViewModel's analytics, repository, error logger and report factory by direct
 * field assignment, one field per static method, so the calls can come in any order.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.AnalyticsTracker;
import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

public final class SkillcupViewModelInjector {
  public static void injectSkillcupEventSource(SkillcupViewModel object,
      AnalyticsTracker skillcupEventSource) {
    object.analytics = skillcupEventSource;
  }

  public static void injectSkillcupRepository(SkillcupViewModel object,
      ForwardingStudyStore skillcupRepository) {
    object.repository = skillcupRepository;
  }

  /**
   * The ErrorCallback argument becomes the view model's errorLogger, and the AnalyticsTracker
   * above becomes analytics.
   */
  public static void injectSkillcupTracker(SkillcupViewModel object,
      ErrorCallback skillcupTracker) {
    object.errorLogger = skillcupTracker;
  }

  public static void injectSkillcupReportFactory(SkillcupViewModel object,
      ReportFactory skillcupReportFactory) {
    object.reportFactory = skillcupReportFactory;
  }
}
