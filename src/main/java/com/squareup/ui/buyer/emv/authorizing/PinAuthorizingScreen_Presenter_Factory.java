/*
 * Dagger factory that builds PinAuthorizingScreen.Presenter from providers for the runner, NFC
 * processor, tender, amount text and features. get resolves each provider once per call and passes
 * the values to newInstance, which calls the @Inject constructor.
 */
package com.squareup.ui.buyer.emv.authorizing;

import com.squareup.payment.TenderInEdit;
import com.squareup.settings.server.Features;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.emv.EmvScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so every get() returns a new Presenter built from freshly
 * resolved dependencies.
 */
public final class PinAuthorizingScreen_Presenter_Factory implements Factory<PinAuthorizingScreen.Presenter> {
  private final Provider<EmvScope.Runner> emvRunnerProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  private final Provider<Features> featuresProvider;

  public PinAuthorizingScreen_Presenter_Factory(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<Features> featuresProvider) {
    this.emvRunnerProvider = emvRunnerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PinAuthorizingScreen.Presenter get() {
    // Features comes last here, after the amount text provider, matching the constructor's
    // parameter order; this order differs from the field order in neither way that would compile
    // if swapped, since every type is distinct.
    return newInstance(
        emvRunnerProvider.get(),
        nfcProcessorProvider.get(),
        tenderInEditProvider.get(),
        buyerAmountTextProvider.get(),
        featuresProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved or checked until get() runs.
   */
  public static PinAuthorizingScreen_Presenter_Factory create(
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<Features> featuresProvider) {
    return new PinAuthorizingScreen_Presenter_Factory(
        emvRunnerProvider,
        nfcProcessorProvider,
        tenderInEditProvider,
        buyerAmountTextProvider,
        featuresProvider);
  }

  /**
   * Builds a Presenter from already-resolved values; get() delegates here.
   */
  public static PinAuthorizingScreen.Presenter newInstance(
      EmvScope.Runner emvRunner,
      NfcProcessor nfcProcessor,
      TenderInEdit tenderInEdit,
      BuyerAmountTextProvider buyerAmountTextProvider,
      Features features) {
    return new PinAuthorizingScreen.Presenter(emvRunner, nfcProcessor, tenderInEdit, buyerAmountTextProvider, features);
  }
}
