/*
 * Declares the report sync operations: pushing given reports, pulling reports by training, task or
 * card, resending pending reports, saving reports locally, and the card progress inherited from
 * CardProgressSource.
 */
package app.reports;

import com.oblezo.domain.entity.reports.BasicReport;

import io.reactivex.Completable;

import java.util.List;

import p8.CardProgressSource;

public interface ReportSync extends CardProgressSource {
    Completable syncReports(List<? extends BasicReport> reports);

    Completable syncTrainings(List<String> trainingIds);

    Completable resetSyncReports(boolean delay);

    void saveReports(List<? extends BasicReport> basicReports);

    Completable syncBasicReports(List<? extends BasicReport> reports);

    Completable syncTasks(List<String> taskIds);

    Completable syncCard(String taskGuid, String trainingGuid, String postGuid, String cardId);

    Completable syncTaskReports(String taskGuid, String trainingGuid);
}
