/*
 * Factory that builds a PaymentFeatureDelegateSender from a RealCardReaderListeners and a
 * CardReaderId.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFeatureDelegateSender_Factory implements Factory<PaymentFeatureDelegateSender> {
  private final Provider<RealCardReaderListeners> realCardReaderListenersProvider;

  private final Provider<CardReaderId> cardReaderIdProvider;

  public PaymentFeatureDelegateSender_Factory(
      Provider<RealCardReaderListeners> realCardReaderListenersProvider,
      Provider<CardReaderId> cardReaderIdProvider) {
    this.realCardReaderListenersProvider = realCardReaderListenersProvider;
    this.cardReaderIdProvider = cardReaderIdProvider;
  }

  @Override
  public PaymentFeatureDelegateSender get() {
    // Both providers are asked again on every call, so each sender gets whatever listeners and
    // reader id the providers return at that moment.
    return newInstance(realCardReaderListenersProvider.get(), cardReaderIdProvider.get());
  }

  public static PaymentFeatureDelegateSender_Factory create(
      Provider<RealCardReaderListeners> realCardReaderListenersProvider,
      Provider<CardReaderId> cardReaderIdProvider) {
    return new PaymentFeatureDelegateSender_Factory(realCardReaderListenersProvider, cardReaderIdProvider);
  }

  /**
   * newInstance skips the providers and takes the values directly, for callers that already hold
   * them.
   */
  public static PaymentFeatureDelegateSender newInstance(
      RealCardReaderListeners realCardReaderListeners, CardReaderId cardReaderId) {
    return new PaymentFeatureDelegateSender(realCardReaderListeners, cardReaderId);
  }
}
