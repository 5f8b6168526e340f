/*
 * A Dagger factory for RealJailWorkflow. It stores one provider for each of the workflow's twelve
 * dependencies, including the activity and API-request providers, analytics, JailKeeper and its
 * screen configuration, logout handling, status and navigation bar control, the notifier and
 * JailWorkers. get reads every provider once and passes the values to newInstance in constructor
 * order, so each get call builds a new RealJailWorkflow. create only wraps the providers, and
 * newInstance builds directly from values already resolved.
 */
package com.squareup.jail.workflow;

import com.squareup.account.LogoutHandler;
import com.squareup.jail.IsApiRequestProvider;
import com.squareup.jail.JailDebugCodeGenerator;
import com.squareup.jail.RealJailNotifier;
import com.squareup.jail.analytics.JailAnalytics;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.jailkeeper.JailScreenConfiguration;
import com.squareup.loggedout.LoggedOutStarter;
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController;
import com.squareup.statusbar.event.StatusBarEventManager;
import com.squareup.ui.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailWorkflow_Factory implements Factory<RealJailWorkflow> {
  /**
   * A Provider of an ActivityProvider, so the value read from it is passed on still named
   * activityProvider.
   */
  private final Provider<ActivityProvider> activityProvider;

  /**
   * Likewise a Provider of an IsApiRequestProvider; its value reaches the workflow as
   * isApiRequest.
   */
  private final Provider<IsApiRequestProvider> isApiRequestProvider;

  private final Provider<JailAnalytics> jailAnalyticsProvider;

  private final Provider<JailDebugCodeGenerator> jailDebugCodeGeneratorProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  private final Provider<JailScreenConfiguration> jailScreenConfigurationProvider;

  private final Provider<LogoutHandler> logOutHandlerProvider;

  private final Provider<LoggedOutStarter> loggedOutStarterProvider;

  /**
   * The t2StatusBarManager name is used as it stands; it supplies a StatusBarEventManager.
   */
  private final Provider<StatusBarEventManager> t2StatusBarManagerProvider;

  private final Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider;

  private final Provider<RealJailNotifier> notifierProvider;

  /**
   * Supplies the JailWorkers that JailWorkers_Factory can build.
   */
  private final Provider<JailWorkers> workersProvider;

  public RealJailWorkflow_Factory(
      Provider<ActivityProvider> activityProvider,
      Provider<IsApiRequestProvider> isApiRequestProvider,
      Provider<JailAnalytics> jailAnalyticsProvider,
      Provider<JailDebugCodeGenerator> jailDebugCodeGeneratorProvider,
      Provider<JailKeeper> jailKeeperProvider,
      Provider<JailScreenConfiguration> jailScreenConfigurationProvider,
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<LoggedOutStarter> loggedOutStarterProvider,
      Provider<StatusBarEventManager> t2StatusBarManagerProvider,
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider,
      Provider<RealJailNotifier> notifierProvider,
      Provider<JailWorkers> workersProvider) {
    this.activityProvider = activityProvider;
    this.isApiRequestProvider = isApiRequestProvider;
    this.jailAnalyticsProvider = jailAnalyticsProvider;
    this.jailDebugCodeGeneratorProvider = jailDebugCodeGeneratorProvider;
    this.jailKeeperProvider = jailKeeperProvider;
    this.jailScreenConfigurationProvider = jailScreenConfigurationProvider;
    this.logOutHandlerProvider = logOutHandlerProvider;
    this.loggedOutStarterProvider = loggedOutStarterProvider;
    this.t2StatusBarManagerProvider = t2StatusBarManagerProvider;
    this.navigationBarVisibilityControllerProvider = navigationBarVisibilityControllerProvider;
    this.notifierProvider = notifierProvider;
    this.workersProvider = workersProvider;
  }

  @Override public RealJailWorkflow get() {
    // The twelve arguments must stay in the same order as newInstance's parameters. Several share
    // a naming pattern but not a type, so a mismatch in order would usually fail to compile, while
    // two of the same type would silently swap.
    return newInstance(
        activityProvider.get(),
        isApiRequestProvider.get(),
        jailAnalyticsProvider.get(),
        jailDebugCodeGeneratorProvider.get(),
        jailKeeperProvider.get(),
        jailScreenConfigurationProvider.get(),
        logOutHandlerProvider.get(),
        loggedOutStarterProvider.get(),
        t2StatusBarManagerProvider.get(),
        navigationBarVisibilityControllerProvider.get(),
        notifierProvider.get(),
        workersProvider.get());
  }

  /**
   * Only stores the twelve providers; none is read until get is called.
   */
  public static RealJailWorkflow_Factory create(
      Provider<ActivityProvider> activityProvider,
      Provider<IsApiRequestProvider> isApiRequestProvider,
      Provider<JailAnalytics> jailAnalyticsProvider,
      Provider<JailDebugCodeGenerator> jailDebugCodeGeneratorProvider,
      Provider<JailKeeper> jailKeeperProvider,
      Provider<JailScreenConfiguration> jailScreenConfigurationProvider,
      Provider<LogoutHandler> logOutHandlerProvider,
      Provider<LoggedOutStarter> loggedOutStarterProvider,
      Provider<StatusBarEventManager> t2StatusBarManagerProvider,
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider,
      Provider<RealJailNotifier> notifierProvider,
      Provider<JailWorkers> workersProvider) {
    return new RealJailWorkflow_Factory(
        activityProvider,
        isApiRequestProvider,
        jailAnalyticsProvider,
        jailDebugCodeGeneratorProvider,
        jailKeeperProvider,
        jailScreenConfigurationProvider,
        logOutHandlerProvider,
        loggedOutStarterProvider,
        t2StatusBarManagerProvider,
        navigationBarVisibilityControllerProvider,
        notifierProvider,
        workersProvider);
  }

  /**
   * Calls the constructor directly with resolved values, so code outside Dagger can build the
   * workflow without going through any provider.
   */
  public static RealJailWorkflow newInstance(
      ActivityProvider activityProvider,
      IsApiRequestProvider isApiRequest,
      JailAnalytics jailAnalytics,
      JailDebugCodeGenerator jailDebugCodeGenerator,
      JailKeeper jailKeeper,
      JailScreenConfiguration jailScreenConfiguration,
      LogoutHandler logOutHandler,
      LoggedOutStarter loggedOutStarter,
      StatusBarEventManager t2StatusBarManager,
      NavigationBarVisibilityController navigationBarVisibilityController,
      RealJailNotifier notifier,
      JailWorkers workers) {
    return new RealJailWorkflow(
        activityProvider,
        isApiRequest,
        jailAnalytics,
        jailDebugCodeGenerator,
        jailKeeper,
        jailScreenConfiguration,
        logOutHandler,
        loggedOutStarter,
        t2StatusBarManager,
        navigationBarVisibilityController,
        notifier,
        workers);
  }
}
