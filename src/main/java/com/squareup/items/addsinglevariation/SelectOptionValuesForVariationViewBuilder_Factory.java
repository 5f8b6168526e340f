/*
 * Dagger factory that builds SelectOptionValuesForVariationViewBuilder from a
 * SelectOptionValuesForVariationLayoutRunner.Factory. The provider is stored on construction,
 * resolved on each get call and then passed to newInstance.
 */
package com.squareup.items.addsinglevariation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOptionValuesForVariationViewBuilder_Factory implements Factory<SelectOptionValuesForVariationViewBuilder> {
  /**
   * Queried once per get call and never cached by this factory, so any sharing of the
   * layout-runner factory comes from this provider's binding.
   */
  private final Provider<SelectOptionValuesForVariationLayoutRunner.Factory> factoryProvider;

  public SelectOptionValuesForVariationViewBuilder_Factory(Provider<SelectOptionValuesForVariationLayoutRunner.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SelectOptionValuesForVariationViewBuilder get() {
    return newInstance(factoryProvider.get());
  }

  public static SelectOptionValuesForVariationViewBuilder_Factory create(Provider<SelectOptionValuesForVariationLayoutRunner.Factory> factoryProvider) {
    return new SelectOptionValuesForVariationViewBuilder_Factory(factoryProvider);
  }

  public static SelectOptionValuesForVariationViewBuilder newInstance(
      SelectOptionValuesForVariationLayoutRunner.Factory factory) {
    return new SelectOptionValuesForVariationViewBuilder(factory);
  }
}
