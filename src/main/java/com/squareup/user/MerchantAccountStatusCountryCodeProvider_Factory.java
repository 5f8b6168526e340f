/*
 * Builds a MerchantAccountStatusCountryCodeProvider for dependency injection: each get() takes a
 * PersistentAccountStatusService from the held provider and passes it to newInstance, which calls
 * the constructor. create wraps a provider in a factory, and newInstance lets callers build an
 * instance straight from a service they already hold.
 */
package com.squareup.user;

import com.squareup.accountstatus.PersistentAccountStatusService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantAccountStatusCountryCodeProvider_Factory
    implements Factory<MerchantAccountStatusCountryCodeProvider> {
  private final Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  public MerchantAccountStatusCountryCodeProvider_Factory(
      Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider) {
    this.persistentAccountStatusServiceProvider = persistentAccountStatusServiceProvider;
  }

  @Override
  public MerchantAccountStatusCountryCodeProvider get() {
    // Nothing is cached: every call asks the provider again and returns a new provider object.
    return newInstance(persistentAccountStatusServiceProvider.get());
  }

  public static MerchantAccountStatusCountryCodeProvider_Factory create(
      Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider) {
    return new MerchantAccountStatusCountryCodeProvider_Factory(persistentAccountStatusServiceProvider);
  }

  public static MerchantAccountStatusCountryCodeProvider newInstance(
      PersistentAccountStatusService persistentAccountStatusService) {
    return new MerchantAccountStatusCountryCodeProvider(persistentAccountStatusService);
  }
}
