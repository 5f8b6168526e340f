/*
 * Supplies ResourceSelectionPresenter objects from six providers: analytics, resource strings,
 * connectivity, the configure-item navigator and scope runner, and a resource availability
 * fetcher. create stores the providers. get reads each one once, in field order, and passes the
 * results to newInstance, which forwards them unchanged to the presenter constructor. The factory
 * holds no state beyond the providers, so every get builds a new presenter.
 */
package com.squareup.configure.item.resource;

import com.squareup.analytics.Analytics;
import com.squareup.configure.item.ConfigureItemNavigator;
import com.squareup.configure.item.ConfigureItemScopeRunner;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.resource.selection.ResourceAvailabilityFetcher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceSelectionPresenter_Factory implements Factory<ResourceSelectionPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ConfigureItemNavigator> configureItemNavigatorProvider;

  private final Provider<ConfigureItemScopeRunner> configureItemScopeRunnerProvider;

  private final Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider;

  /**
   * The constructor only stores references and reads no provider. Dependencies are therefore not
   * resolved until get is called, so nothing is built when the factory is set up.
   */
  public ResourceSelectionPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConfigureItemNavigator> configureItemNavigatorProvider,
      Provider<ConfigureItemScopeRunner> configureItemScopeRunnerProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.configureItemNavigatorProvider = configureItemNavigatorProvider;
    this.configureItemScopeRunnerProvider = configureItemScopeRunnerProvider;
    this.resourceAvailabilityFetcherProvider = resourceAvailabilityFetcherProvider;
  }

  @Override
  public ResourceSelectionPresenter get() {
    // Providers are read left to right, which is the order in which any side effects of creating
    // those dependencies happen. Each call produces a new presenter.
    return newInstance(analyticsProvider.get(), resProvider.get(), connectivityMonitorProvider.get(), configureItemNavigatorProvider.get(), configureItemScopeRunnerProvider.get(), resourceAvailabilityFetcherProvider.get());
  }

  public static ResourceSelectionPresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ConfigureItemNavigator> configureItemNavigatorProvider,
      Provider<ConfigureItemScopeRunner> configureItemScopeRunnerProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider) {
    return new ResourceSelectionPresenter_Factory(analyticsProvider, resProvider, connectivityMonitorProvider, configureItemNavigatorProvider, configureItemScopeRunnerProvider, resourceAvailabilityFetcherProvider);
  }

  /**
   * Argument order mirrors the presenter constructor exactly. Adding a dependency there means
   * adding a field, a constructor and create parameter, and a get argument here as well.
   */
  public static ResourceSelectionPresenter newInstance(Analytics analytics, Res res,
      ConnectivityMonitor connectivityMonitor, ConfigureItemNavigator configureItemNavigator,
      ConfigureItemScopeRunner configureItemScopeRunner,
      ResourceAvailabilityFetcher resourceAvailabilityFetcher) {
    return new ResourceSelectionPresenter(analytics, res, connectivityMonitor, configureItemNavigator, configureItemScopeRunner, resourceAvailabilityFetcher);
  }
}
