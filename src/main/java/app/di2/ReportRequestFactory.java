/*
 * Supplies the mapper that turns a BasicReport into a RequestReportItem, built by
 * MapperModule.reportRequestMapper from the Gson that the provider returns. get() fetches Gson on
 * each call and holds no mapper between calls.
 */
package app.di2;

import app.common.DataConverter;
import com.oblezo.data.api.requests.RequestReportItem;
import com.oblezo.domain.entity.reports.BasicReport;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportRequestFactory implements Factory<DataConverter<BasicReport, RequestReportItem>> {
  private final MapperModule module;
  private final Provider<Gson> gson;

  public ReportRequestFactory(MapperModule module, Provider<Gson> gson) {
    this.module = module;
    this.gson = gson;
  }

  public static ReportRequestFactory create(MapperModule module,
                                                  Provider<Gson> gson) {
    return new ReportRequestFactory(module, gson);
  }

  /**
   * The Gson passed here goes to the module unchanged. A null mapper from the module throws
   * NullPointerException.
   */
  public static DataConverter<BasicReport, RequestReportItem> provideReportRequestMapper(
      MapperModule module,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.reportRequestMapper(gson));
  }

  @Override
  public DataConverter<BasicReport, RequestReportItem> get() {
    return provideReportRequestMapper(module, gson.get());
  }
}
