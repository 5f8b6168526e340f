/*
 * Builds ViewGroupsListCoordinator instances for Dagger from five providers, one per constructor
 * argument. get() asks every provider for a value on each call and passes the values to
 * newInstance, so each call yields a new coordinator. create() only wraps the providers into a
 * factory, and newInstance() builds directly from ready values.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewGroupsListCoordinator_Factory implements Factory<ViewGroupsListCoordinator> {
  /**
   * Providers are stored, not resolved, so dependencies are fetched only when get() runs.
   */
  private final Provider<Res> resProvider;

  private final Provider<ViewGroupsListCoordinator.Runner> runnerProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerGroupAnalytics> groupAnalyticsProvider;

  public ViewGroupsListCoordinator_Factory(Provider<Res> resProvider,
      Provider<ViewGroupsListCoordinator.Runner> runnerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.groupAnalyticsProvider = groupAnalyticsProvider;
  }

  @Override
  public ViewGroupsListCoordinator get() {
    // Argument order must match the coordinator constructor: res, runner, group loader, permission
    // checker, analytics.
    return newInstance(resProvider.get(), runnerProvider.get(), groupLoaderProvider.get(), permissionCheckerProvider.get(), groupAnalyticsProvider.get());
  }

  public static ViewGroupsListCoordinator_Factory create(Provider<Res> resProvider,
      Provider<ViewGroupsListCoordinator.Runner> runnerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    return new ViewGroupsListCoordinator_Factory(resProvider, runnerProvider, groupLoaderProvider, permissionCheckerProvider, groupAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the dependency values skip the providers.
   */
  public static ViewGroupsListCoordinator newInstance(Res res,
      ViewGroupsListCoordinator.Runner runner, RolodexGroupLoader groupLoader,
      DirectoryPermissionChecker permissionChecker, CustomerGroupAnalytics groupAnalytics) {
    return new ViewGroupsListCoordinator(res, runner, groupLoader, permissionChecker, groupAnalytics);
  }
}
