/*
 * Builds EmvTechnicalFallbackScreenHandler instances for Dagger. create wraps four providers in a
 * factory. get resolves each provider on every call and passes the results to newInstance, which
 * invokes the handler constructor directly. Unlike the scheme fallback factory, no Res provider is
 * involved.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory implements Factory<PaymentScreenHandler.EmvTechnicalFallbackScreenHandler> {
  private final Provider<SwipeBusWhenVisible> magicBusProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory(
      Provider<SwipeBusWhenVisible> magicBusProvider,
      Provider<HudToaster> hudToasterProvider, Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {  this.magicBusProvider = magicBusProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  // Resolves magicBus, hudToaster, emvRunner and the permission enforcer in constructor order. It
  // then builds a new handler from them each time.
  @Override
  public PaymentScreenHandler.EmvTechnicalFallbackScreenHandler get() {
    return newInstance(magicBusProvider.get(), hudToasterProvider.get(), emvRunnerProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory create(
      Provider<SwipeBusWhenVisible> magicBusProvider,
      Provider<HudToaster> hudToasterProvider, Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {  return new PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory(magicBusProvider, hudToasterProvider, emvRunnerProvider, employeePermissionEnforcerProvider);
  }

  // Forwards its arguments unchanged to the handler constructor. This lets a handler be built from
  // concrete collaborators without providers.
  public static PaymentScreenHandler.EmvTechnicalFallbackScreenHandler newInstance(SwipeBusWhenVisible magicBus,
      HudToaster hudToaster, EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {  return new PaymentScreenHandler.EmvTechnicalFallbackScreenHandler(magicBus, hudToaster, emvRunner, employeePermissionEnforcer);
  }
}
