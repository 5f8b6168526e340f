/*
 * Builds the PaymentTakingWarningScreenRunner for the swipe, dip and tap EMV warning screen by
 * handing seven dependencies to
 * SwipeDipTapEmvWarningScreen.Module.providePaymentTakingScreenRunner. The constructor only stores
 * the module and the providers, and nothing is resolved until get() runs. get() pulls one value
 * from each provider and passes them all to the static method. The static method is the one place
 * the module is called, so get() and direct callers behave the same, including the null check on
 * the result.
 */
package com.squareup.ui.buyer.error;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory implements Factory<PaymentTakingWarningScreenRunner> {
  private final SwipeDipTapEmvWarningScreen.Module module;

  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;

  private final Provider<WarningScreenData> initialViewDataProvider;

  private final Provider<EmvPaymentInputHandler> emvPaymentInputHandlerProvider;

  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  public SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory(
      SwipeDipTapEmvWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider,
      Provider<EmvPaymentInputHandler> emvPaymentInputHandlerProvider,
      Provider<EmvScope.Runner> emvRunnerProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    this.module = module;
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
    this.emvPaymentInputHandlerProvider = emvPaymentInputHandlerProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
  }

  @Override
  public PaymentTakingWarningScreenRunner get() {
    // Providers are read left to right, in the order the module method expects. get() keeps no
    // cached result, so each call asks every provider again and invokes the module afresh. Whether
    // those values are shared depends on each provider's own scoping.
    return providePaymentTakingScreenRunner(module, buttonFlowStarterProvider.get(), initialViewDataProvider.get(), emvPaymentInputHandlerProvider.get(), emvRunnerProvider.get(), tenderStarterProvider.get(), employeePermissionEnforcerProvider.get(), smartPaymentFlowStarterProvider.get());
  }

  /**
   * Does no work beyond the constructor, so a null provider is only noticed when get() first reads
   * it.
   */
  public static SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory create(
      SwipeDipTapEmvWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider,
      Provider<EmvPaymentInputHandler> emvPaymentInputHandlerProvider,
      Provider<EmvScope.Runner> emvRunnerProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    return new SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory(module, buttonFlowStarterProvider, initialViewDataProvider, emvPaymentInputHandlerProvider, emvRunnerProvider, tenderStarterProvider, employeePermissionEnforcerProvider, smartPaymentFlowStarterProvider);
  }

  /**
   * Every parameter has a distinct type, so the compiler catches a wrong order. The module
   * instance is passed in explicitly so this method can stay static and be called without a
   * factory.
   */
  public static PaymentTakingWarningScreenRunner providePaymentTakingScreenRunner(
      SwipeDipTapEmvWarningScreen.Module instance, ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData, EmvPaymentInputHandler emvPaymentInputHandler,
      EmvScope.Runner emvRunner, TenderStarter tenderStarter,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      SmartPaymentFlowStarter smartPaymentFlowStarter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null runner by this path.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTakingScreenRunner(buttonFlowStarter, initialViewData, emvPaymentInputHandler, emvRunner, tenderStarter, employeePermissionEnforcer, smartPaymentFlowStarter));
  }
}
