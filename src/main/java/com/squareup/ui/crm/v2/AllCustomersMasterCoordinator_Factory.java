/*
 * Supplies AllCustomersMasterCoordinator instances as a Dagger Factory. It holds one Provider for
 * each coordinator constructor parameter, in the constructor's order. get pulls a value from every
 * provider on each call and passes them all to newInstance, which invokes the constructor. create
 * is a static alternative to the constructor.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerListAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.messages.applet.NativeMessagesEnabledStatus;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every constructor parameter has a distinct type, so passing arguments in the wrong order fails
 * to compile.
 */
public final class AllCustomersMasterCoordinator_Factory implements Factory<AllCustomersMasterCoordinator> {
  /**
   * Storing Providers rather than values defers every lookup until get is called.
   */
  private final Provider<Res> resProvider;

  /**
   * Typed as the coordinator's own Runner, which is what the coordinator's constructor requires.
   */
  private final Provider<AllCustomersMasterCoordinator.Runner> runnerProvider;

  private final Provider<RolodexContactLoader> contactLoaderProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomerListAnalytics> customerListAnalyticsProvider;

  private final Provider<MergeProposalLoader> mergeProposalLoaderProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider;

  private final Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the factory never
   * triggers any provider.
   */
  public AllCustomersMasterCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<AllCustomersMasterCoordinator.Runner> runnerProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomerListAnalytics> customerListAnalyticsProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider) {
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerListAnalyticsProvider = customerListAnalyticsProvider;
    this.mergeProposalLoaderProvider = mergeProposalLoaderProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.featuresProvider = featuresProvider;
    this.deviceProvider = deviceProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.badgePresenterProvider = badgePresenterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.messagesDashboardLauncherVisibilityProvider = messagesDashboardLauncherVisibilityProvider;
    this.nativeMessagesEnabledStatusProvider = nativeMessagesEnabledStatusProvider;
  }

  /**
   * Calls get on all fifteen providers each time, so whether two coordinators share a dependency
   * depends on that provider's own scoping.
   */
  @Override
  public AllCustomersMasterCoordinator get() {
    // The provider order here must match newInstance's parameter order.
    return newInstance(resProvider.get(), runnerProvider.get(), contactLoaderProvider.get(), groupLoaderProvider.get(), analyticsProvider.get(), customerListAnalyticsProvider.get(), mergeProposalLoaderProvider.get(), actionBarNavigationHelperProvider.get(), featuresProvider.get(), deviceProvider.get(), appletSelectionProvider.get(), badgePresenterProvider.get(), permissionCheckerProvider.get(), messagesDashboardLauncherVisibilityProvider.get(), nativeMessagesEnabledStatusProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists as a static entry point with the same fifteen
   * providers.
   */
  public static AllCustomersMasterCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<AllCustomersMasterCoordinator.Runner> runnerProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CustomerListAnalytics> customerListAnalyticsProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider,
      Provider<NativeMessagesEnabledStatus> nativeMessagesEnabledStatusProvider) {
    return new AllCustomersMasterCoordinator_Factory(resProvider, runnerProvider, contactLoaderProvider, groupLoaderProvider, analyticsProvider, customerListAnalyticsProvider, mergeProposalLoaderProvider, actionBarNavigationHelperProvider, featuresProvider, deviceProvider, appletSelectionProvider, badgePresenterProvider, permissionCheckerProvider, messagesDashboardLauncherVisibilityProvider, nativeMessagesEnabledStatusProvider);
  }

  /**
   * Builds a coordinator straight from resolved values, bypassing providers entirely; get
   * delegates here.
   */
  public static AllCustomersMasterCoordinator newInstance(Res res,
      AllCustomersMasterCoordinator.Runner runner, RolodexContactLoader contactLoader,
      RolodexGroupLoader groupLoader, Analytics analytics,
      CustomerListAnalytics customerListAnalytics, MergeProposalLoader mergeProposalLoader,
      ActionBarNavigationHelper actionBarNavigationHelper, Features features, Device device,
      AppletSelection appletSelection, BadgePresenter badgePresenter,
      DirectoryPermissionChecker permissionChecker,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility,
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus) {
    return new AllCustomersMasterCoordinator(res, runner, contactLoader, groupLoader, analytics, customerListAnalytics, mergeProposalLoader, actionBarNavigationHelper, features, device, appletSelection, badgePresenter, permissionChecker, messagesDashboardLauncherVisibility, nativeMessagesEnabledStatus);
  }
}
