/*
 * Supplies CapitalFlexLoanSectionAccess objects for Dagger. The four Providers given to the
 * constructor or create() are held until get() is called. Each call then reads one value from
 * every Provider, in field order, and passes them to newInstance, which runs the
 * CapitalFlexLoanSectionAccess constructor. Nothing is cached, so repeated get() calls build
 * separate objects even when the Providers return the same dependencies.
 */
package com.squareup.capital.flexloan;

import com.squareup.capital.flexloan.featuresupport.CapitalFlexLoanFeatureSupport;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapitalFlexLoanSectionAccess_Factory
    implements Factory<CapitalFlexLoanSectionAccess> {
  /**
   * Values are not read until get(), so a Provider that fails throws from get(), not from the
   * factory constructor.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<CapitalFlexLoanFeatureSupport> capitalFlexLoanFeatureSupportProvider;

  public CapitalFlexLoanSectionAccess_Factory(
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<CapitalFlexLoanFeatureSupport> capitalFlexLoanFeatureSupportProvider) {
    this.featuresProvider = featuresProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.capitalFlexLoanFeatureSupportProvider = capitalFlexLoanFeatureSupportProvider;
  }

  @Override
  public CapitalFlexLoanSectionAccess get() {
    // The argument order of features, employee management, passcode employee management, then
    // feature support must match newInstance's parameters.
    return newInstance(
        featuresProvider.get(),
        employeeManagementProvider.get(),
        passcodeEmployeeManagementProvider.get(),
        capitalFlexLoanFeatureSupportProvider.get());
  }

  public static CapitalFlexLoanSectionAccess_Factory create(
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<CapitalFlexLoanFeatureSupport> capitalFlexLoanFeatureSupportProvider) {
    // Same as calling the constructor, since create() adds no checks or caching.
    return new CapitalFlexLoanSectionAccess_Factory(
        featuresProvider,
        employeeManagementProvider,
        passcodeEmployeeManagementProvider,
        capitalFlexLoanFeatureSupportProvider);
  }

  /** Proxies {@link CapitalFlexLoanSectionAccess#CapitalFlexLoanSectionAccess} */
  public static CapitalFlexLoanSectionAccess newInstance(
      Features features,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      CapitalFlexLoanFeatureSupport capitalFlexLoanFeatureSupport) {
    // Direct entry for callers holding ready values rather than Providers.
    return new CapitalFlexLoanSectionAccess(
        features, employeeManagement, passcodeEmployeeManagement, capitalFlexLoanFeatureSupport);
  }
}
