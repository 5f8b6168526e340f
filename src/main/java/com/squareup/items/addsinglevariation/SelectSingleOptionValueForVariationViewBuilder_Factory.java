/*
 * Dagger factory for SelectSingleOptionValueForVariationViewBuilder, whose only dependency is the
 * nested Factory of SelectSingleOptionValueForVariationLayoutRunner. create stores the provider in
 * a new factory. get resolves it and routes it through newInstance to the view builder's
 * constructor.
 */
package com.squareup.items.addsinglevariation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSingleOptionValueForVariationViewBuilder_Factory implements Factory<SelectSingleOptionValueForVariationViewBuilder> {
  /**
   * Kept for the factory's lifetime and queried once per get call, so this factory itself caches
   * no layout-runner factory.
   */
  private final Provider<SelectSingleOptionValueForVariationLayoutRunner.Factory> layoutRunnerViewFactoryProvider;

  public SelectSingleOptionValueForVariationViewBuilder_Factory(Provider<SelectSingleOptionValueForVariationLayoutRunner.Factory> layoutRunnerViewFactoryProvider) {
    this.layoutRunnerViewFactoryProvider = layoutRunnerViewFactoryProvider;
  }

  @Override
  public SelectSingleOptionValueForVariationViewBuilder get() {
    return newInstance(layoutRunnerViewFactoryProvider.get());
  }

  public static SelectSingleOptionValueForVariationViewBuilder_Factory create(Provider<SelectSingleOptionValueForVariationLayoutRunner.Factory> layoutRunnerViewFactoryProvider) {
    return new SelectSingleOptionValueForVariationViewBuilder_Factory(layoutRunnerViewFactoryProvider);
  }

  /**
   * Builds the view builder without going through the provider.
   */
  public static SelectSingleOptionValueForVariationViewBuilder newInstance(
      SelectSingleOptionValueForVariationLayoutRunner.Factory layoutRunnerViewFactory) {
    return new SelectSingleOptionValueForVariationViewBuilder(layoutRunnerViewFactory);
  }
}
