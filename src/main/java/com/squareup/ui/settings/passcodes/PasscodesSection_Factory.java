/*
 * Supplies PasscodesSection instances to the dependency graph. It keeps one Provider per
 * constructor argument. On every call, get() asks each provider for a value and passes the values,
 * in constructor order, to newInstance, which calls the constructor. Nothing is cached here, so
 * each get() yields a new section with a new Access.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodesSection_Factory implements Factory<PasscodesSection> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  public PasscodesSection_Factory(Provider<Features> featuresProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
  }

  @Override
  public PasscodesSection get() {
    // Providers are queried in the constructor's parameter order: features, account status
    // settings, then the mode decider.
    return newInstance(featuresProvider.get(), accountStatusSettingsProvider.get(), employeeManagementModeDeciderProvider.get());
  }

  public static PasscodesSection_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    return new PasscodesSection_Factory(featuresProvider, accountStatusSettingsProvider, employeeManagementModeDeciderProvider);
  }

  /**
   * Lets callers that already hold the three values build a section without going through
   * providers.
   */
  public static PasscodesSection newInstance(Features features,
      AccountStatusSettings accountStatusSettings,
      EmployeeManagementModeDecider employeeManagementModeDecider) {
    return new PasscodesSection(features, accountStatusSettings, employeeManagementModeDecider);
  }
}
