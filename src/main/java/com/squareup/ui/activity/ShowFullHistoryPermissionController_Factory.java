/*
 * Supplies ShowFullHistoryPermissionController instances for Dagger, built from one
 * EmployeePermissionEnforcer provider. get() draws a value from the provider on every call and
 * hands it to newInstance, which calls the controller's constructor. create stores the provider
 * without building anything.
 */
package com.squareup.ui.activity;

import com.squareup.permissions.EmployeePermissionEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowFullHistoryPermissionController_Factory
    implements Factory<ShowFullHistoryPermissionController> {
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public ShowFullHistoryPermissionController_Factory(
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public ShowFullHistoryPermissionController get() {
    // Each call builds a new controller, and whether controllers share an enforcer depends on the
    // provider.
    return newInstance(employeePermissionEnforcerProvider.get());
  }

  public static ShowFullHistoryPermissionController_Factory create(
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new ShowFullHistoryPermissionController_Factory(employeePermissionEnforcerProvider);
  }

  /** Proxies {@link ShowFullHistoryPermissionController} constructor. */
  public static ShowFullHistoryPermissionController newInstance(
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new ShowFullHistoryPermissionController(
        employeePermissionEnforcer);
  }
}
