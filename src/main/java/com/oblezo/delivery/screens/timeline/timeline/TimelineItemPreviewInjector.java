/*
 * Static setter for the tracker whose presence TimelineItemPreview's constructor checks.
 */
package com.oblezo.delivery.screens.timeline.timeline;

import app.engagement.ForwardingStudyStore;

public final class TimelineItemPreviewInjector {
    public static void injectTracker(TimelineItemPreview instance, ForwardingStudyStore tracker) {
        instance.tracker = tracker;
    }
}
