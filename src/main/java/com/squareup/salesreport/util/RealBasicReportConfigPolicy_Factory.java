/*
 * Supplies RealBasicReportConfigPolicy instances to Dagger, each constructed through newInstance
 * with a CurrentTime fetched from the stored provider.
 */
package com.squareup.salesreport.util;

import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBasicReportConfigPolicy_Factory implements Factory<RealBasicReportConfigPolicy> {
  private final Provider<CurrentTime> currentTimeProvider;

  public RealBasicReportConfigPolicy_Factory(Provider<CurrentTime> currentTimeProvider) {
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public RealBasicReportConfigPolicy get() {
    // CurrentTime is resolved at each get(), not when the factory is made, so building the factory
    // through create() triggers no lookup and each policy gets the provider's current answer.
    return newInstance(currentTimeProvider.get());
  }

  public static RealBasicReportConfigPolicy_Factory create(
      Provider<CurrentTime> currentTimeProvider) {
    return new RealBasicReportConfigPolicy_Factory(currentTimeProvider);
  }

  public static RealBasicReportConfigPolicy newInstance(CurrentTime currentTime) {
    return new RealBasicReportConfigPolicy(currentTime);
  }
}
