/*
 * Supplies the ErrorCallback from CrashReportingModule. The card and report mapper factories in
 * this package that take a Provider of ErrorCallback can therefore receive the Crashlytics-backed
 * handler.
 */
package app.di2;

import app.errors.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerFactory implements Factory<ErrorCallback> {

  /**
   * This holds the module itself, not a Provider, so get calls the module directly.
   */
  private final CrashReportingModule moduleProvider;

  public ErrorHandlerFactory(CrashReportingModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static ErrorHandlerFactory create(CrashReportingModule moduleProvider) {
    return new ErrorHandlerFactory(moduleProvider);
  }

  public static ErrorCallback provideErrorHandler(CrashReportingModule module) {
    return Preconditions.checkNotNull(module.provideErrorHandler());
  }

  @Override
  public ErrorCallback get() {
    return provideErrorHandler(moduleProvider);
  }
}
