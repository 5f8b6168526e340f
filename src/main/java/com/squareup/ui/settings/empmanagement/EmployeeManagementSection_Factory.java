/*
 * Builds EmployeeManagementSection from four providers: features, passcode employee management,
 * the mode decider and account status settings. get() takes one value from each provider and
 * passes them through newInstance to the section constructor. The section in turn wraps them in
 * its Access object. create() and the public constructor do the same thing and only store the
 * providers.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeManagementSection_Factory implements Factory<EmployeeManagementSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public EmployeeManagementSection_Factory(
      Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public EmployeeManagementSection get() {
    // A provider is read only when get() is called, so each call may produce a new section.
    return newInstance(featuresProvider.get(), passcodeEmployeeManagementProvider.get(), employeeManagementModeDeciderProvider.get(), accountStatusSettingsProvider.get());
  }

  /**
   * This is a static alternative to the constructor, taking the providers in the same order.
   */
  public static EmployeeManagementSection_Factory create(
      Provider<Features> featuresProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new EmployeeManagementSection_Factory(featuresProvider, passcodeEmployeeManagementProvider, employeeManagementModeDeciderProvider, accountStatusSettingsProvider);
  }

  /**
   * Arguments are passed straight to the section constructor in the order it declares them. The
   * constructor hands all four to Access.
   */
  public static EmployeeManagementSection newInstance(
      Features features,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      AccountStatusSettings accountStatusSettings) {
    return new EmployeeManagementSection(features, passcodeEmployeeManagement, employeeManagementModeDecider, accountStatusSettings);
  }
}
