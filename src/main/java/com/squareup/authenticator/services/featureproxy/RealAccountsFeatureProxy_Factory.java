/*
 * Creates RealAccountsFeatureProxy from a feature-proxy service, an rx-preferences Preference
 * holding a String-to-Boolean map, and a Kotlin coroutine dispatcher. The providers are kept until
 * get, which resolves all three in argument order and forwards them to newInstance. create is a
 * static shorthand for the constructor.
 */
package com.squareup.authenticator.services.featureproxy;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RealAccountsFeatureProxy_Factory
    implements Factory<RealAccountsFeatureProxy> {
  private final Provider<AccountsFeatureProxyService> accountsFeatureProxyServiceProvider;

  /**
   * The preference is only forwarded here, so what its keys and Boolean values mean is decided by
   * the proxy.
   */
  private final Provider<Preference<Map<String, Boolean>>> sharedPrefsProvider;

  /**
   * The dispatcher is passed unchanged to the proxy, so which threads its coroutine work runs on
   * depends on the binding supplied here.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public RealAccountsFeatureProxy_Factory(
      Provider<AccountsFeatureProxyService> accountsFeatureProxyServiceProvider,
      Provider<Preference<Map<String, Boolean>>> sharedPrefsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.accountsFeatureProxyServiceProvider = accountsFeatureProxyServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public RealAccountsFeatureProxy get() {
    // Each call resolves the providers again and builds a new proxy.
    return newInstance(accountsFeatureProxyServiceProvider.get(), sharedPrefsProvider.get(), coroutineDispatcherProvider.get());
  }

  public static RealAccountsFeatureProxy_Factory create(
      Provider<AccountsFeatureProxyService> accountsFeatureProxyServiceProvider,
      Provider<Preference<Map<String, Boolean>>> sharedPrefsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new RealAccountsFeatureProxy_Factory(accountsFeatureProxyServiceProvider, sharedPrefsProvider, coroutineDispatcherProvider);
  }

  public static RealAccountsFeatureProxy newInstance(
      AccountsFeatureProxyService accountsFeatureProxyService,
      Preference<Map<String, Boolean>> sharedPrefs,
      CoroutineDispatcher coroutineDispatcher) {
    return new RealAccountsFeatureProxy(accountsFeatureProxyService, sharedPrefs, coroutineDispatcher);
  }
}
