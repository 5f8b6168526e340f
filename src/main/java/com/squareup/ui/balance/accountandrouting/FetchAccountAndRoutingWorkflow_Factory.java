/*
 * Provides FetchAccountAndRoutingWorkflow to Dagger from five bindings: the account and routing
 * service, a unit token string, a coroutine dispatcher, the balance status settings and Features.
 * The factory keeps one provider per dependency and resolves them all on each get() call.
 * Construction is funneled through newInstance(), so the argument order lives in one place.
 */
package com.squareup.ui.balance.accountandrouting;

import com.squareup.balance.core.BalanceStatusSettings;
import com.squareup.balance.core.server.accountandrouting.AccountAndRoutingService;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchAccountAndRoutingWorkflow_Factory implements Factory<FetchAccountAndRoutingWorkflow> {
  private final Provider<AccountAndRoutingService> accountAndRoutingServiceProvider;

  /**
   * The token arrives as a plain String. Its position as the second constructor argument is what
   * ties it to unitToken, and it is read fresh from the provider on each get().
   */
  private final Provider<String> unitTokenProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<BalanceStatusSettings> balanceStatusSettingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Stores the providers without calling them, so creating the factory does not touch the service,
   * dispatcher or settings.
   */
  public FetchAccountAndRoutingWorkflow_Factory(
      Provider<AccountAndRoutingService> accountAndRoutingServiceProvider,
      Provider<String> unitTokenProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BalanceStatusSettings> balanceStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    this.accountAndRoutingServiceProvider = accountAndRoutingServiceProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.balanceStatusSettingsProvider = balanceStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FetchAccountAndRoutingWorkflow get() {
    // The five providers are read in declaration order and passed positionally. Reordering the
    // constructor parameters of FetchAccountAndRoutingWorkflow therefore requires the same
    // reordering here and in newInstance().
    return newInstance(
        accountAndRoutingServiceProvider.get(),
        unitTokenProvider.get(),
        dispatcherProvider.get(),
        balanceStatusSettingsProvider.get(),
        featuresProvider.get());
  }

  public static FetchAccountAndRoutingWorkflow_Factory create(
      Provider<AccountAndRoutingService> accountAndRoutingServiceProvider,
      Provider<String> unitTokenProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BalanceStatusSettings> balanceStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    return new FetchAccountAndRoutingWorkflow_Factory(
        accountAndRoutingServiceProvider,
        unitTokenProvider,
        dispatcherProvider,
        balanceStatusSettingsProvider,
        featuresProvider);
  }

  public static FetchAccountAndRoutingWorkflow newInstance(
      AccountAndRoutingService accountAndRoutingService,
      String unitToken,
      CoroutineDispatcher dispatcher,
      BalanceStatusSettings balanceStatusSettings,
      Features features) {
    return new FetchAccountAndRoutingWorkflow(
        accountAndRoutingService,
        unitToken,
        dispatcher,
        balanceStatusSettings,
        features);
  }
}
