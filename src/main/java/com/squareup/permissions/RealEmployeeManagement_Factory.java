/*
 * A Dagger Factory for RealEmployeeManagement that keeps seven providers, one per constructor
 * argument, and resolves them only inside get. The mode decider is requested through the
 * EmployeeManagementModeDecider interface rather than the concrete class, so whichever binding
 * supplies that interface is what the built object receives. create wraps the providers;
 * newInstance takes resolved values; both pass arguments in the constructor's order, which is
 * account status, passcode management, mode decider, settings, resources, analytics, logger.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmployeeManagement_Factory implements Factory<RealEmployeeManagement> {
  /**
   * Every field is a Provider, so building the factory fetches none of its dependencies.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * Typed to the interface, so the built object depends only on what EmployeeManagementModeDecider
   * exposes.
   */
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TeamManagementLogger> loggerProvider;

  public RealEmployeeManagement_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<EmployeeManagementSettings> employeeManagementSettingsProvider, Provider<Res> resProvider, Provider<Analytics> analyticsProvider, Provider<TeamManagementLogger> loggerProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call resolves all seven providers in order and returns a new RealEmployeeManagement.
   */
  @Override
  public RealEmployeeManagement get() {
    return newInstance(accountStatusSettingsProvider.get(), passcodeEmployeeManagementProvider.get(), employeeManagementModeDeciderProvider.get(), employeeManagementSettingsProvider.get(), resProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that stores the providers without resolving any of them.
   */
  public static RealEmployeeManagement_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    return new RealEmployeeManagement_Factory(accountStatusSettingsProvider, passcodeEmployeeManagementProvider, employeeManagementModeDeciderProvider, employeeManagementSettingsProvider, resProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Passes the seven resolved values straight to the constructor; reordering them here would need
   * the constructor's order to change too.
   */
  public static RealEmployeeManagement newInstance(
      AccountStatusSettings accountStatusSettings,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeManagementSettings employeeManagementSettings, Res res, Analytics analytics,
      TeamManagementLogger logger) {
    return new RealEmployeeManagement(accountStatusSettings, passcodeEmployeeManagement, employeeManagementModeDecider, employeeManagementSettings, res, analytics, logger);
  }
}
