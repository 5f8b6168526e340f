/*
 * Builds EmployeeManagementSettingsScreen.Presenter instances for Dagger from six providers, one
 * per presenter constructor argument. get() asks every provider for a value, then passes them all
 * to newInstance, which calls the presenter constructor directly. create is a static equivalent of
 * the constructor. The argument order is the same in the constructor, create, get and newInstance,
 * and it must keep matching the presenter constructor's order.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider for one constructor argument. The provider is stored rather than its
 * value, so resolving it is put off until get() runs.
 */
public final class EmployeeManagementSettingsScreen_Presenter_Factory implements Factory<EmployeeManagementSettingsScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public EmployeeManagementSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each call resolves all six providers again. Whether two presenters share a dependency
   * therefore depends on how those providers are scoped, not on this factory.
   */
  @Override
  public EmployeeManagementSettingsScreen.Presenter get() {
    return newInstance(coreParametersProvider.get(), employeeManagementSettingsProvider.get(), passcodeEmployeeManagementProvider.get(), employeePermissionEnforcerProvider.get(), analyticsProvider.get(), featuresProvider.get());
  }

  public static EmployeeManagementSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new EmployeeManagementSettingsScreen_Presenter_Factory(coreParametersProvider, employeeManagementSettingsProvider, passcodeEmployeeManagementProvider, employeePermissionEnforcerProvider, analyticsProvider, featuresProvider);
  }

  /**
   * This static path lets callers that already hold the six values build a presenter without
   * wrapping them in providers.
   */
  public static EmployeeManagementSettingsScreen.Presenter newInstance(SettingsSectionPresenter.CoreParameters coreParameters,
      EmployeeManagementSettings employeeManagementSettings,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Analytics analytics,
      Features features) {
    return new EmployeeManagementSettingsScreen.Presenter(coreParameters, employeeManagementSettings, passcodeEmployeeManagement, employeePermissionEnforcer, analytics, features);
  }
}
