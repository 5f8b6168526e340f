/*
 * Builds PayCardCnpDisabledScreen.Presenter for the dependency graph. The factory holds one
 * provider per constructor argument, and get pulls a value from each and passes them to
 * newInstance. The static create and newInstance let callers wrap providers or build a presenter
 * directly.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCardCnpDisabledScreen_Presenter_Factory
    implements Factory<PayCardCnpDisabledScreen.Presenter> {
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public PayCardCnpDisabledScreen_Presenter_Factory(
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public PayCardCnpDisabledScreen.Presenter get() {
    // Each call asks every provider again and returns a new presenter; whether the dependencies
    // are shared between presenters is up to those providers.
    return newInstance(
        emvDipScreenHandlerProvider.get(),
        nfcProcessorProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        cardReaderHubUtilsProvider.get(),
        tenderScopeRunnerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static PayCardCnpDisabledScreen_Presenter_Factory create(
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new PayCardCnpDisabledScreen_Presenter_Factory(
        emvDipScreenHandlerProvider,
        nfcProcessorProvider,
        smartPaymentFlowStarterProvider,
        cardReaderHubUtilsProvider,
        tenderScopeRunnerProvider);
  }

  /**
   * Argument order mirrors the presenter's constructor, which stores hub utils and the runner in a
   * different order than it receives them. Since all five types differ, a swapped argument fails
   * to compile rather than miswiring.
   */
  public static PayCardCnpDisabledScreen.Presenter newInstance(
      EmvDipScreenHandler emvDipScreenHandler,
      NfcProcessor nfcProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      CardReaderHubUtils cardReaderHubUtils,
      TenderScopeRunner tenderScopeRunner) {
    return new PayCardCnpDisabledScreen.Presenter(
        emvDipScreenHandler,
        nfcProcessor,
        smartPaymentFlowStarter,
        cardReaderHubUtils,
        tenderScopeRunner);
  }
}
