/*
 * Supplies RealPayOtherViewBuilder instances to Dagger and chains onto the layout-runner factory.
 * get asks its provider for a PayOtherLayoutRunner.Factory and passes it to newInstance, which
 * constructs the builder.
 */
package com.squareup.checkoutflow.payother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPayOtherViewBuilder_Factory implements Factory<RealPayOtherViewBuilder> {
  private final Provider<PayOtherLayoutRunner.Factory> payOtherLayoutRunnerFactoryProvider;

  public RealPayOtherViewBuilder_Factory(
      Provider<PayOtherLayoutRunner.Factory> payOtherLayoutRunnerFactoryProvider) {
    this.payOtherLayoutRunnerFactoryProvider = payOtherLayoutRunnerFactoryProvider;
  }

  @Override
  public RealPayOtherViewBuilder get() {
    // A fresh provider lookup happens on each call, and whether that yields a shared Factory
    // depends on how the provider was bound.
    return newInstance(payOtherLayoutRunnerFactoryProvider.get());
  }

  public static RealPayOtherViewBuilder_Factory create(
      Provider<PayOtherLayoutRunner.Factory> payOtherLayoutRunnerFactoryProvider) {
    return new RealPayOtherViewBuilder_Factory(payOtherLayoutRunnerFactoryProvider);
  }

  public static RealPayOtherViewBuilder newInstance(
      PayOtherLayoutRunner.Factory payOtherLayoutRunnerFactory) {
    return new RealPayOtherViewBuilder(payOtherLayoutRunnerFactory);
  }
}
