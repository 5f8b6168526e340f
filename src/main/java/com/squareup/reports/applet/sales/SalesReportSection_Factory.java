/*
 * Builds SalesReportSection objects for Dagger by holding two providers and, on each get call,
 * pulling a value from both and passing them to the constructor through newInstance. The
 * constructor and create only store the providers, so nothing is resolved until get runs.
 */
package com.squareup.reports.applet.sales;

import com.squareup.api.salesreport.SalesReportDetailLevelHolder;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesReportSection_Factory implements Factory<SalesReportSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<SalesReportDetailLevelHolder> salesReportDetailLevelHolderProvider;

  public SalesReportSection_Factory(
      Provider<Features> featuresProvider,
      Provider<SalesReportDetailLevelHolder> salesReportDetailLevelHolderProvider) {
    this.featuresProvider = featuresProvider;
    this.salesReportDetailLevelHolderProvider = salesReportDetailLevelHolderProvider;
  }

  @Override
  public SalesReportSection get() {
    // Both providers are queried on every call, features first, and no instance is kept here, so
    // each call returns a new section.
    return newInstance(featuresProvider.get(), salesReportDetailLevelHolderProvider.get());
  }

  public static SalesReportSection_Factory create(
      Provider<Features> featuresProvider,
      Provider<SalesReportDetailLevelHolder> salesReportDetailLevelHolderProvider) {
    return new SalesReportSection_Factory(
        featuresProvider, salesReportDetailLevelHolderProvider);
  }

  public static SalesReportSection newInstance(Features features,
      SalesReportDetailLevelHolder salesReportDetailLevelHolder) {
    return new SalesReportSection(features, salesReportDetailLevelHolder);
  }
}
