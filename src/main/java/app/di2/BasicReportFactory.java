/*
 * Provides the converter from BasicReport to the app's Report type by handing Gson, a
 * ReportFactory and an ErrorCallback to MapperModule.basicReportResultMapper. ReportItemFactory
 * takes the same three inputs but converts ResponseReportItem into BasicReport. Together the two
 * cover the path from a response item to a Report.
 */
package app.di2;

import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.google.gson.Gson;

import app.common.DataConverter;
import app.course.repository.Report;
import app.errors.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasicReportFactory implements Factory<DataConverter<BasicReport, Report>> {
  private final MapperModule component;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReportFactory> reportFactoryProvider;

  private final Provider<ErrorCallback> dispatcherProvider;

  public BasicReportFactory(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
    this.reportFactoryProvider = reportFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BasicReportFactory create(MapperModule component, Provider<Gson> gsonProvider,
      Provider<ReportFactory> reportFactoryProvider,
      Provider<ErrorCallback> dispatcherProvider) {
    return new BasicReportFactory(component, gsonProvider, reportFactoryProvider, dispatcherProvider);
  }

  public static DataConverter<BasicReport, Report> provideBasicReportRepository(
      MapperModule component, Gson gson, ReportFactory reportFactory, ErrorCallback dispatcher) {
    // The binding is keyed by the returned converter type, not by the method names, which differ
    // between this factory and the module. A null mapper throws NullPointerException.
    return Preconditions.checkNotNull(component.basicReportResultMapper(gson, reportFactory, dispatcher));
  }

  @Override
  public DataConverter<BasicReport, Report> get() {
    // All three dependencies are resolved in argument order each time get runs, and nothing is
    // kept between calls.
    return provideBasicReportRepository(component, gsonProvider.get(), reportFactoryProvider.get(), dispatcherProvider.get());
  }
}
