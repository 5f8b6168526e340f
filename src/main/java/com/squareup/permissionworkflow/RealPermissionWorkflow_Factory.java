/*
 * Supplies RealPermissionWorkflow objects to Dagger from three providers: the employee permission
 * enforcer, passcode employee management and the permission screen workflow. get() resolves all
 * three providers on each call and hands the values to newInstance, which calls the constructor.
 * create() is the static way to wrap the providers without resolving them.
 */
package com.squareup.permissionworkflow;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory caches nothing, so whether the workflow is shared depends on how Dagger binds it.
 */
public final class RealPermissionWorkflow_Factory implements Factory<RealPermissionWorkflow> {
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider;

  public RealPermissionWorkflow_Factory(
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider) {
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.permissionScreenWorkflowProvider = permissionScreenWorkflowProvider;
  }

  @Override
  public RealPermissionWorkflow get() {
    // The providers are resolved in constructor order. A provider that fails throws from here,
    // before any workflow exists.
    return newInstance(employeePermissionEnforcerProvider.get(),
        passcodeEmployeeManagementProvider.get(), permissionScreenWorkflowProvider.get());
  }

  public static RealPermissionWorkflow_Factory create(
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<PermissionScreenWorkflow> permissionScreenWorkflowProvider) {
    return new RealPermissionWorkflow_Factory(employeePermissionEnforcerProvider,
        passcodeEmployeeManagementProvider, permissionScreenWorkflowProvider);
  }

  /**
   * Also usable without providers, for example when the three dependencies are already in hand.
   * Argument order must match the RealPermissionWorkflow constructor.
   */
  public static RealPermissionWorkflow newInstance(
      EmployeePermissionEnforcer employeePermissionEnforcer,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      PermissionScreenWorkflow permissionScreenWorkflow) {
    return new RealPermissionWorkflow(employeePermissionEnforcer, passcodeEmployeeManagement,
        permissionScreenWorkflow);
  }
}
