/*
 * Supplies RealCheckoutCompleteViewBuilder objects to Dagger, each wrapping a
 * CheckoutCompleteLayoutRunner.Factory drawn from the stored provider. That Factory is itself
 * typically produced by CheckoutCompleteLayoutRunner_Factory_Factory.
 */
package com.squareup.checkoutflow.core.complete;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutCompleteViewBuilder_Factory implements Factory<RealCheckoutCompleteViewBuilder> {
  private final Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider;

  public RealCheckoutCompleteViewBuilder_Factory(
      Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider) {
    this.checkoutCompleteFactoryProvider = checkoutCompleteFactoryProvider;
  }

  @Override
  public RealCheckoutCompleteViewBuilder get() {
    // The layout runner Factory is resolved lazily here, at each call, never in the constructor.
    return newInstance(checkoutCompleteFactoryProvider.get());
  }

  public static RealCheckoutCompleteViewBuilder_Factory create(
      Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider) {
    return new RealCheckoutCompleteViewBuilder_Factory(checkoutCompleteFactoryProvider);
  }

  /**
   * Wraps an already built layout runner Factory in a new view builder; no provider is involved.
   */
  public static RealCheckoutCompleteViewBuilder newInstance(
      CheckoutCompleteLayoutRunner.Factory checkoutCompleteFactory) {
    return new RealCheckoutCompleteViewBuilder(checkoutCompleteFactory);
  }
}
