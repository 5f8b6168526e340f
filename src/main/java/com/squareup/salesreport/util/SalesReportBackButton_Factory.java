/*
 * Supplies SalesReportBackButton instances, which need no dependencies, through one shared factory
 * object.
 */
package com.squareup.salesreport.util;

import dagger.internal.Factory;

public final class SalesReportBackButton_Factory implements Factory<SalesReportBackButton> {
  @Override
  public SalesReportBackButton get() {
    // Every get() still builds a new SalesReportBackButton; only the factory is shared.
    return newInstance();
  }

  public static SalesReportBackButton_Factory create() {
    // Returns the same INSTANCE every time; the holder class is initialized, and INSTANCE built,
    // only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static SalesReportBackButton newInstance() {
    return new SalesReportBackButton();
  }

  private static final class InstanceHolder {
    private static final SalesReportBackButton_Factory INSTANCE = new SalesReportBackButton_Factory();
  }
}
