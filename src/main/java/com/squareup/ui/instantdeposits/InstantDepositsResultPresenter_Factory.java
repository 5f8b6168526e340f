/*
 * Supplies InstantDepositsResultPresenter objects for dependency injection. Five providers are
 * held, one per constructor argument. get() calls each of them in the constructor's parameter
 * order and passes the results to newInstance, so every get() builds a new presenter from whatever
 * each provider returns at that moment. create() and the public constructor only store the
 * providers and resolve nothing until get() runs.
 */
package com.squareup.ui.instantdeposits;

import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.ActivityAppletScopeRunner;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantDepositsResultPresenter_Factory implements Factory<InstantDepositsResultPresenter> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<InstantDepositAnalytics> analyticsProvider;

  private final Provider<ActivityAppletScopeRunner> scopeRunnerProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  public InstantDepositsResultPresenter_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<ActivityAppletScopeRunner> scopeRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public InstantDepositsResultPresenter get() {
    // Providers are read in the order res, formatter, analytics, scope runner, browser launcher;
    // any provider that does work on get() runs in that order.
    return newInstance(resProvider.get(), moneyFormatterProvider.get(), analyticsProvider.get(),
        scopeRunnerProvider.get(), browserLauncherProvider.get());
  }

  public static InstantDepositsResultPresenter_Factory create(
      Provider<Res> resProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<ActivityAppletScopeRunner> scopeRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new InstantDepositsResultPresenter_Factory(resProvider, moneyFormatterProvider,
        analyticsProvider, scopeRunnerProvider, browserLauncherProvider);
  }

  /**
   * Builds a presenter directly from already resolved values; the presenter constructor is
   * package-private, and this static method lives in the same package.
   */
  public static InstantDepositsResultPresenter newInstance(Res res,
      Formatter<Money> moneyFormatter, InstantDepositAnalytics analytics,
      ActivityAppletScopeRunner scopeRunner, BrowserLauncher browserLauncher) {
    return new InstantDepositsResultPresenter(res, moneyFormatter, analytics, scopeRunner,
        browserLauncher);
  }
}
