/*
 * Builds a PasscodesSettingsScopeRunner for Dagger. It holds one javax.inject.Provider per
 * constructor dependency and asks all seventeen of them for a value each time get() runs. The
 * static create method wraps a set of providers in a factory. newInstance instead takes values
 * that are already resolved and calls the constructor directly. The provider fields, the
 * parameters of create and the parameters of newInstance all share one order, which is the order
 * the runner's constructor expects.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.server.employees.EmployeesService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.ui.settings.SettingsAppletConfiguration;
import com.squareup.ui.settings.SettingsAppletFactory;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasscodesSettingsScopeRunner_Factory
    implements Factory<PasscodesSettingsScopeRunner> {
  /**
   * Each field is read only inside get(), where its provider is asked once per runner built; no
   * resolved value is stored, so the factory itself never caches a dependency.
   */
  private final Provider<PasscodesSettings> passcodesSettingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<EmployeesService> employeesServiceProvider;

  /**
   * Supplies the Scheduler passed to the runner as its main scheduler; the type alone does not fix
   * the thread, so the binding behind this provider decides it.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Named without the Provider suffix because the wrapped type, AccountStatusProvider, already
   * ends in it; it is still a javax.inject.Provider like the other fields.
   */
  private final Provider<AccountStatusProvider> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<SettingsAppletFactory> settingsAppletFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  private final Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider;

  /**
   * Java evaluates arguments left to right, so in get() this provider is asked last. If an earlier
   * provider throws, this one is never called and no runner is built.
   */
  private final Provider<TeamManagementLogger> loggerProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory succeeds even if a
   * dependency cannot be created yet; such failures surface only when get() is called.
   */
  public PasscodesSettingsScopeRunner_Factory(
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<Flow> flowProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeesService> employeesServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<SettingsAppletFactory> settingsAppletFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    this.passcodesSettingsProvider = passcodesSettingsProvider;
    this.flowProvider = flowProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeesProvider = employeesProvider;
    this.employeesServiceProvider = employeesServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.settingsAppletFactoryProvider = settingsAppletFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
    this.settingsAppletConfigurationProvider = settingsAppletConfigurationProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves every provider in field order and hands the values to newInstance. Whether two
   * runners share, for example, the same Flow depends on how each provider is bound, since a
   * javax.inject.Provider may return a new or a shared instance on each get().
   */
  @Override
  public PasscodesSettingsScopeRunner get() {
    // The arguments are positional and must keep newInstance's parameter order.
    return newInstance(passcodesSettingsProvider.get(), flowProvider.get(), employeePermissionEnforcerProvider.get(), employeeManagementModeDeciderProvider.get(), passcodeEmployeeManagementProvider.get(), employeesProvider.get(), employeesServiceProvider.get(), mainSchedulerProvider.get(), analyticsProvider.get(), accountStatusProvider.get(), accountStatusSettingsProvider.get(), settingsAppletFactoryProvider.get(), featuresProvider.get(), settingsBackHandlerProvider.get(), settingsActionBarConfigProvider.get(), settingsAppletConfigurationProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so a null provider is
   * stored as is and fails only when get() dereferences it.
   */
  public static PasscodesSettingsScopeRunner_Factory create(
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<Flow> flowProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Employees> employeesProvider,
      Provider<EmployeesService> employeesServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<SettingsAppletFactory> settingsAppletFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider,
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<TeamManagementLogger> loggerProvider) {
    return new PasscodesSettingsScopeRunner_Factory(passcodesSettingsProvider, flowProvider, employeePermissionEnforcerProvider, employeeManagementModeDeciderProvider, passcodeEmployeeManagementProvider, employeesProvider, employeesServiceProvider, mainSchedulerProvider, analyticsProvider, accountStatusProvider, accountStatusSettingsProvider, settingsAppletFactoryProvider, featuresProvider, settingsBackHandlerProvider, settingsActionBarConfigProvider, settingsAppletConfigurationProvider, loggerProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor in the same order.
   * This lets get(), or code that already holds the dependencies, build a runner.
   */
  public static PasscodesSettingsScopeRunner newInstance(PasscodesSettings passcodesSettings,
      Flow flow, EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Employees employees,
      EmployeesService employeesService, Scheduler mainScheduler, Analytics analytics,
      AccountStatusProvider accountStatusProvider,
      AccountStatusSettings accountStatusSettings, SettingsAppletFactory settingsAppletFactory,
      Features features, SettingsBackHandler settingsBackHandler,
      SettingsActionBarConfig settingsActionBarConfig,
      SettingsAppletConfiguration settingsAppletConfiguration, TeamManagementLogger logger) {
    return new PasscodesSettingsScopeRunner(passcodesSettings, flow, employeePermissionEnforcer, employeeManagementModeDecider, passcodeEmployeeManagement, employees, employeesService, mainScheduler, analytics, accountStatusProvider, accountStatusSettings, settingsAppletFactory, features, settingsBackHandler, settingsActionBarConfig, settingsAppletConfiguration, logger);
  }
}
