/*
 * Supplies the completed payment listener by fetching the PaymentProcessor from its provider and
 * passing it to CardReaderModule.providePaymentCompletionListener, then checking the result for
 * null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvidePaymentCompletionListenerFactory implements Factory<CardReaderDispatch.CompletedPaymentListener>
{
    private final Provider<PaymentProcessor> paymentProcessorProvider;

    public CardReaderModule_ProvidePaymentCompletionListenerFactory (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        this.paymentProcessorProvider = paymentProcessorProvider;
    }

    @Override
    public CardReaderDispatch.CompletedPaymentListener get ()
    {
        // The processor is resolved on each get, before the module method runs, so a failure while
        // obtaining it surfaces here rather than inside the module.
        return providePaymentCompletionListener (paymentProcessorProvider.get ());
    }

    public static CardReaderModule_ProvidePaymentCompletionListenerFactory create (Provider<PaymentProcessor> paymentProcessorProvider)
    {
        return new CardReaderModule_ProvidePaymentCompletionListenerFactory (paymentProcessorProvider);
    }

    public static CardReaderDispatch.CompletedPaymentListener providePaymentCompletionListener (PaymentProcessor paymentProcessor)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.providePaymentCompletionListener (paymentProcessor));
    }
}
