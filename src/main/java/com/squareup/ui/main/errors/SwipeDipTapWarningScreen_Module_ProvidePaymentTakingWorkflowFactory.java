/*
 * Supplies PaymentTakingWarningScreenRunner by taking five dependencies from their providers and
 * passing them to the module's providePaymentTakingWorkflow, which constructs the runner. Inside
 * the Component declared by SwipeDipTapWarningScreen, the WarningScreenData input is bound by
 * provideInitialViewData. The runner's initial data therefore comes from the screen's
 * getInitialScreenData. The module instance is kept for the factory's whole life, which ties every
 * runner it builds to one screen.
 */
package com.squareup.ui.main.errors;

import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory
    implements Factory<PaymentTakingWarningScreenRunner> {
  private final SwipeDipTapWarningScreen.Module module;

  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;

  /**
   * Within the screen's Component, this provider resolves through provideInitialViewData, and
   * every get() requests it again.
   */
  private final Provider<WarningScreenData> initialViewDataProvider;

  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  public SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory(
      SwipeDipTapWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    this.module = module;
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
  }

  @Override
  public PaymentTakingWarningScreenRunner get() {
    // Each call takes one value from each provider and builds a new runner; nothing is cached
    // here.
    return providePaymentTakingWorkflow(module, buttonFlowStarterProvider.get(), initialViewDataProvider.get(), paymentInputHandlerProvider.get(), tenderStarterProvider.get(), smartPaymentFlowStarterProvider.get());
  }

  public static SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory create(
      SwipeDipTapWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    return new SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory(module, buttonFlowStarterProvider, initialViewDataProvider, paymentInputHandlerProvider, tenderStarterProvider, smartPaymentFlowStarterProvider);
  }

  public static PaymentTakingWarningScreenRunner providePaymentTakingWorkflow(
      SwipeDipTapWarningScreen.Module instance, ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData, PaymentInputHandler paymentInputHandler,
      TenderStarter tenderStarter, SmartPaymentFlowStarter smartPaymentFlowStarter) {
    // The module's method always constructs a new runner, so this check passes for it. It still
    // enforces the rule that a Provides method must not return null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTakingWorkflow(buttonFlowStarter, initialViewData, paymentInputHandler, tenderStarter, smartPaymentFlowStarter));
  }
}
