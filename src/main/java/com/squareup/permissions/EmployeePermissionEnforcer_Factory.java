/*
 * Supplies EmployeePermissionEnforcer objects to Dagger. It holds one Provider for each
 * constructor dependency, and on each get() it takes a value from every provider and passes them
 * to the enforcer constructor in the order that constructor declares. The static create method
 * builds the factory from providers, while newInstance skips providers and builds an enforcer
 * straight from ready values.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeePermissionEnforcer_Factory implements Factory<EmployeePermissionEnforcer> {
  /**
   * These eight provider fields match the enforcer constructor's parameters one to one and in the
   * same order, so a new enforcer dependency needs a field here and a matching argument in the
   * constructor, create, get and newInstance.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;
  private final Provider<EmployeeCacheUpdater> cacheUpdaterProvider;
  private final Provider<PasscodesSettings> passcodesSettingsProvider;
  private final Provider<TeamManagementLogger> loggerProvider;

  public EmployeePermissionEnforcer_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeCacheUpdater> cacheUpdaterProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.featuresProvider = featuresProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.cacheUpdaterProvider = cacheUpdaterProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmployeePermissionEnforcer get() {
    // Each call builds a new enforcer from whatever the providers return at that moment, so
    // dependency values are read at get() time, not when the factory is made.
    return newInstance(analyticsProvider.get(), employeeManagementProvider.get(), passcodeEmployeeManagementProvider.get(), featuresProvider.get(), employeeManagementModeDeciderProvider.get(), cacheUpdaterProvider.get(), passcodesSettingsProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static EmployeePermissionEnforcer_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeCacheUpdater> cacheUpdaterProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    return new EmployeePermissionEnforcer_Factory(analyticsProvider, employeeManagementProvider, passcodeEmployeeManagementProvider, featuresProvider, employeeManagementModeDeciderProvider, cacheUpdaterProvider, passcodesSettingsProvider, loggerProvider);
  }

  public static EmployeePermissionEnforcer newInstance(Analytics analytics,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Features features,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeCacheUpdater cacheUpdater, PasscodesSettings passcodesSettings,
      TeamManagementLogger logger) {
    // The eight parameter types all differ, so passing them in the wrong order fails to compile
    // instead of wiring the wrong dependency.
    return new EmployeePermissionEnforcer(analytics, employeeManagement, passcodeEmployeeManagement, features, employeeManagementModeDecider, cacheUpdater, passcodesSettings, logger);
  }
}
