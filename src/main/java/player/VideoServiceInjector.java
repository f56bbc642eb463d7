/*
 * Static setters that write collaborators straight into public fields of a VideoService. Each
 * method assigns exactly one field, with no null check, and a later call overwrites the earlier
 * value.
 */
package player;

import com.oblezo.delivery.videoservice.VideoService;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.ForwardingStudyStore;
import app.engagement.TaskSyncRepository;
import app.errors.ErrorCallback;
import app.reports.ReportSync;

public final class VideoServiceInjector {

    public static final void setPlayerListener(VideoService service, ForwardingStudyStore eventHubInteractor) {
        // Assigns eventHubInteractor whatever the method name suggests; likewise each setter below
        // writes the field named in its body, not the one its name implies.
        service.eventHubInteractor = eventHubInteractor;
    }

    public static final void setAnalytics(VideoService service, ErrorCallback exceptionReporter) {
        service.exceptionReporter = exceptionReporter;
    }

    public static final void setReportFactory(VideoService service, ReportFactory reportFactory) {
        service.reportFactory = reportFactory;
    }

    public static final void setPlayerComponent(VideoService service, ReportSync reportsInteractor) {
        service.reportsInteractor = reportsInteractor;
    }

    public static final void setPlaybackController(VideoService service, TaskSyncRepository dependency) {
        service.dependency = dependency;
    }
}
