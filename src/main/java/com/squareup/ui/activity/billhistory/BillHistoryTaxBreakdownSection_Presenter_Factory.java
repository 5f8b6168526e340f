/*
 * Provides BillHistoryTaxBreakdownSection.Presenter instances: get() reads Features from the
 * stored provider on each call and builds a new Presenter from it, and newInstance builds one
 * directly from a Features value the caller already has.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryTaxBreakdownSection_Presenter_Factory
    implements Factory<BillHistoryTaxBreakdownSection.Presenter> {
  private final Provider<Features> featuresProvider;

  public BillHistoryTaxBreakdownSection_Presenter_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BillHistoryTaxBreakdownSection.Presenter get() {
    // Nothing is cached, so every get() call returns a separate Presenter.
    return newInstance(featuresProvider.get());
  }

  public static BillHistoryTaxBreakdownSection_Presenter_Factory create(
      Provider<Features> featuresProvider) {
    return new BillHistoryTaxBreakdownSection_Presenter_Factory(featuresProvider);
  }

  public static BillHistoryTaxBreakdownSection.Presenter newInstance(Features features) {
    return new BillHistoryTaxBreakdownSection.Presenter(features);
  }
}
