/*
 * Supplies the card reader listener for the AllExceptDipper nested module. get fetches a
 * CardReaderInitializer from its provider and hands it to
 * CardReaderModule.AllExceptDipper.provideCardReaderListener, then checks the listener it returns
 * for null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory implements Factory<CardReaderDispatch.CardReaderListener>
{
    private final Provider<CardReaderInitializer> initializerProvider;

    public CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory (Provider<CardReaderInitializer> initializerProvider)
    {
        this.initializerProvider = initializerProvider;
    }

    @Override
    public CardReaderDispatch.CardReaderListener get ()
    {
        return provideCardReaderListener (initializerProvider.get ());
    }

    public static CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory create (Provider<CardReaderInitializer> initializerProvider)
    {
        return new CardReaderModule_AllExceptDipper_ProvideCardReaderListenerFactory (initializerProvider);
    }

    /**
     * This static entry point works without a factory instance. checkNotNullFromProvides throws if
     * the module method returns null, so null is never passed on to dependents.
     */
    public static CardReaderDispatch.CardReaderListener provideCardReaderListener (CardReaderInitializer initializer)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.AllExceptDipper.provideCardReaderListener (initializer));
    }
}
