/*
 * Supplies ReportFactoryImpl to Dagger: create returns one shared factory object, and each get or
 * newInstance call builds a new ReportFactoryImpl.
 */
package com.oblezo.domain.entity.reports.factory;

import dagger.internal.Factory;

public final class ReportFactoryImpl_Factory implements Factory<ReportFactoryImpl> {
  public static ReportFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportFactoryImpl newInstance() {
    return new ReportFactoryImpl();
  }

  @Override
  public ReportFactoryImpl get() {
    return newInstance();
  }

  /**
   * The holder class loads on its first use, so the shared factory is built only when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final ReportFactoryImpl_Factory INSTANCE = new ReportFactoryImpl_Factory();
  }
}
