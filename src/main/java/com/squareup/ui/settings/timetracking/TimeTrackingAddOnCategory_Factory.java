/*
 * A Dagger factory that builds TimeTrackingAddOnCategory from four providers: the legacy settings
 * workflow factory, account status settings, employee management settings and features. get draws
 * one value from each provider, in constructor-argument order, and passes them to newInstance,
 * which calls the constructor directly. create is the static entry point that wiring code uses to
 * make the factory. Nothing is cached, so every get yields a new category.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingAddOnCategory_Factory
    implements Factory<TimeTrackingAddOnCategory> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<Features> featuresProvider;

  public TimeTrackingAddOnCategory_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<Features> featuresProvider) {
    this.factoryProvider = factoryProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Calls each provider's get once per call; scoping of the collaborators is left to the
   * providers.
   */
  @Override
  public TimeTrackingAddOnCategory get() {
    return newInstance(
        factoryProvider.get(),
        accountStatusSettingsProvider.get(),
        employeeManagementSettingsProvider.get(),
        featuresProvider.get());
  }

  /**
   * Only wraps the constructor, so wiring code does not have to call new itself.
   */
  public static TimeTrackingAddOnCategory_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<Features> featuresProvider) {
    return new TimeTrackingAddOnCategory_Factory(
        factoryProvider,
        accountStatusSettingsProvider,
        employeeManagementSettingsProvider,
        featuresProvider);
  }

  /**
   * Lets callers that already hold the four values skip the providers; the argument order must
   * match the category constructor.
   */
  public static TimeTrackingAddOnCategory newInstance(
      SettingsLegacyWorkflowFactory factory,
      AccountStatusSettings accountStatusSettings,
      EmployeeManagementSettings employeeManagementSettings,
      Features features) {
    return new TimeTrackingAddOnCategory(
        factory, accountStatusSettings, employeeManagementSettings, features);
  }
}
