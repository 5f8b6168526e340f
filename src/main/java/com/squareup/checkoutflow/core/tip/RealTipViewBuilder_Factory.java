/*
 * Builds RealTipViewBuilder objects from two layout-runner factories, one for TipLayoutRunner and
 * one for TipInputLayoutRunner. get reads both providers each time it runs and hands the results
 * to newInstance, which passes them straight to the constructor.
 */
package com.squareup.checkoutflow.core.tip;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTipViewBuilder_Factory implements Factory<RealTipViewBuilder> {
  private final Provider<TipLayoutRunner.Factory> tipFactoryProvider;

  private final Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider;

  public RealTipViewBuilder_Factory(Provider<TipLayoutRunner.Factory> tipFactoryProvider,
      Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider) {
    this.tipFactoryProvider = tipFactoryProvider;
    this.tipInputFactoryProvider = tipInputFactoryProvider;
  }

  @Override
  public RealTipViewBuilder get() {
    // The tip factory is passed first and the tip input factory second, to match the
    // RealTipViewBuilder constructor. The two have different types, so swapping them would fail to
    // compile.
    return newInstance(tipFactoryProvider.get(), tipInputFactoryProvider.get());
  }

  public static RealTipViewBuilder_Factory create(
      Provider<TipLayoutRunner.Factory> tipFactoryProvider,
      Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider) {
    return new RealTipViewBuilder_Factory(tipFactoryProvider, tipInputFactoryProvider);
  }

  public static RealTipViewBuilder newInstance(TipLayoutRunner.Factory tipFactory,
      TipInputLayoutRunner.Factory tipInputFactory) {
    return new RealTipViewBuilder(tipFactory, tipInputFactory);
  }
}
