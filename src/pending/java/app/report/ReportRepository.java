package app.report;

import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.reports.BasicReport;

import ik.b_2;
import ik.f_2;
import ik.j_2;
import ik.n_2;
import ik.t_2;

import java.util.List;

public interface ReportRepository {
    f_2<Integer> countReports(String first, String second);

    b_2 deleteReports(List<? extends BasicReport> reports);

    j_2<List<BasicReport>> getAllReports();

    n_2<Long> getLatestReportTime(long value);

    t_2<List<BasicReport>> getPendingReports(String first, String second, String third, String fourth);

    t_2<List<BasicReport>> getReportsByCourseIds(List<String> ids);

    t_2<List<BasicReport>> getReportsByFilter(String first, String second, String third, String fourth);

    t_2<List<BasicReport>> getReportsByIds(List<String> ids);

    t_2<List<BasicReport>> getReportsByItemIds(List<String> ids);

    t_2<List<BasicReport>> getReportsByUserIds(List<String> ids);

    j_2<BasicReport> getReportItem(String first, String second, String third, String fourth, String fifth);

    b_2 markReportsDeleted(List<? extends BasicReport> reports);

    t_2<List<BasicReport>> searchReports(List<String> first, List<String> second, List<String> third, List<String> fourth);

    f_2<Integer> saveSurveyReport(String first, String second, String third, SurveyCard surveyCard);

    b_2 removeReports(List<? extends BasicReport> reports);

    j_2<BasicReport> savePhotomarksReport(String first, String second, String third, String fourth, PhotomarksCard photomarksCard);

    void updateReports(List<? extends BasicReport> reports);
}
