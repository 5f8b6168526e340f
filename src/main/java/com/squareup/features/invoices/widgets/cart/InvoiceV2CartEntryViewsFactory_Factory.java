/*
 * Builds InvoiceV2CartEntryViewsFactory objects for Dagger from five providers: a cart-entry
 * view-model factory, resources, feature flags, an inflater and a catalog category factory. The
 * constructor and create() only store the providers and resolve nothing. Each get() call asks
 * every provider once, in constructor order, and passes the results to newInstance(), so every
 * call yields a new factory object.
 */
package com.squareup.features.invoices.widgets.cart;

import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.ui.cart.RealCartEntryViewModelFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceV2CartEntryViewsFactory_Factory implements Factory<InvoiceV2CartEntryViewsFactory> {
  /**
   * The providers are kept rather than their values, so each get() uses whatever the providers
   * return at that moment.
   */
  private final Provider<RealCartEntryViewModelFactory.Factory> factoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<InvoiceV2CartEntryViewsInflater> inflaterProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public InvoiceV2CartEntryViewsFactory_Factory(
      Provider<RealCartEntryViewModelFactory.Factory> factoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<InvoiceV2CartEntryViewsInflater> inflaterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.inflaterProvider = inflaterProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public InvoiceV2CartEntryViewsFactory get() {
    // Arguments go in the order the InvoiceV2CartEntryViewsFactory constructor expects. If any
    // provider throws, the exception propagates and nothing is built.
    return newInstance(factoryProvider.get(), resProvider.get(), featuresProvider.get(), inflaterProvider.get(), categoryFactoryProvider.get());
  }

  public static InvoiceV2CartEntryViewsFactory_Factory create(
      Provider<RealCartEntryViewModelFactory.Factory> factoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<InvoiceV2CartEntryViewsInflater> inflaterProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new InvoiceV2CartEntryViewsFactory_Factory(factoryProvider, resProvider, featuresProvider, inflaterProvider, categoryFactoryProvider);
  }

  /**
   * Builds the object straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static InvoiceV2CartEntryViewsFactory newInstance(
      RealCartEntryViewModelFactory.Factory factory, Res res, Features features,
      InvoiceV2CartEntryViewsInflater inflater, CatalogModelCategoryFactory categoryFactory) {
    return new InvoiceV2CartEntryViewsFactory(factory, res, features, inflater, categoryFactory);
  }
}
