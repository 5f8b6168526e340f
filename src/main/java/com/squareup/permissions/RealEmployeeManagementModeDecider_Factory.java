/*
 * A Dagger Factory for the mode decider: it holds one provider per constructor argument and
 * resolves them only when get is called. create and newInstance are static entry points, one
 * wrapping providers and one taking plain values, and both lead to the same constructor with
 * arguments in its declared order.
 */
package com.squareup.permissions;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmployeeManagementModeDecider_Factory implements Factory<RealEmployeeManagementModeDecider> {
  /**
   * Providers are stored unresolved, so no settings object is fetched until get runs.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  /**
   * The boxed Boolean is unboxed when passed to newInstance; a null value from this provider would
   * throw there.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  public RealEmployeeManagementModeDecider_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Features> featuresProvider, Provider<EmployeeManagementSettings> employeeManagementSettingsProvider, Provider<Boolean> isReaderSdkProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  /**
   * get builds a new decider on every call from freshly resolved values.
   */
  @Override
  public RealEmployeeManagementModeDecider get() {
    return newInstance(accountStatusSettingsProvider.get(), featuresProvider.get(), employeeManagementSettingsProvider.get(), isReaderSdkProvider.get());
  }

  public static RealEmployeeManagementModeDecider_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<Boolean> isReaderSdkProvider) {
    return new RealEmployeeManagementModeDecider_Factory(accountStatusSettingsProvider, featuresProvider, employeeManagementSettingsProvider, isReaderSdkProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values, skipping the providers.
   */
  public static RealEmployeeManagementModeDecider newInstance(
      AccountStatusSettings accountStatusSettings, Features features,
      EmployeeManagementSettings employeeManagementSettings, boolean isReaderSdk) {
    return new RealEmployeeManagementModeDecider(accountStatusSettings, features, employeeManagementSettings, isReaderSdk);
  }
}
