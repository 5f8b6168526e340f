/*
 * Supplies OrdersFallbackErrorDataStore instances to Dagger. On each get() it resolves an
 * RxSharedPreferences from its single provider and passes it to the store's constructor through
 * newInstance.
 */
package com.squareup.checkoutflow.core.orderbillfallback;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersFallbackErrorDataStore_Factory implements Factory<OrdersFallbackErrorDataStore> {
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public OrdersFallbackErrorDataStore_Factory(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public OrdersFallbackErrorDataStore get() {
    // Every call asks the provider again, so whether stores share one preferences object depends
    // on the provider's own binding.
    return newInstance(rxSharedPreferencesProvider.get());
  }

  public static OrdersFallbackErrorDataStore_Factory create(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new OrdersFallbackErrorDataStore_Factory(rxSharedPreferencesProvider);
  }

  public static OrdersFallbackErrorDataStore newInstance(RxSharedPreferences rxSharedPreferences) {
    return new OrdersFallbackErrorDataStore(rxSharedPreferences);
  }
}
