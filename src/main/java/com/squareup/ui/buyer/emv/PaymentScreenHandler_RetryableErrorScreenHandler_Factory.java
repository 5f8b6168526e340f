/*
 * Builds RetryableErrorScreenHandler instances for Dagger from two providers, the EMV runner and
 * the employee permission enforcer. get resolves both on every call and hands them to newInstance,
 * which calls the handler constructor. create is the static entry point that wraps the providers.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.permissions.EmployeePermissionEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentScreenHandler_RetryableErrorScreenHandler_Factory implements Factory<PaymentScreenHandler.RetryableErrorScreenHandler> {
  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_RetryableErrorScreenHandler_Factory(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {  this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  // Each call resolves both providers again and constructs a new handler. Any reuse of the runner
  // or enforcer comes from their bindings' scope.
  @Override
  public PaymentScreenHandler.RetryableErrorScreenHandler get() {
    return newInstance(emvRunnerProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_RetryableErrorScreenHandler_Factory create(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {  return new PaymentScreenHandler_RetryableErrorScreenHandler_Factory(emvRunnerProvider, employeePermissionEnforcerProvider);
  }

  // Passes the runner and enforcer to the constructor in that order, unchanged.
  public static PaymentScreenHandler.RetryableErrorScreenHandler newInstance(EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {  return new PaymentScreenHandler.RetryableErrorScreenHandler(emvRunner, employeePermissionEnforcer);
  }
}
