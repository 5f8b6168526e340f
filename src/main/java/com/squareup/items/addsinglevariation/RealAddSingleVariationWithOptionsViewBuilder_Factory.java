/*
 * Dagger factory that builds a RealAddSingleVariationWithOptionsViewBuilder from two injected view
 * builders. The constructor and create only store the two providers. Each get call asks both
 * providers for an instance and hands them to newInstance, which calls the builder's constructor.
 * newInstance can also be called directly to build the object without any providers.
 */
package com.squareup.items.addsinglevariation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddSingleVariationWithOptionsViewBuilder_Factory implements Factory<RealAddSingleVariationWithOptionsViewBuilder> {
  private final Provider<SelectOptionValuesForVariationViewBuilder> selectOptionValuesForVariationViewFactoryProvider;

  private final Provider<SelectSingleOptionValueForVariationViewBuilder> selectSingleOptionValueForVariationViewFactoryProvider;

  public RealAddSingleVariationWithOptionsViewBuilder_Factory(Provider<SelectOptionValuesForVariationViewBuilder> selectOptionValuesForVariationViewFactoryProvider, Provider<SelectSingleOptionValueForVariationViewBuilder> selectSingleOptionValueForVariationViewFactoryProvider) {
    this.selectOptionValuesForVariationViewFactoryProvider = selectOptionValuesForVariationViewFactoryProvider;
    this.selectSingleOptionValueForVariationViewFactoryProvider = selectSingleOptionValueForVariationViewFactoryProvider;
  }

  @Override
  public RealAddSingleVariationWithOptionsViewBuilder get() {
    // The providers are queried in the constructor's argument order, the multi-option view builder
    // first and then the single-option one. Whether each call yields a new or a shared instance
    // depends on how each provider is bound, not on this factory.
    return newInstance(selectOptionValuesForVariationViewFactoryProvider.get(), selectSingleOptionValueForVariationViewFactoryProvider.get());
  }

  public static RealAddSingleVariationWithOptionsViewBuilder_Factory create(Provider<SelectOptionValuesForVariationViewBuilder> selectOptionValuesForVariationViewFactoryProvider, Provider<SelectSingleOptionValueForVariationViewBuilder> selectSingleOptionValueForVariationViewFactoryProvider) {
    return new RealAddSingleVariationWithOptionsViewBuilder_Factory(selectOptionValuesForVariationViewFactoryProvider, selectSingleOptionValueForVariationViewFactoryProvider);
  }

  /**
   * Static path that skips the providers, so callers pass in view builders they have already
   * built.
   */
  public static RealAddSingleVariationWithOptionsViewBuilder newInstance(SelectOptionValuesForVariationViewBuilder selectOptionValuesForVariationViewFactory, SelectSingleOptionValueForVariationViewBuilder selectSingleOptionValueForVariationViewFactory) {
    return new RealAddSingleVariationWithOptionsViewBuilder(selectOptionValuesForVariationViewFactory, selectSingleOptionValueForVariationViewFactory);
  }
}
