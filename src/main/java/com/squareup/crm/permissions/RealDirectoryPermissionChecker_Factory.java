/*
 * Builds RealDirectoryPermissionChecker objects for Dagger from two providers, one for Features
 * and one for EmployeePermissionEnforcer. The providers are stored when the factory is built and
 * are only read when get() runs, which passes both values to newInstance and so to the checker's
 * constructor.
 */
package com.squareup.crm.permissions;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDirectoryPermissionChecker_Factory implements Factory<RealDirectoryPermissionChecker> {
  private final Provider<Features> featuresProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public RealDirectoryPermissionChecker_Factory(Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.featuresProvider = featuresProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public RealDirectoryPermissionChecker get() {
    // Each call asks both providers again and builds a new checker, so whether the Features or
    // enforcer is shared depends on how those providers are bound.
    return newInstance(featuresProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static RealDirectoryPermissionChecker_Factory create(
      Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new RealDirectoryPermissionChecker_Factory(featuresProvider, employeePermissionEnforcerProvider);
  }

  public static RealDirectoryPermissionChecker newInstance(Features features,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new RealDirectoryPermissionChecker(features, employeePermissionEnforcer);
  }
}
