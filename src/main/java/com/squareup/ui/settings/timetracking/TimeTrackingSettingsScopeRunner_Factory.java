/*
 * Builds TimeTrackingSettingsScopeRunner instances for dependency injection. The factory holds one
 * Provider per constructor dependency. Each get() call takes a value from every provider and
 * passes them, in constructor order, to newInstance, which calls the constructor directly. create
 * builds the factory from providers, and newInstance serves callers that already hold all five
 * dependencies.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.TimeTrackingSettings;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.settingsv2.legacy.SettingsBackHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingSettingsScopeRunner_Factory implements Factory<TimeTrackingSettingsScopeRunner> {
  /**
   * Providers are kept rather than values, so each get() resolves its dependencies when it is
   * called instead of once when the factory is built.
   */
  private final Provider<TimeTrackingSettings> timeTrackingSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  private final Provider<TeamManagementLogger> loggerProvider;

  public TimeTrackingSettingsScopeRunner_Factory(
      Provider<TimeTrackingSettings> timeTrackingSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    this.timeTrackingSettingsProvider = timeTrackingSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns a new runner on every call; any reuse or scoping of the instance has to come from
   * whatever wraps this factory.
   */
  @Override
  public TimeTrackingSettingsScopeRunner get() {
    return newInstance(timeTrackingSettingsProvider.get(), analyticsProvider.get(), settingsActionBarConfigProvider.get(), settingsBackHandlerProvider.get(), loggerProvider.get());
  }

  public static TimeTrackingSettingsScopeRunner_Factory create(
      Provider<TimeTrackingSettings> timeTrackingSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    return new TimeTrackingSettingsScopeRunner_Factory(timeTrackingSettingsProvider, analyticsProvider, settingsActionBarConfigProvider, settingsBackHandlerProvider, loggerProvider);
  }

  /**
   * Values are passed through by position, so the argument order here must match the runner's
   * constructor.
   */
  public static TimeTrackingSettingsScopeRunner newInstance(
      TimeTrackingSettings timeTrackingSettings, Analytics analytics,
      SettingsActionBarConfig settingsActionBarConfig, SettingsBackHandler settingsBackHandler,
      TeamManagementLogger logger) {
    return new TimeTrackingSettingsScopeRunner(timeTrackingSettings, analytics, settingsActionBarConfig, settingsBackHandler, logger);
  }
}
