/*
 * Builds AdjustPointsFlow instances for Dagger from providers of the flow navigator, the loyalty
 * service helper and the feature flags.
 */
package com.squareup.ui.crm.v2.flow;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AdjustPointsFlow_Factory implements Factory<AdjustPointsFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceProvider;

  private final Provider<Features> featuresProvider;

  public AdjustPointsFlow_Factory(Provider<Flow> flowProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider, Provider<Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.loyaltyServiceProvider = loyaltyServiceProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public AdjustPointsFlow get() {
    // Each get() fetches values from all three providers and builds a new flow object. Any reuse
    // comes from the scope annotation on AdjustPointsFlow, not from this factory.
    return newInstance(flowProvider.get(), loyaltyServiceProvider.get(), featuresProvider.get());
  }

  public static AdjustPointsFlow_Factory create(Provider<Flow> flowProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider, Provider<Features> featuresProvider) {
    return new AdjustPointsFlow_Factory(flowProvider, loyaltyServiceProvider, featuresProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static AdjustPointsFlow newInstance(Flow flow, LoyaltyServiceHelper loyaltyService,
      Features features) {
    return new AdjustPointsFlow(flow, loyaltyService, features);
  }
}
