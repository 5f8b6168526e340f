/*
 * Dagger factory that builds an AccountStatusCacheSessionTokenProvider around a
 * PersistentAccountService, either by resolving the held provider in get or directly through the
 * static newInstance.
 */
package com.squareup.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStatusCacheSessionTokenProvider_Factory implements Factory<AccountStatusCacheSessionTokenProvider> {
  private final Provider<PersistentAccountService> accountServiceProvider;

  public AccountStatusCacheSessionTokenProvider_Factory(
      Provider<PersistentAccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountStatusCacheSessionTokenProvider get() {
    // Resolves the provider on each call and wraps the result in a new token provider, so each get
    // returns a distinct instance.
    return newInstance(accountServiceProvider.get());
  }

  public static AccountStatusCacheSessionTokenProvider_Factory create(
      Provider<PersistentAccountService> accountServiceProvider) {
    return new AccountStatusCacheSessionTokenProvider_Factory(accountServiceProvider);
  }

  /**
   * Static path for callers that already hold a service instance and need no provider.
   */
  public static AccountStatusCacheSessionTokenProvider newInstance(
      PersistentAccountService accountService) {
    return new AccountStatusCacheSessionTokenProvider(accountService);
  }
}
