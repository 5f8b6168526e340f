/*
 * Dagger factory that builds PasscodesSettingsCoordinator from eight providers, one for each
 * constructor argument. An instance keeps the providers and asks each one for a value on every get
 * call, so each get returns a new coordinator. The static create method wraps providers in a
 * factory, and newInstance builds a coordinator straight from values that are already resolved.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.analytics.Analytics;
import com.squareup.http.Server;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Stores only providers; no coordinator is cached between calls.
 */
public final class PasscodesSettingsCoordinator_Factory implements Factory<PasscodesSettingsCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Server> serverProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<TeamManagementLogger> loggerProvider;

  public PasscodesSettingsCoordinator_Factory(Provider<Res> resProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Analytics> analyticsProvider,
      Provider<Server> serverProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.serverProvider = serverProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call takes a value from all eight providers in constructor order and builds a new
   * coordinator.
   */
  @Override
  public PasscodesSettingsCoordinator get() {
    return newInstance(resProvider.get(), scopeRunnerProvider.get(), mainSchedulerProvider.get(), analyticsProvider.get(), serverProvider.get(), settingsBackHandlerProvider.get(), browserLauncherProvider.get(), loggerProvider.get());
  }

  /**
   * Static form of the constructor; it only stores the providers and resolves none of them.
   */
  public static PasscodesSettingsCoordinator_Factory create(Provider<Res> resProvider,
      Provider<PasscodesSettingsScopeRunner> scopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Analytics> analyticsProvider,
      Provider<Server> serverProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    return new PasscodesSettingsCoordinator_Factory(resProvider, scopeRunnerProvider, mainSchedulerProvider, analyticsProvider, serverProvider, settingsBackHandlerProvider, browserLauncherProvider, loggerProvider);
  }

  /**
   * The argument order must match the coordinator constructor, which uses the server only to
   * choose the dashboard host.
   */
  public static PasscodesSettingsCoordinator newInstance(Res res,
      PasscodesSettingsScopeRunner scopeRunner, Scheduler mainScheduler, Analytics analytics,
      Server server, SettingsBackHandler settingsBackHandler, BrowserLauncher browserLauncher,
      TeamManagementLogger logger) {
    return new PasscodesSettingsCoordinator(res, scopeRunner, mainScheduler, analytics, server, settingsBackHandler, browserLauncher, logger);
  }
}
