/*
 * Supplies the NFC payment listener by fetching the PaymentProcessor from its provider and passing
 * it to CardReaderModule.provideNfcListener; a null result from the module throws instead of being
 * returned.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvideNfcListenerFactory implements Factory<CardReaderDispatch.NfcPaymentListener>
{
    private final Provider<PaymentProcessor> paymentProcessorProvider;

    public CardReaderModule_ProvideNfcListenerFactory (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        this.paymentProcessorProvider = paymentProcessorProvider;
    }

    @Override
    public CardReaderDispatch.NfcPaymentListener get ()
    {
        return provideNfcListener (paymentProcessorProvider.get ());
    }

    public static CardReaderModule_ProvideNfcListenerFactory create (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        return new CardReaderModule_ProvideNfcListenerFactory (paymentProcessorProvider);
    }

    /**
     * The same PaymentProcessor binding also feeds the payment and completed-payment listener
     * factories. Whether they share one processor depends on how that binding is scoped.
     */
    public static CardReaderDispatch.NfcPaymentListener provideNfcListener (PaymentProcessor paymentProcessor)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideNfcListener (paymentProcessor));
    }
}
