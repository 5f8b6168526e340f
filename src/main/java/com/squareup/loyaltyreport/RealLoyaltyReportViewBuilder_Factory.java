/*
 * Builds RealLoyaltyReportViewBuilder instances for Dagger: the factory holds a provider for the
 * layout runner factory, and each get() asks that provider for a value and passes it to
 * newInstance, which calls the constructor.
 */
package com.squareup.loyaltyreport;

import com.squareup.loyaltyreport.ui.LoyaltyReportLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltyReportViewBuilder_Factory implements Factory<RealLoyaltyReportViewBuilder> {
  private final Provider<LoyaltyReportLayoutRunner.Factory> loyaltyReportRunnerFactoryProvider;

  public RealLoyaltyReportViewBuilder_Factory(
      Provider<LoyaltyReportLayoutRunner.Factory> loyaltyReportRunnerFactoryProvider) {
    this.loyaltyReportRunnerFactoryProvider = loyaltyReportRunnerFactoryProvider;
  }

  @Override
  public RealLoyaltyReportViewBuilder get() {
    // The provider is queried on every call, so whether builders share one runner factory depends
    // on how that provider is bound.
    return newInstance(loyaltyReportRunnerFactoryProvider.get());
  }

  public static RealLoyaltyReportViewBuilder_Factory create(
      Provider<LoyaltyReportLayoutRunner.Factory> loyaltyReportRunnerFactoryProvider) {
    return new RealLoyaltyReportViewBuilder_Factory(loyaltyReportRunnerFactoryProvider);
  }

  public static RealLoyaltyReportViewBuilder newInstance(
      LoyaltyReportLayoutRunner.Factory loyaltyReportRunnerFactory) {
    return new RealLoyaltyReportViewBuilder(loyaltyReportRunnerFactory);
  }
}
