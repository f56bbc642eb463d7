/*
 * Supplies the converter from ResponseReportItem to BasicReport, built by
 * MapperModule.responseReportMapper from Gson, a ReportFactory and an ErrorCallback. Its output
 * type is the input of the converter BasicReportFactory provides, and both read the same three
 * dependencies. A report response can thus pass through this mapper and then that one.
 */
package app.di2;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.google.gson.Gson;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportItemFactory implements Factory<DataConverter<ResponseReportItem, BasicReport>> {
  private final MapperModule component;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  private final Provider<ErrorCallback> dispatcherProvider;

  public ReportItemFactory(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ReportItemFactory create(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    return new ReportItemFactory(component, gsonProvider, reportFactoryProvider, dispatcherProvider);
  }

  public static DataConverter<ResponseReportItem, BasicReport> provideReportItemRepository(
      MapperModule component, Gson gson, ReportFactory reportFactory, ErrorCallback dispatcher) {
    // A null mapper from the module throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(component.responseReportMapper(gson, reportFactory, dispatcher));
  }

  @Override
  public DataConverter<ResponseReportItem, BasicReport> get() {
    // All three providers are read in argument order on each get and nothing is cached. Whether
    // successive calls share one mapper depends on the module.
    return provideReportItemRepository(component, gsonProvider.get(), reportFactoryProvider.get(), dispatcherProvider.get());
  }
}
