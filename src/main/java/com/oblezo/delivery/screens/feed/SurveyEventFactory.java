package com.oblezo.delivery.screens.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking.AmplitudeEvent;

/** Builds the analytics events of a survey card's rating: graded (with the rating) and completed. */
final class SurveyEventFactory {

    AmplitudeEvent createSurveyGraded(String reviewerUid, String accountUid, String deliverableGuid, String score,
                                      String schoolYearGuid, long timestamp, boolean offline, int scoreType) {
        Map<String, Object> properties = properties(reviewerUid, accountUid, deliverableGuid, score, schoolYearGuid,
                timestamp, offline);
        properties.put("Survey - Score Type", scoreType);
        return new AmplitudeEvent("Survey Graded", properties);
    }

    AmplitudeEvent createSurveyCompleted(String reviewerUid, String accountUid, String deliverableGuid, String score,
                                         String schoolYearGuid, long timestamp, boolean offline) {
        return new AmplitudeEvent("Survey Completed", properties(reviewerUid, accountUid, deliverableGuid, score,
                schoolYearGuid, timestamp, offline));
    }

    private static Map<String, Object> properties(String reviewerUid, String accountUid, String deliverableGuid,
                                                  String score, String schoolYearGuid, long timestamp, boolean offline) {
        Map<String, Object> properties = new LinkedHashMap<>();
        if (reviewerUid != null) {
            properties.put("Survey - Reviewer", reviewerUid);
        }
        properties.put("Survey - Account", accountUid);
        properties.put("Survey - Card", deliverableGuid);
        properties.put("Survey - Score", score);
        properties.put("Survey - Post", schoolYearGuid);
        properties.put("Survey - Time", timestamp);
        properties.put("Survey - Offline", offline);
        return properties;
    }
}
