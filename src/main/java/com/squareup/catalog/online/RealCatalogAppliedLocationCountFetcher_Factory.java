/*
 * Dagger factory that builds RealCatalogAppliedLocationCountFetcher from four providers: account
 * status settings, a connectivity monitor, Cogs and the Scheduler bound as the main scheduler. The
 * constructor or create() only stores the providers. Each get() call asks every provider for a
 * value at that moment and passes the four values to newInstance in the fetcher constructor's
 * argument order.
 */
package com.squareup.catalog.online;

import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealCatalogAppliedLocationCountFetcher_Factory implements Factory<RealCatalogAppliedLocationCountFetcher> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RealCatalogAppliedLocationCountFetcher_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Cogs> cogsProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.settingsProvider = settingsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.cogsProvider = cogsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override public RealCatalogAppliedLocationCountFetcher get() {
    // Providers are read on every call rather than once at construction, so the scoping of each
    // binding decides whether fetchers share dependencies.
    return newInstance(settingsProvider.get(), connectivityMonitorProvider.get(), cogsProvider.get(), mainSchedulerProvider.get());
  }

  public static RealCatalogAppliedLocationCountFetcher_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Cogs> cogsProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new RealCatalogAppliedLocationCountFetcher_Factory(settingsProvider, connectivityMonitorProvider, cogsProvider, mainSchedulerProvider);
  }

  /**
   * Builds the fetcher directly from dependencies the caller already holds, with no provider
   * lookups.
   */
  public static RealCatalogAppliedLocationCountFetcher newInstance(
      AccountStatusSettings settings, ConnectivityMonitor connectivityMonitor, Cogs cogs,
      Scheduler mainScheduler) {
    return new RealCatalogAppliedLocationCountFetcher(settings, connectivityMonitor, cogs, mainScheduler);
  }
}
