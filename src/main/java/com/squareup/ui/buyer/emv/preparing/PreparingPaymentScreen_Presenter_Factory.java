/*
 * Builds PreparingPaymentScreen.Presenter instances for Dagger from five providers, one for each
 * constructor argument. create wraps the providers in a factory. get pulls a value from every
 * provider on each call and passes them to newInstance. newInstance calls the presenter's
 * constructor directly, so it can also build a presenter from plain values without any providers.
 */
package com.squareup.ui.buyer.emv.preparing;

import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.buyer.emv.EmvScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparingPaymentScreen_Presenter_Factory implements Factory<PreparingPaymentScreen.Presenter> {
  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;

  private final Provider<EmvScope.Runner> emvRunnerProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name. It supplies the
   * constructor's last argument, which the presenter passes on to its parent class.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  public PreparingPaymentScreen_Presenter_Factory(
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  /**
   * Each call builds a new presenter. The providers are queried anew every time, so any sharing or
   * reuse of the arguments is left to them.
   */
  @Override
  public PreparingPaymentScreen.Presenter get() {
    return newInstance(
        nfcProcessorProvider.get(),
        nameFetchInfoProvider.get(),
        emvPaymentStarterProvider.get(),
        emvRunnerProvider.get(),
        buyerAmountTextProvider.get());
  }

  /**
   * Same as calling the constructor. The providers are only stored, not called, so nothing is
   * resolved until get runs.
   */
  public static PreparingPaymentScreen_Presenter_Factory create(
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider) {
    return new PreparingPaymentScreen_Presenter_Factory(
        nfcProcessorProvider,
        nameFetchInfoProvider,
        emvPaymentStarterProvider,
        emvRunnerProvider,
        buyerAmountTextProvider);
  }

  /**
   * Argument order must match the Presenter constructor. That constructor gives
   * buyerAmountTextProvider to AbstractEmvProgressPresenter and stores the other four for use in
   * onEnterScope.
   */
  public static PreparingPaymentScreen.Presenter newInstance(
      NfcProcessor nfcProcessor,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      EmvPaymentStarter emvPaymentStarter,
      EmvScope.Runner emvRunner,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    return new PreparingPaymentScreen.Presenter(
        nfcProcessor,
        nameFetchInfo,
        emvPaymentStarter,
        emvRunner,
        buyerAmountTextProvider);
  }
}
