/*
 * Wires up the contactless payment screen's presenter through Dagger: it holds one provider for
 * each dependency the presenter's constructor takes and turns them into a presenter on demand. A
 * component builds the factory with create, and each call to get resolves every provider at that
 * moment and passes the results to newInstance. That path always constructs a new Presenter
 * object. Whether the dependencies inside it are shared between presenters is decided by the
 * scopes of the bindings behind the providers, not by this code. The factory itself keeps no state
 * beyond the ten providers it was given.
 */
package com.squareup.ui.buyer.emv.contactless;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TenderInEdit;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so callers only ever see a get method that yields a ready
 * presenter.
 */
public final class PayContactlessScreen_Presenter_Factory implements Factory<PayContactlessScreen.Presenter> {
  /**
   * Each provider field matches one presenter constructor parameter and stays unresolved until get
   * runs, so building the factory never creates any dependency.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Only stores the providers. Nothing is fetched here, which keeps construction cheap and leaves
   * the order of resolution to get.
   */
  public PayContactlessScreen_Presenter_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public PayContactlessScreen.Presenter get() {
    // Resolves all ten providers in constructor order on every call and hands the values straight
    // to newInstance, so two calls give two distinct presenter objects.
    return newInstance(activeCardReaderProvider.get(), buyerScopeRunnerProvider.get(), emvDipScreenHandlerProvider.get(), nameFetchInfoProvider.get(), nfcProcessorProvider.get(), paymentCounterProvider.get(), smartPaymentFlowStarterProvider.get(), tenderInEditProvider.get(), buyerAmountTextProvider.get(), buyerLocaleOverrideProvider.get());
  }

  /**
   * Static entry point that generated component code uses in place of the constructor. It adds no
   * behaviour beyond calling it.
   */
  public static PayContactlessScreen_Presenter_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new PayContactlessScreen_Presenter_Factory(activeCardReaderProvider, buyerScopeRunnerProvider, emvDipScreenHandlerProvider, nameFetchInfoProvider, nfcProcessorProvider, paymentCounterProvider, smartPaymentFlowStarterProvider, tenderInEditProvider, buyerAmountTextProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Builds a presenter from dependencies the caller has already resolved. The argument order must
   * match the presenter constructor exactly, because the values are passed by position with no
   * reordering.
   */
  public static PayContactlessScreen.Presenter newInstance(ActiveCardReader activeCardReader,
      BuyerScopeRunner buyerScopeRunner, EmvDipScreenHandler emvDipScreenHandler,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, NfcProcessor nfcProcessor, PaymentCounter paymentCounter,
      SmartPaymentFlowStarter smartPaymentFlowStarter, TenderInEdit tenderInEdit,
      BuyerAmountTextProvider buyerAmountTextProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new PayContactlessScreen.Presenter(activeCardReader, buyerScopeRunner, emvDipScreenHandler, nameFetchInfo, nfcProcessor, paymentCounter, smartPaymentFlowStarter, tenderInEdit, buyerAmountTextProvider, buyerLocaleOverride);
  }
}
