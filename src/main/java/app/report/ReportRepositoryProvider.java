/*
 * Builds ReportRepositoryImpl instances from six injected suppliers: a CourseRepository, an
 * ApiService, a Gson, and three DataConverter instances (BasicReport to Report, BasicReport to
 * RequestReportItem, ResponseReportItem to BasicReport). The static create and the constructor
 * only store the suppliers. Their values are fetched in get, which hands them to newInstance in
 * its own parameter order.
 */
package app.report;

import app.common.DataConverter;
import app.course.repository.CourseRepository;
import app.course.repository.Report;
import app.network.ApiService;

import com.oblezo.data.api.requests.RequestReportItem;
import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.domain.entity.reports.BasicReport;
import com.google.gson.Gson;

import hk.d_2;
import kl.a_2;

public final class ReportRepositoryProvider implements d_2<ReportRepositoryImpl> {
    /**
     * Supplies the CourseRepository, the first argument to newInstance.
     */
    private final a_2<CourseRepository> apiProvider;
    private final a_2<DataConverter<ResponseReportItem, BasicReport>> dataConverterProvider1;
    private final a_2<DataConverter<BasicReport, RequestReportItem>> dataConverterProvider2;
    private final a_2<DataConverter<BasicReport, Report>> dataConverterProvider3;
    /**
     * Supplies the ApiService, the second argument to newInstance.
     */
    private final a_2<ApiService> databaseProvider;
    private final a_2<Gson> gsonProvider;

    /**
     * The parameter order differs from the field declaration order: converters arrive as the
     * Report converter, then the RequestReportItem converter, then the ResponseReportItem
     * converter, and each is stored in its matching field.
     */
    public ReportRepositoryProvider(a_2<CourseRepository> apiProvider, a_2<ApiService> databaseProvider, a_2<Gson> gsonProvider, a_2<DataConverter<BasicReport, Report>> dataConverterProvider3, a_2<DataConverter<BasicReport, RequestReportItem>> dataConverterProvider2, a_2<DataConverter<ResponseReportItem, BasicReport>> dataConverterProvider1) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.dataConverterProvider3 = dataConverterProvider3;
        this.dataConverterProvider2 = dataConverterProvider2;
        this.dataConverterProvider1 = dataConverterProvider1;
    }

    public static ReportRepositoryProvider create(a_2<CourseRepository> apiProvider, a_2<ApiService> databaseProvider, a_2<Gson> gsonProvider, a_2<DataConverter<BasicReport, Report>> dataConverterProvider3, a_2<DataConverter<BasicReport, RequestReportItem>> dataConverterProvider2, a_2<DataConverter<ResponseReportItem, BasicReport>> dataConverterProvider1) {
        return new ReportRepositoryProvider(apiProvider, databaseProvider, gsonProvider, dataConverterProvider3, dataConverterProvider2, dataConverterProvider1);
    }

    public static ReportRepositoryImpl newInstance(CourseRepository courseRepository, ApiService oblezoService, Gson gson, DataConverter<BasicReport, Report> reportConverter, DataConverter<BasicReport, RequestReportItem> requestConverter, DataConverter<ResponseReportItem, BasicReport> responseConverter) {
        return new ReportRepositoryImpl(courseRepository, oblezoService, gson, reportConverter, requestConverter, responseConverter);
    }

    @Override
    public ReportRepositoryImpl get() {
        // Calls get on all six suppliers on every call, and newInstance always constructs a new
        // ReportRepositoryImpl, so each call returns a fresh repository. The arguments follow the
        // newInstance order, with dataConverterProvider3 (to Report) before dataConverterProvider2
        // (to RequestReportItem) and dataConverterProvider1 (from ResponseReportItem).
        return newInstance(this.apiProvider.get(), this.databaseProvider.get(), this.gsonProvider.get(), this.dataConverterProvider3.get(), this.dataConverterProvider2.get(), this.dataConverterProvider1.get());
    }
}
