/*
 * Hands InvoicesSupportedCountriesProvider to Dagger, built from Android Resources that a provider
 * supplies. create() just stores that provider. get() resolves the Resources and calls
 * newInstance, which constructs a new object on every call, so this factory shares no instance.
 */
package com.squareup.invoices.loggedout;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesSupportedCountriesProvider_Factory implements Factory<InvoicesSupportedCountriesProvider> {
  private final Provider<Resources> resourcesProvider;

  public InvoicesSupportedCountriesProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InvoicesSupportedCountriesProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static InvoicesSupportedCountriesProvider_Factory create(
      Provider<Resources> resourcesProvider) {
    return new InvoicesSupportedCountriesProvider_Factory(resourcesProvider);
  }

  public static InvoicesSupportedCountriesProvider newInstance(Resources resources) {
    return new InvoicesSupportedCountriesProvider(resources);
  }
}
