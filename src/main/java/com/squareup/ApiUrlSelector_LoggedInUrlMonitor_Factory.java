/*
 * Supplies LoggedInUrlMonitor instances for Dagger injection. The factory holds one Provider per
 * constructor argument. get() asks both providers for their current values and passes them to
 * newInstance, which calls the constructor directly. create() only wraps the two providers in a
 * new factory.
 */
package com.squareup;

import com.squareup.accountstatus.AccountStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUrlSelector_LoggedInUrlMonitor_Factory implements Factory<ApiUrlSelector.LoggedInUrlMonitor> {
  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<ApiUrlSelector> apiUrlSelectorProvider;

  public ApiUrlSelector_LoggedInUrlMonitor_Factory(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<ApiUrlSelector> apiUrlSelectorProvider) {
    this.accountStatusProvider = accountStatusProvider;
    this.apiUrlSelectorProvider = apiUrlSelectorProvider;
  }

  @Override
  public ApiUrlSelector.LoggedInUrlMonitor get() {
    // Dependencies are fetched on each call, so every get() builds a new monitor from whatever the
    // providers return at that moment.
    return newInstance(accountStatusProvider.get(), apiUrlSelectorProvider.get());
  }

  public static ApiUrlSelector_LoggedInUrlMonitor_Factory create(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<ApiUrlSelector> apiUrlSelectorProvider) {
    return new ApiUrlSelector_LoggedInUrlMonitor_Factory(accountStatusProvider, apiUrlSelectorProvider);
  }

  public static ApiUrlSelector.LoggedInUrlMonitor newInstance(
      AccountStatusProvider accountStatusProvider, ApiUrlSelector apiUrlSelector) {
    return new ApiUrlSelector.LoggedInUrlMonitor(accountStatusProvider, apiUrlSelector);
  }
}
