/*
 * Dagger factory for the nested Factory type of SelectSingleOptionValueForVariationLayoutRunner,
 * which is built from a single RecyclerFactory. Each get call resolves the RecyclerFactory
 * provider and passes it to newInstance, which calls the nested type's constructor.
 */
package com.squareup.items.addsinglevariation;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSingleOptionValueForVariationLayoutRunner_Factory_Factory implements Factory<SelectSingleOptionValueForVariationLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public SelectSingleOptionValueForVariationLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public SelectSingleOptionValueForVariationLayoutRunner.Factory get() {
    // The RecyclerFactory is looked up on every call rather than captured at construction, so each
    // nested factory receives whatever the provider yields at that moment.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static SelectSingleOptionValueForVariationLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new SelectSingleOptionValueForVariationLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static SelectSingleOptionValueForVariationLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new SelectSingleOptionValueForVariationLayoutRunner.Factory(recyclerFactory);
  }
}
