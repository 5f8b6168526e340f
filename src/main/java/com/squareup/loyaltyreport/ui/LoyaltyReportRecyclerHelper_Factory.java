/*
 * Produces LoyaltyReportRecyclerHelper objects from a RecyclerFactory provider. The constructor
 * keeps the provider, get fetches one RecyclerFactory per call, and newInstance builds the helper
 * with it.
 */
package com.squareup.loyaltyreport.ui;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyReportRecyclerHelper_Factory implements Factory<LoyaltyReportRecyclerHelper> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public LoyaltyReportRecyclerHelper_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public LoyaltyReportRecyclerHelper get() {
    // Each call constructs a new helper; only the RecyclerFactory may be shared, depending on its
    // provider.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static LoyaltyReportRecyclerHelper_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new LoyaltyReportRecyclerHelper_Factory(recyclerFactoryProvider);
  }

  public static LoyaltyReportRecyclerHelper newInstance(RecyclerFactory recyclerFactory) {
    return new LoyaltyReportRecyclerHelper(recyclerFactory);
  }
}
