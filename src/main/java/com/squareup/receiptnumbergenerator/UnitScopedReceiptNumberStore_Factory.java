/*
 * Supplies UnitScopedReceiptNumberStore to Dagger from the Application and a unit token String.
 * get reads both providers on each call and passes them to newInstance, so a new store is built
 * every time with whatever token the provider returns at that moment. create only keeps the
 * providers, and newInstance calls the constructor directly.
 */
package com.squareup.receiptnumbergenerator;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitScopedReceiptNumberStore_Factory
    implements Factory<UnitScopedReceiptNumberStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<String> unitTokenProvider;

  public UnitScopedReceiptNumberStore_Factory(Provider<Application> applicationProvider,
      Provider<String> unitTokenProvider) {
    this.applicationProvider = applicationProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public UnitScopedReceiptNumberStore get() {
    return newInstance(applicationProvider.get(), unitTokenProvider.get());
  }

  public static UnitScopedReceiptNumberStore_Factory create(
      Provider<Application> applicationProvider, Provider<String> unitTokenProvider) {
    return new UnitScopedReceiptNumberStore_Factory(applicationProvider, unitTokenProvider);
  }

  public static UnitScopedReceiptNumberStore newInstance(Application application,
      String unitToken) {
    return new UnitScopedReceiptNumberStore(application, unitToken);
  }
}
