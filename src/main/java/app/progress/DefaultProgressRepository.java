/*
 * Produces audio or video progress for one card from stored course reports. It picks the status
 * keys for the media type, hands them with the card and service details to the course repository,
 * decodes each report through the converter, and builds a progress state from the decoded report's
 * elapsed and total values.
 */
package app.progress;

import app.course.repository.CourseRepository;
import app.course.repository.Report;

import app.common.DataConverter;

import com.oblezo.domain.entity.progress.AVProgressState;
import com.oblezo.domain.entity.reports.AVParamsAvailable;
import com.oblezo.domain.entity.reports.BasicReport;

import ik.j_2;

import xl.Intrinsics;

public final class DefaultProgressRepository implements ProgressRepository {
    private final CourseRepository dao;
    private final DataConverter<BasicReport, Report> entityConverter;

    public DefaultProgressRepository(CourseRepository dao, DataConverter<BasicReport, Report> entityConverter) {
        Intrinsics.g(dao, "dao");
        Intrinsics.g(entityConverter, "entityConverter");
        this.dao = dao;
        this.entityConverter = entityConverter;
    }

    @Override
    public j_2<AVProgressState> observeProgress(MediaType type,
                                                 String servicename,
                                                 String servicetype,
                                                 String servicelabel,
                                                 String cardId) {
        Intrinsics.g(type, "type");
        Intrinsics.g(cardId, "cardId");
        // The key set depends only on the media type; a new key source is created on each call.
        StatusKeysSource statusKeys = StatusKeysFactory.INSTANCE.keysFor(type);
        // Argument order differs from this method's parameters: after the keys and card id come
        // service type, label, then name.
        j_2<AVProgressState> progress = dao.observeByKeys(statusKeys.getStatusKeys(), cardId,
                servicetype, servicelabel, servicename)
                .s(report -> DefaultProgressRepository.this.entityConverter.decode((Report) report))
                .w(AVParamsAvailable.class)
                .s(available -> toProgressState((AVParamsAvailable) available));
        Intrinsics.f(progress, "dao.selectLatestReportMa…e(it.elapsed, it.total) }");
        return progress;
    }

    /**
     * Copies elapsed then total in that order, e.g. elapsed 30 and total 120 give
     * AVProgressState(30, 120).
     */
    private static final AVProgressState toProgressState(AVParamsAvailable it) {
        Intrinsics.g(it, "it");
        return new AVProgressState(it.getElapsed(), it.getTotal());
    }
}
