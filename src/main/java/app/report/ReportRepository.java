package app.report;

import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.reports.BasicReport;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ReportRepository {
    Flowable<Integer> countReports(String first, String second);

    Completable deleteReports(List<? extends BasicReport> reports);

    Maybe<List<BasicReport>> getAllReports();

    Observable<Long> getLatestReportTime(long value);

    Single<List<BasicReport>> getPendingReports(String first, String second, String third, String fourth);

    Single<List<BasicReport>> getReportsByCourseIds(List<String> ids);

    Single<List<BasicReport>> getReportsByFilter(String first, String second, String third, String fourth);

    Single<List<BasicReport>> getReportsByIds(List<String> ids);

    Single<List<BasicReport>> getReportsByItemIds(List<String> ids);

    Single<List<BasicReport>> getReportsByUserIds(List<String> ids);

    Maybe<BasicReport> getReportItem(String first, String second, String third, String fourth, String fifth);

    Completable markReportsDeleted(List<? extends BasicReport> reports);

    Single<List<BasicReport>> searchReports(List<String> first, List<String> second, List<String> third, List<String> fourth);

    Flowable<Integer> saveSurveyReport(String first, String second, String third, SurveyCard surveyCard);

    Completable removeReports(List<? extends BasicReport> reports);

    Maybe<BasicReport> savePhotomarksReport(String first, String second, String third, String fourth, PhotomarksCard photomarksCard);

    void updateReports(List<? extends BasicReport> reports);
}
