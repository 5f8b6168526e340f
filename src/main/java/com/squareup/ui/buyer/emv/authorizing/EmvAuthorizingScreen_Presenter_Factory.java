/*
 * Dagger factory that builds EmvAuthorizingScreen.Presenter from five providers. create wraps the
 * providers. get pulls one value from each provider in constructor order and hands them to
 * newInstance, which calls the @Inject constructor.
 */
package com.squareup.ui.buyer.emv.authorizing;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TenderInEdit;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.emv.EmvScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() call resolves the dependencies again and
 * returns a new Presenter; any sharing of instances depends on the providers themselves.
 */
public final class EmvAuthorizingScreen_Presenter_Factory implements Factory<EmvAuthorizingScreen.Presenter> {
  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  public EmvAuthorizingScreen_Presenter_Factory(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.emvRunnerProvider = emvRunnerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public EmvAuthorizingScreen.Presenter get() {
    // The argument order must match the constructor: runner, NFC processor, tender, dip handler,
    // then amount text provider. The five types are distinct, so a swap fails to compile.
    return newInstance(
        emvRunnerProvider.get(),
        nfcProcessorProvider.get(),
        tenderInEditProvider.get(),
        emvDipScreenHandlerProvider.get(),
        buyerAmountTextProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is checked for null or resolved until get() runs.
   */
  public static EmvAuthorizingScreen_Presenter_Factory create(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    return new EmvAuthorizingScreen_Presenter_Factory(
        emvRunnerProvider,
        nfcProcessorProvider,
        tenderInEditProvider,
        emvDipScreenHandlerProvider,
        buyerAmountTextProvider);
  }

  /**
   * Builds a Presenter straight from already-resolved dependencies without Provider wrappers;
   * get() delegates here.
   */
  public static EmvAuthorizingScreen.Presenter newInstance(
      EmvScope.Runner emvRunner,
      NfcProcessor nfcProcessor,
      TenderInEdit tenderInEdit,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    return new EmvAuthorizingScreen.Presenter(
        emvRunner, nfcProcessor, tenderInEdit, emvDipScreenHandler, buyerAmountTextProvider);
  }
}
