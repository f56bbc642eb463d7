/*
 * Builds a new AmplitudeAnalyticsTracker around the given AmplitudeClient and returns it as an
 * AnalyticsTracker.
 */
package app.di2;

import app.engagement.AmplitudeAnalyticsTracker;
import app.engagement.AnalyticsTracker;
import app.analytics.AmplitudeClient;

public class RepositoryFactory {
  AnalyticsTracker create(AmplitudeClient amplitudeClient) {
    return new AmplitudeAnalyticsTracker(amplitudeClient);
  }
}
