/*
 * Supplies CartEntryViewsFactory instances to Dagger by holding one Provider for each of the five
 * constructor dependencies. On each get(), it pulls a value from every provider and hands the
 * values to newInstance in a fixed order. create builds the factory from providers, and
 * newInstance constructs directly from values that are already resolved.
 */
package com.squareup.ui.cart;

import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartEntryViewsFactory_Factory implements Factory<CartEntryViewsFactory> {
  private final Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public CartEntryViewsFactory_Factory(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.cartEntryViewModelFactoryProvider = cartEntryViewModelFactoryProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.inflaterProvider = inflaterProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public CartEntryViewsFactory get() {
    // Every call asks each provider again. Whether a dependency is shared or new for each instance
    // therefore depends on how that provider is scoped, not on this factory.
    return newInstance(
        cartEntryViewModelFactoryProvider.get(),
        resProvider.get(),
        featuresProvider.get(),
        inflaterProvider.get(),
        categoryFactoryProvider.get()
    );
  }

  /**
   * Static entry point for building this factory. It only stores the providers and resolves
   * nothing until get() is called.
   */
  public static CartEntryViewsFactory_Factory create(
      Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new CartEntryViewsFactory_Factory(
        cartEntryViewModelFactoryProvider,
        resProvider,
        featuresProvider,
        inflaterProvider,
        categoryFactoryProvider
    );
  }

  /**
   * Both get() and any direct caller end up here. The parameter order matches the
   * CartEntryViewsFactory constructor call below: view model factory, res, features, inflater,
   * category factory.
   */
  public static CartEntryViewsFactory newInstance(CartEntryViewModelFactory cartEntryViewModelFactory,
      Res res, Features features, CartEntryViewsFactory.CartEntryViewInflater inflater,
      CatalogModelCategoryFactory catalogModelCategoryFactory) {
    return new CartEntryViewsFactory(cartEntryViewModelFactory, res, features, inflater,
        catalogModelCategoryFactory);
  }
}
