/*
 * Serves reports from a local course store (dao) and a remote event API. Local reads and writes go
 * through reportEntityToObject, which decodes stored records into BasicReport and encodes them
 * back. Remote queries build a ReportFilter, serialize it and any sort filter to JSON with Gson,
 * call getRawEvents or getLastRawEvents, and convert the returned data with converterToEntity.
 * Deletions are sent to the API as requests built by converterToRequest.
 */
package app.report

import app.common.DataConverter
import app.course.repository.CourseRepository
import app.course.repository.Report
import app.network.ApiService
import com.oblezo.data.api.requests.RequestReportItem
import com.oblezo.data.api.requests.SortFilter
import com.oblezo.data.api.requests.filter.ReportFilter
import com.oblezo.data.api.responses.ResponseReportItem
import com.oblezo.domain.entity.cards.PhotomarksCard
import com.oblezo.domain.entity.cards.SurveyCard
import com.oblezo.domain.entity.reports.BasicReport
import com.oblezo.domain.entity.reports.ReportSurveyGraded
import com.oblezo.domain.entity.reports.ReportTrainingGraded
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

internal class ReportRepositoryImpl(
    private val dao: CourseRepository,
    private val api: ApiService,
    private val gson: Gson,
    private val reportEntityToObject: DataConverter<BasicReport, Report>,
    private val converterToRequest: DataConverter<BasicReport, RequestReportItem>,
    private val converterToEntity: DataConverter<ResponseReportItem, BasicReport>
) : ReportRepository {

    override fun getAllReports(): Maybe<List<BasicReport>> {
        return dao.observeAll().map { reports ->
            reportEntityToObject.decodeAll(reports)
        }
    }

    override fun searchReports(
        cardIds: List<String>,
        postIds: List<String>?,
        taskIds: List<String>?,
        trainingIds: List<String>?
    ): Single<List<BasicReport>> {
        // The filter and the sort filter travel as JSON strings, and results are requested sorted
        // by percentage, descending.
        return api.getRawEvents(
            gson.toJson(
                ReportFilter.byAllWithBestResult(
                    cardIds, postIds, taskIds, trainingIds, true
                )
            ),
            gson.toJson(SortFilter.percentageDesc())
        ).map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun deleteReports(reports: List<BasicReport>): Completable {
        // An empty list completes at once, with no network call.
        return if (reports.isEmpty()) {
            Completable.complete()
        } else {
            val requests = converterToRequest.encodeAll(reports)
            api.postRawEvents(requests)
        }
    }

    override fun countReports(gradeId: String?, trainingGuid: String): Flowable<Int> {
        // startWith(-1) gives subscribers a value at once, before any stored grade arrives. Each
        // record is cast to ReportTrainingGraded, so a record of another type fails the stream
        // with a ClassCastException.
        return dao.getByKey("skillcup.training.graded", null, null, trainingGuid, gradeId)
            .map { obj ->
                (reportEntityToObject.decode(obj) as ReportTrainingGraded).grade
            }
            .startWith(-1)
    }

    override fun getLatestReportTime(time: Long): Observable<Long> {
        // Repeated counts are dropped, so emissions 5, 5, 7 reach subscribers as 5, 7.
        return dao.countSince(time).distinctUntilChanged()
    }

    override fun getReportsByIds(postIds: List<String>): Single<List<BasicReport>> {
        // Uses getLastRawEvents, which takes no sort argument, unlike the getRawEvents queries.
        return api.getLastRawEvents(gson.toJson(ReportFilter.byPost(ml.l_2.M(postIds))))
            .map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun getReportItem(
        reportKey: String,
        attemptId: String?,
        postId: String?,
        token: String?,
        gradeId: String?
    ): Maybe<BasicReport> {
        // Passes attemptId, token, gradeId and postId in that order, which differs from this
        // method's parameter order.
        return dao.observeByKey(reportKey, attemptId, token, gradeId, postId)
            .map { report -> reportEntityToObject.decode(report) }
    }

    override fun getReportsByFilter(
        cardId: String,
        groupIds: String?,
        taskIds: String?,
        postIds: String?
    ): Single<List<BasicReport>> {
        // A null sort argument sends no sort filter.
        return api.getRawEvents(
            gson.toJson(
                ReportFilter.byCard(
                    cardId, groupIds, postIds, taskIds
                )
            ),
            null
        ).map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun updateReports(reports: List<BasicReport>) {
        // An empty list skips the dao call.
        if (reports.isNotEmpty()) {
            dao.saveAll(reportEntityToObject.encodeAll(reports))
        }
    }

    override fun saveSurveyReport(
        gradeId: String?,
        graphType: String?,
        postId: String?,
        surveyCard: SurveyCard
    ): Flowable<Int> {
        // Unlike countReports, this stream has no initial -1, and it casts each record to
        // ReportSurveyGraded, failing on any other type.
        return dao.getByKey("skillcup.survey.graded", surveyCard.guid, postId, graphType, gradeId)
            .map { obj ->
                (reportEntityToObject.decode(obj) as ReportSurveyGraded).grade
            }
    }

    override fun removeReports(reports: List<BasicReport>): Completable {
        // Runs only on subscription and collects the guid of each report. An empty list still
        // calls deleteByIds with an empty list.
        return Completable.fromRunnable {
            val ids = reports.map { it.guid }
            dao.deleteByIds(ids)
        }
    }

    override fun savePhotomarksReport(
        reportKey: String,
        graphType: String?,
        postId: String?,
        token: String?,
        card: PhotomarksCard
    ): Maybe<BasicReport> {
        // The card's guid fills the second key argument; graphType is passed last.
        return dao.observeByKey(reportKey, card.guid, postId, token, graphType)
            .map { report -> reportEntityToObject.decode(report) }
    }

    override fun getPendingReports(
        cardId: String,
        groupIds: String?,
        taskIds: String?,
        postIds: String?
    ): Single<List<BasicReport>> {
        // Same card filter as getReportsByFilter, sent to getLastRawEvents instead.
        return api
            .getLastRawEvents(
                gson.toJson(
                    ReportFilter.byCard(
                        cardId, groupIds, postIds, taskIds
                    )
                )
            )
            .map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun getReportsByItemIds(trainingIds: List<String>): Single<List<BasicReport>> {
        // The ids pass through ml.l_2.M before the filter is built; the second filter argument is
        // null.
        return api
            .getRawEvents(
                gson.toJson(ReportFilter.byTraining(ml.l_2.M(trainingIds), null)),
                null
            )
            .map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun getReportsByUserIds(postIds: List<String>): Single<List<BasicReport>> {
        // Same request shape as getReportsByIds, but sent to getRawEvents with no sort filter.
        return api
            .getRawEvents(
                gson.toJson(ReportFilter.byPost(ml.l_2.M(postIds))),
                null
            )
            .map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun getReportsByCourseIds(taskIds: List<String>): Single<List<BasicReport>> {
        // Filters by task ids, with no sort filter.
        return api
            .getRawEvents(
                gson.toJson(ReportFilter.byTask(ml.l_2.M(taskIds))),
                null
            )
            .map { dataList -> converterToEntity.encodeAll(dataList.data) }
    }

    override fun markReportsDeleted(reports: List<BasicReport>): Completable {
        // Defers updateReports until subscription, so an empty list completes without touching the
        // dao.
        return Completable.fromRunnable { updateReports(reports) }
    }
}
