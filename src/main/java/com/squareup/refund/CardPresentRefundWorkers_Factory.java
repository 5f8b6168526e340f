/*
 * Builds CardPresentRefundWorkers from five dependencies. A caller either builds the object
 * directly with newInstance, or wraps five javax.inject providers with create and later calls
 * get(). get() resolves every provider and passes the results to newInstance. The providers are
 * kept for the factory's lifetime and asked again on each get(), so the provider bindings decide
 * whether two results share an NFC processor or listener set.
 */
package com.squareup.refund;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchEventForwarding;
import com.squareup.ui.NfcProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPresentRefundWorkers_Factory implements Factory<CardPresentRefundWorkers> {
  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider;

  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;

  /**
   * Stores the providers without checking them, so a null provider only surfaces as a
   * NullPointerException when get() first calls it.
   */
  public CardPresentRefundWorkers_Factory(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider) {
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.secureTouchEventForwardingProvider = secureTouchEventForwardingProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
  }

  @Override
  public CardPresentRefundWorkers get() {
    // Arguments resolve left to right, so if one provider throws, the providers after it are not
    // asked and no workers object is built.
    return newInstance(nfcProcessorProvider.get(), cardReaderListenersProvider.get(), emvDipScreenHandlerProvider.get(), secureTouchEventForwardingProvider.get(), currentSecureTouchModeProvider.get());
  }

  public static CardPresentRefundWorkers_Factory create(
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider) {
    return new CardPresentRefundWorkers_Factory(nfcProcessorProvider, cardReaderListenersProvider, emvDipScreenHandlerProvider, secureTouchEventForwardingProvider, currentSecureTouchModeProvider);
  }

  /**
   * Lets a caller that already holds the five objects build the workers without providers; get()
   * also goes through here, so both paths construct the object the same way.
   */
  public static CardPresentRefundWorkers newInstance(NfcProcessor nfcProcessor,
      CardReaderListeners cardReaderListeners, EmvDipScreenHandler emvDipScreenHandler,
      SecureTouchEventForwarding secureTouchEventForwarding,
      CurrentSecureTouchMode currentSecureTouchMode) {
    return new CardPresentRefundWorkers(nfcProcessor, cardReaderListeners, emvDipScreenHandler, secureTouchEventForwarding, currentSecureTouchMode);
  }
}
