/*
 * Exposes a ReportFactoryImpl as the ReportFactory interface. get() obtains the implementation
 * from its provider and passes it through AppModule.bindReportFactory, and the result is
 * null-checked.
 */
package app.di2;

import com.oblezo.domain.entity.reports.factory.ReportFactory;
import com.oblezo.domain.entity.reports.factory.ReportFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportFactoryBinding implements Factory<ReportFactory> {
  private final AppModule module;

  /**
   * The concrete implementation comes from its own provider, so its construction and dependencies
   * are resolved elsewhere in the graph.
   */
  private final Provider<ReportFactoryImpl> reportFactoryImplProvider;

  public ReportFactoryBinding(AppModule module,
      Provider<ReportFactoryImpl> reportFactoryImplProvider) {
    this.module = module;
    this.reportFactoryImplProvider = reportFactoryImplProvider;
  }

  public static ReportFactoryBinding create(AppModule module,
      Provider<ReportFactoryImpl> reportFactoryImplProvider) {
    return new ReportFactoryBinding(module, reportFactoryImplProvider);
  }

  public static ReportFactory provideReportFactory(AppModule module,
      ReportFactoryImpl reportFactoryImpl) {
    // NullPointerException is thrown if bindReportFactory returns null.
    return Preconditions.checkNotNullFromProvides(module.bindReportFactory(reportFactoryImpl));
  }

  @Override
  public ReportFactory get() {
    // The implementation provider is asked on every call; this class caches nothing.
    return provideReportFactory(module, reportFactoryImplProvider.get());
  }
}
