/*
 * Builds EmvSchemeFallbackScreenHandler instances for Dagger. create wraps five providers in a
 * factory. get resolves each provider at call time and hands the results to newInstance, which
 * calls the handler constructor directly. newInstance can also build a handler from concrete
 * collaborators with no providers involved.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so every get call asks each provider again. Whether
 * that yields a shared or a fresh object depends on how each binding is scoped, not on this
 * factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory implements Factory<PaymentScreenHandler.EmvSchemeFallbackScreenHandler> {
  private final Provider<SwipeBusWhenVisible> magicBusProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Res> resProvider;

  // Stores the providers as given, without checking them. Nothing is resolved until get is called.
  public PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory(
      Provider<SwipeBusWhenVisible> magicBusProvider,
      Provider<HudToaster> hudToasterProvider, Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Res> resProvider) {  this.magicBusProvider = magicBusProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.resProvider = resProvider;
  }

  // Resolves the providers in the handler constructor's parameter order: magicBus, hudToaster,
  // emvRunner, the permission enforcer, then res. Each call returns a newly constructed handler.
  @Override
  public PaymentScreenHandler.EmvSchemeFallbackScreenHandler get() {
    return newInstance(magicBusProvider.get(), hudToasterProvider.get(), emvRunnerProvider.get(), employeePermissionEnforcerProvider.get(), resProvider.get());
  }

  public static PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory create(
      Provider<SwipeBusWhenVisible> magicBusProvider,
      Provider<HudToaster> hudToasterProvider, Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Res> resProvider) {  return new PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory(magicBusProvider, hudToasterProvider, emvRunnerProvider, employeePermissionEnforcerProvider, resProvider);
  }

  // Passes its arguments straight to the handler constructor in the same order, with no checks of
  // its own.
  public static PaymentScreenHandler.EmvSchemeFallbackScreenHandler newInstance(SwipeBusWhenVisible magicBus,
      HudToaster hudToaster, EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer, Res res) {  return new PaymentScreenHandler.EmvSchemeFallbackScreenHandler(magicBus, hudToaster, emvRunner, employeePermissionEnforcer, res);
  }
}
