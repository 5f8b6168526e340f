/*
 * Builds PersistentAccountService for Dagger from four providers. On each get(), the cache, the
 * delegate status service and the single sign-on object are resolved at once. The AccountService
 * is instead wrapped in a Lazy, so building the persistent service never forces the remote service
 * to be created.
 */
package com.squareup.account;

import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.server.account.AccountService;
import com.squareup.singlesignon.SingleSignOn;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentAccountService_Factory implements Factory<PersistentAccountService> {
  private final Provider<AccountService> serviceProvider;

  private final Provider<LogInResponseCache> cacheProvider;

  private final Provider<PersistentAccountStatusService> delegateProvider;

  private final Provider<SingleSignOn> singleSignOnProvider;

  public PersistentAccountService_Factory(Provider<AccountService> serviceProvider, Provider<LogInResponseCache> cacheProvider, Provider<PersistentAccountStatusService> delegateProvider, Provider<SingleSignOn> singleSignOnProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.delegateProvider = delegateProvider;
    this.singleSignOnProvider = singleSignOnProvider;
  }

  @Override 
  public PersistentAccountService get() {
    // DoubleCheck.lazy turns serviceProvider into a Lazy that calls the provider only on its first
    // Lazy.get() and then returns that same instance. Each get() here makes a fresh Lazy, so
    // separate PersistentAccountService objects do not share one memoized AccountService.
    return newInstance(DoubleCheck.lazy(serviceProvider), cacheProvider.get(), delegateProvider.get(), singleSignOnProvider.get());
  }

  public static PersistentAccountService_Factory create(Provider<AccountService> serviceProvider, Provider<LogInResponseCache> cacheProvider, Provider<PersistentAccountStatusService> delegateProvider, Provider<SingleSignOn> singleSignOnProvider) {
    return new PersistentAccountService_Factory(serviceProvider, cacheProvider, delegateProvider, singleSignOnProvider);
  }

  /**
   * Takes a Lazy rather than a Provider, matching the constructor that defers AccountService
   * creation.
   */
  public static PersistentAccountService newInstance(Lazy<AccountService> service, LogInResponseCache cache, PersistentAccountStatusService delegate, SingleSignOn singleSignOn) {
    return new PersistentAccountService(service, cache, delegate, singleSignOn);
  }
}
