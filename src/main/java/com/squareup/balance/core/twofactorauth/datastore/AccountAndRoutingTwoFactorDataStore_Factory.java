/*
 * Provides AccountAndRoutingTwoFactorDataStore for injection, taking a BizbankService from the
 * stored provider each time get() runs and passing it to the data store's constructor via
 * newInstance.
 */
package com.squareup.balance.core.twofactorauth.datastore;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class AccountAndRoutingTwoFactorDataStore_Factory implements Factory<AccountAndRoutingTwoFactorDataStore> {
  private final Provider<BizbankService> bizbankServiceProvider;

  public AccountAndRoutingTwoFactorDataStore_Factory(
      Provider<BizbankService> bizbankServiceProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
  }

  @Override
  public AccountAndRoutingTwoFactorDataStore get() {
    return newInstance(bizbankServiceProvider.get());
  }

  /**
   * Only stores the provider, so no BizbankService is resolved until the first get(); a provider
   * that fails will therefore fail at that point, not here.
   */
  public static AccountAndRoutingTwoFactorDataStore_Factory create(
      Provider<BizbankService> bizbankServiceProvider) {
    return new AccountAndRoutingTwoFactorDataStore_Factory(bizbankServiceProvider);
  }

  public static AccountAndRoutingTwoFactorDataStore newInstance(BizbankService bizbankService) {
    return new AccountAndRoutingTwoFactorDataStore(bizbankService);
  }
}
