/*
 * Static setters that each write one dependency straight into a field of an AudioPlayerService.
 * None of them checks for null or returns anything, none reads a field the others write, and
 * calling one twice overwrites the earlier value.
 */
package app.audio;

import com.oblezo.delivery.audioservice.AudioPlayerService;
import com.oblezo.domain.entity.reports.factory.ReportFactory;

import app.engagement.ForwardingStudyStore;

import app.errors.ErrorCallback;

import app.reports.ReportSync;

import ym.c_2;

/**
 * Assigns the injected dependencies to the fields of an {@link AudioPlayerService}.
 */
public final class AudioPlayerServiceWiring {

    public static void injectStateListener(
            AudioPlayerService service, c_2 repository) {
        // The method name and the target field differ: the given c_2 instance is stored in
        // audioPlayerEventBus.
        service.audioPlayerEventBus = repository;
    }

    public static void injectCardRepository(
            AudioPlayerService service, ForwardingStudyStore store) {
        service.eventHubInteractor = store;
    }

    public static void injectTrackerSink(
            AudioPlayerService service, ErrorCallback errorCallback) {
        service.exceptionReporter = errorCallback;
    }

    public static void setReportFactory(AudioPlayerService service, ReportFactory reportFactory) {
        service.reportFactory = reportFactory;
    }

    public static void injectPlaybackSource(AudioPlayerService service, ReportSync preferences) {
        service.reportsInteractor = preferences;
    }
}
