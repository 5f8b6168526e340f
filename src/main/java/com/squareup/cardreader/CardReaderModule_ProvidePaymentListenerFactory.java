/*
 * Supplies the payment listener by fetching the PaymentProcessor from its provider and passing it
 * to CardReaderModule.providePaymentListener; checkNotNullFromProvides turns a null result into an
 * exception.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvidePaymentListenerFactory implements Factory<CardReaderDispatch.PaymentListener>
{
    private final Provider<PaymentProcessor> paymentProcessorProvider;

    public CardReaderModule_ProvidePaymentListenerFactory (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        this.paymentProcessorProvider = paymentProcessorProvider;
    }

    @Override
    public CardReaderDispatch.PaymentListener get ()
    {
        return providePaymentListener (paymentProcessorProvider.get ());
    }

    public static CardReaderModule_ProvidePaymentListenerFactory create (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        return new CardReaderModule_ProvidePaymentListenerFactory (paymentProcessorProvider);
    }

    /**
     * It is static, so callers that already hold a PaymentProcessor can get the listener without a
     * factory or provider; the null check still applies.
     */
    public static CardReaderDispatch.PaymentListener providePaymentListener (PaymentProcessor paymentProcessor)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.providePaymentListener (paymentProcessor));
    }
}
