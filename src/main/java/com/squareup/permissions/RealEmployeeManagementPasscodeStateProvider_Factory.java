/*
 * A Dagger Factory for the passcode state provider that keeps two providers, the employee
 * management settings and the passcode employee management object, and resolves both each time get
 * is called. Argument order is the same in the constructor, create and newInstance.
 */
package com.squareup.permissions;

import com.squareup.settings.server.EmployeeManagementSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmployeeManagementPasscodeStateProvider_Factory implements Factory<RealEmployeeManagementPasscodeStateProvider> {
  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public RealEmployeeManagementPasscodeStateProvider_Factory(Provider<EmployeeManagementSettings> employeeManagementSettingsProvider, Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  /**
   * Each call resolves both providers and builds a new instance.
   */
  @Override
  public RealEmployeeManagementPasscodeStateProvider get() {
    return newInstance(employeeManagementSettingsProvider.get(), passcodeEmployeeManagementProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving them.
   */
  public static RealEmployeeManagementPasscodeStateProvider_Factory create(
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new RealEmployeeManagementPasscodeStateProvider_Factory(employeeManagementSettingsProvider, passcodeEmployeeManagementProvider);
  }

  /**
   * Builds the instance directly from values already resolved.
   */
  public static RealEmployeeManagementPasscodeStateProvider newInstance(
      EmployeeManagementSettings employeeManagementSettings,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new RealEmployeeManagementPasscodeStateProvider(employeeManagementSettings, passcodeEmployeeManagement);
  }
}
