/*
 * Dagger factory that builds RealSoloSellerCashReceivedViewBuilder from a
 * SoloSellerCashReceivedLayoutRunner.Factory; get() pulls that dependency from its provider and
 * hands it to newInstance, which calls the constructor directly, so each get() yields a new
 * builder.
 */
package com.squareup.tenderpayment.sellercashreceived;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSoloSellerCashReceivedViewBuilder_Factory
    implements Factory<RealSoloSellerCashReceivedViewBuilder> {
  private final Provider<SoloSellerCashReceivedLayoutRunner.Factory> soloSellerCashReceivedLayoutRunnerFactoryProvider;

  public RealSoloSellerCashReceivedViewBuilder_Factory(
      Provider<SoloSellerCashReceivedLayoutRunner.Factory> soloSellerCashReceivedLayoutRunnerFactoryProvider) {
    this.soloSellerCashReceivedLayoutRunnerFactoryProvider = soloSellerCashReceivedLayoutRunnerFactoryProvider;
  }

  @Override
  public RealSoloSellerCashReceivedViewBuilder get() {
    // The provider is queried on every call, so the provider's own scoping decides whether the
    // layout runner factory is shared between builders.
    return newInstance(soloSellerCashReceivedLayoutRunnerFactoryProvider.get());
  }

  public static RealSoloSellerCashReceivedViewBuilder_Factory create(
      Provider<SoloSellerCashReceivedLayoutRunner.Factory> soloSellerCashReceivedLayoutRunnerFactoryProvider) {
    return new RealSoloSellerCashReceivedViewBuilder_Factory(soloSellerCashReceivedLayoutRunnerFactoryProvider);
  }

  /**
   * Static entry point that skips providers, for callers that already hold the resolved
   * dependency.
   */
  public static RealSoloSellerCashReceivedViewBuilder newInstance(
      SoloSellerCashReceivedLayoutRunner.Factory soloSellerCashReceivedLayoutRunnerFactory) {
    return new RealSoloSellerCashReceivedViewBuilder(soloSellerCashReceivedLayoutRunnerFactory);
  }
}
