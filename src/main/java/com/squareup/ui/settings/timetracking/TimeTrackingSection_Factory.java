/*
 * A Dagger factory for TimeTrackingSection. get draws features, account status settings and
 * employee management settings from providers and passes them, in that order, to newInstance,
 * which calls the injected constructor. The section's Access reads the granular-permissions flag
 * in its constructor, so the Features value taken at get time fixes which permission guards the
 * new section.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingSection_Factory implements Factory<TimeTrackingSection> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  public TimeTrackingSection_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
  }

  @Override
  public TimeTrackingSection get() {
    // Builds a new section on each call, each with its own Access.
    return newInstance(
        featuresProvider.get(),
        accountStatusSettingsProvider.get(),
        employeeManagementSettingsProvider.get());
  }

  public static TimeTrackingSection_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider) {
    return new TimeTrackingSection_Factory(
        featuresProvider, accountStatusSettingsProvider, employeeManagementSettingsProvider);
  }

  /**
   * The argument order must match the TimeTrackingSection constructor.
   */
  public static TimeTrackingSection newInstance(
      Features features,
      AccountStatusSettings accountStatusSettings,
      EmployeeManagementSettings employeeManagementSettings) {
    return new TimeTrackingSection(
        features, accountStatusSettings, employeeManagementSettings);
  }
}
