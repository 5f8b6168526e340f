/*
 * Dagger factory for RealOfflineModeCanBeOffered, which is built from feature flags, employee
 * management and the employee management mode decider. The three providers are captured once by
 * create() or the constructor. get() then resolves each of them and passes the values, in
 * constructor order, to newInstance, which calls the constructor directly. No value is cached, so
 * every get() yields a fresh object.
 */
package com.squareup.payment.offline;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOfflineModeCanBeOffered_Factory
    implements Factory<RealOfflineModeCanBeOffered> {
  private final Provider<Features> featuresProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  public RealOfflineModeCanBeOffered_Factory(
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    this.featuresProvider = featuresProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
  }

  @Override
  public RealOfflineModeCanBeOffered get() {
    // Each provider is resolved on every call, in argument order: features first, then employee
    // management, then the mode decider.
    return newInstance(
        featuresProvider.get(),
        employeeManagementProvider.get(),
        employeeManagementModeDeciderProvider.get());
  }

  public static RealOfflineModeCanBeOffered_Factory create(
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    return new RealOfflineModeCanBeOffered_Factory(
        featuresProvider, employeeManagementProvider, employeeManagementModeDeciderProvider);
  }

  /**
   * Proxies {@link RealOfflineModeCanBeOffered#RealOfflineModeCanBeOffered}
   */
  public static RealOfflineModeCanBeOffered newInstance(
      Features features,
      EmployeeManagement employeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider) {
    // Being static, this lets code that already holds the three dependencies build the object
    // without any providers.
    return new RealOfflineModeCanBeOffered(
        features, employeeManagement, employeeManagementModeDecider);
  }
}
