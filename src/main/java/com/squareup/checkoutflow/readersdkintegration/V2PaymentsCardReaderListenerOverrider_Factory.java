/*
 * Supplies V2PaymentsCardReaderListenerOverrider objects for Dagger by resolving the
 * V2InPaymentState and CardReaderListeners providers in get and passing the two values to
 * newInstance. Each get call performs both lookups again, so the created object receives whatever
 * those bindings hand out at that moment.
 */
package com.squareup.checkoutflow.readersdkintegration;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cdx.payment.V2InPaymentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V2PaymentsCardReaderListenerOverrider_Factory implements Factory<V2PaymentsCardReaderListenerOverrider> {
  private final Provider<V2InPaymentState> paymentStateProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  public V2PaymentsCardReaderListenerOverrider_Factory(
      Provider<V2InPaymentState> paymentStateProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    this.paymentStateProvider = paymentStateProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public V2PaymentsCardReaderListenerOverrider get() {
    return newInstance(paymentStateProvider.get(), cardReaderListenersProvider.get());
  }

  public static V2PaymentsCardReaderListenerOverrider_Factory create(
      Provider<V2InPaymentState> paymentStateProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    return new V2PaymentsCardReaderListenerOverrider_Factory(paymentStateProvider, cardReaderListenersProvider);
  }

  /**
   * Direct construction path that skips the providers; paymentState and cardReaderListeners go to
   * the constructor unchanged and in this order.
   */
  public static V2PaymentsCardReaderListenerOverrider newInstance(V2InPaymentState paymentState,
      CardReaderListeners cardReaderListeners) {
    return new V2PaymentsCardReaderListenerOverrider(paymentState, cardReaderListeners);
  }
}
