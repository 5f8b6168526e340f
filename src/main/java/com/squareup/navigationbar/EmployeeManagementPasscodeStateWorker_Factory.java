/*
 * Supplies EmployeeManagementPasscodeStateWorker to Dagger, wrapping its single dependency, an
 * EmployeeManagementPasscodeStateProvider. get resolves that provider on each call and passes the
 * result to newInstance, which is the one place that calls the worker's constructor.
 */
package com.squareup.navigationbar;

import com.squareup.permissions.EmployeeManagementPasscodeStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeManagementPasscodeStateWorker_Factory implements Factory<EmployeeManagementPasscodeStateWorker> {
  private final Provider<EmployeeManagementPasscodeStateProvider> employeeManagementPasscodeStateProvider;

  public EmployeeManagementPasscodeStateWorker_Factory(Provider<EmployeeManagementPasscodeStateProvider> employeeManagementPasscodeStateProvider) {
    this.employeeManagementPasscodeStateProvider = employeeManagementPasscodeStateProvider;
  }

  @Override
  public EmployeeManagementPasscodeStateWorker get() {
    // A new worker is built on every call. Whether the passcode state provider instance is shared
    // depends on how its Provider is bound.
    return newInstance(employeeManagementPasscodeStateProvider.get());
  }

  public static EmployeeManagementPasscodeStateWorker_Factory create(Provider<EmployeeManagementPasscodeStateProvider> employeeManagementPasscodeStateProvider) {
    return new EmployeeManagementPasscodeStateWorker_Factory(employeeManagementPasscodeStateProvider);
  }

  /**
   * Static path used by get, and usable directly by callers that already hold the dependency.
   */
  public static EmployeeManagementPasscodeStateWorker newInstance(
      EmployeeManagementPasscodeStateProvider employeeManagementPasscodeStateProvider) {
    return new EmployeeManagementPasscodeStateWorker(employeeManagementPasscodeStateProvider);
  }
}
