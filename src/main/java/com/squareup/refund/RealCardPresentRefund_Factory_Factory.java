/*
 * Supplies the nested RealCardPresentRefund.Factory type, not RealCardPresentRefund itself, built
 * from an NfcProcessor and CardReaderListeners.
 */
package com.squareup.refund;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.ui.NfcProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The Factory<T> implemented here is dagger's interface, while T is the nested
 * RealCardPresentRefund.Factory; the two share only the simple name.
 */
public final class RealCardPresentRefund_Factory_Factory implements Factory<RealCardPresentRefund.Factory> {
  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  public RealCardPresentRefund_Factory_Factory(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public RealCardPresentRefund.Factory get() {
    // Each get() builds a new nested factory; CardPresentRefundWorkers_Factory takes the same two
    // dependency types, so whether they share objects depends on the provider bindings.
    return newInstance(nfcProcessorProvider.get(), cardReaderListenersProvider.get());
  }

  public static RealCardPresentRefund_Factory_Factory create(
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    return new RealCardPresentRefund_Factory_Factory(nfcProcessorProvider, cardReaderListenersProvider);
  }

  public static RealCardPresentRefund.Factory newInstance(NfcProcessor nfcProcessor,
      CardReaderListeners cardReaderListeners) {
    return new RealCardPresentRefund.Factory(nfcProcessor, cardReaderListeners);
  }
}
