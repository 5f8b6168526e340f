/*
 * Dagger factory for DipRequiredFallbackHandler, whose @Inject constructor is package-private, so
 * the handler must be constructed from inside this package. get() resolves the runner and the
 * permission enforcer, then builds a new handler on every call. create() wraps a pair of providers
 * in a factory, and newInstance builds a handler from values already in hand.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.permissions.EmployeePermissionEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScreenHandler_DipRequiredFallbackHandler_Factory
    implements Factory<PaymentScreenHandler.DipRequiredFallbackHandler> {
  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_DipRequiredFallbackHandler_Factory(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public PaymentScreenHandler.DipRequiredFallbackHandler get() {
    // There is no null check, since a constructor call cannot yield null. Each get() returns a
    // distinct handler, and the runner comes from whatever its provider returns at that moment.
    return new PaymentScreenHandler.DipRequiredFallbackHandler(emvRunnerProvider.get(),
        employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_DipRequiredFallbackHandler_Factory create(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new PaymentScreenHandler_DipRequiredFallbackHandler_Factory(
        emvRunnerProvider, employeePermissionEnforcerProvider);
  }

  /**
   * Proxies {@link PaymentScreenHandler.DipRequiredFallbackHandler#DipRequiredFallbackHandler(
   * EmvScope.Runner, EmployeePermissionEnforcer)}.
   */
  public static PaymentScreenHandler.DipRequiredFallbackHandler newInstance(
      EmvScope.Runner emvRunner, EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new PaymentScreenHandler.DipRequiredFallbackHandler(emvRunner, employeePermissionEnforcer);
  }
}
