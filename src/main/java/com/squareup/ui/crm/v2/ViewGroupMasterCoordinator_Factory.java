/*
 * Builds ViewGroupMasterCoordinator from thirteen javax.inject providers, one for each constructor
 * argument. The providers are stored at construction and resolved only when get() is called. Both
 * get() and external callers go through the static newInstance, so there is a single place where
 * the coordinator's constructor is invoked. The static create method is an alternative to calling
 * the constructor directly.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.analytics.CustomerListAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewGroupMasterCoordinator_Factory implements Factory<ViewGroupMasterCoordinator> {
  /**
   * Providers are held rather than their values, so building the factory does not create any
   * dependency.
   */
  private final Provider<Res> resProvider;

  private final Provider<ViewGroupMasterCoordinator.Runner> runnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RolodexContactLoader> contactLoaderProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerListAnalytics> customerListAnalyticsProvider;

  private final Provider<CustomerGroupAnalytics> groupAnalyticsProvider;

  /**
   * Only stores the providers. No get() call happens here, so dependency creation is deferred
   * until the coordinator is requested.
   */
  public ViewGroupMasterCoordinator_Factory(Provider<Res> resProvider,
      Provider<ViewGroupMasterCoordinator.Runner> runnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Features> featuresProvider, Provider<Device> deviceProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerListAnalytics> customerListAnalyticsProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.featuresProvider = featuresProvider;
    this.deviceProvider = deviceProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.badgePresenterProvider = badgePresenterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.customerListAnalyticsProvider = customerListAnalyticsProvider;
    this.groupAnalyticsProvider = groupAnalyticsProvider;
  }

  @Override
  public ViewGroupMasterCoordinator get() {
    // Every call resolves all thirteen providers and builds a new coordinator. Whether the
    // dependencies are shared between coordinators depends only on what each provider returns. The
    // arguments follow the coordinator constructor's own order, which differs from the order that
    // constructor uses in its super call, so any reordering must match the constructor signature.
    return newInstance(resProvider.get(), runnerProvider.get(), analyticsProvider.get(), contactLoaderProvider.get(), groupLoaderProvider.get(), actionBarNavigationHelperProvider.get(), featuresProvider.get(), deviceProvider.get(), appletSelectionProvider.get(), badgePresenterProvider.get(), permissionCheckerProvider.get(), customerListAnalyticsProvider.get(), groupAnalyticsProvider.get());
  }

  /**
   * Same result as calling the constructor. The parameters are in the same order and are passed
   * through unchanged.
   */
  public static ViewGroupMasterCoordinator_Factory create(Provider<Res> resProvider,
      Provider<ViewGroupMasterCoordinator.Runner> runnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Features> featuresProvider, Provider<Device> deviceProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerListAnalytics> customerListAnalyticsProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    return new ViewGroupMasterCoordinator_Factory(resProvider, runnerProvider, analyticsProvider, contactLoaderProvider, groupLoaderProvider, actionBarNavigationHelperProvider, featuresProvider, deviceProvider, appletSelectionProvider, badgePresenterProvider, permissionCheckerProvider, customerListAnalyticsProvider, groupAnalyticsProvider);
  }

  /**
   * Builds the coordinator from values that are already resolved, without using any provider.
   * get() delegates here so both paths construct it the same way.
   */
  public static ViewGroupMasterCoordinator newInstance(Res res,
      ViewGroupMasterCoordinator.Runner runner, Analytics analytics,
      RolodexContactLoader contactLoader, RolodexGroupLoader groupLoader,
      ActionBarNavigationHelper actionBarNavigationHelper, Features features, Device device,
      AppletSelection appletSelection, BadgePresenter badgePresenter,
      DirectoryPermissionChecker permissionChecker, CustomerListAnalytics customerListAnalytics,
      CustomerGroupAnalytics groupAnalytics) {
    return new ViewGroupMasterCoordinator(res, runner, analytics, contactLoader, groupLoader, actionBarNavigationHelper, features, device, appletSelection, badgePresenter, permissionChecker, customerListAnalytics, groupAnalytics);
  }
}
