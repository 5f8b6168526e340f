/*
 * Builds a CardReaderContext from five dependencies. get calls each provider's get once, in the
 * order id, reader, info, dispatch, graph initializer, so any object creation those providers
 * trigger happens in that order. It passes the values to the static
 * CardReaderModule.provideCardReaderContext and checks the result for null, so a module method
 * that returns null fails here rather than later.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvideCardReaderContextFactory implements Factory<CardReaderContext>
{
    /**
     * There is one provider per module parameter. The constructor only stores them, so nothing is
     * resolved until get runs.
     */
    private final Provider<CardReaderId> cardReaderIdProvider;
    private final Provider<CardReader> cardReaderProvider;
    private final Provider<CardReaderInfo> cardReaderInfoProvider;
    private final Provider<CardReaderDispatch> cardReaderDispatchProvider;
    private final Provider<CardReaderFactory.CardReaderGraphInitializer> cardReaderGraphInitializerProvider;

    public CardReaderModule_ProvideCardReaderContextFactory (Provider<CardReaderId> cardReaderIdProvider, Provider<CardReader> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReaderFactory.CardReaderGraphInitializer> cardReaderGraphInitializerProvider)
    {
        this.cardReaderIdProvider = cardReaderIdProvider;
        this.cardReaderProvider = cardReaderProvider;
        this.cardReaderInfoProvider = cardReaderInfoProvider;
        this.cardReaderDispatchProvider = cardReaderDispatchProvider;
        this.cardReaderGraphInitializerProvider = cardReaderGraphInitializerProvider;
    }

    @Override
    public CardReaderContext get ()
    {
        // Every call of get asks each provider again; whether that yields new objects or shared
        // ones depends on how those providers are bound, not on this factory.
        return provideCardReaderContext (cardReaderIdProvider.get (), cardReaderProvider.get (), cardReaderInfoProvider.get (), cardReaderDispatchProvider.get (), cardReaderGraphInitializerProvider.get ());
    }

    /**
     * create only wraps the constructor and checks nothing, so a null provider shows up only when
     * get calls it.
     */
    public static CardReaderModule_ProvideCardReaderContextFactory create (Provider<CardReaderId> cardReaderIdProvider, Provider<CardReader> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReaderFactory.CardReaderGraphInitializer> cardReaderGraphInitializerProvider)
    {
        return new CardReaderModule_ProvideCardReaderContextFactory (cardReaderIdProvider, cardReaderProvider, cardReaderInfoProvider, cardReaderDispatchProvider, cardReaderGraphInitializerProvider);
    }

    public static CardReaderContext provideCardReaderContext (CardReaderId cardReaderId, CardReader cardReader, CardReaderInfo cardReaderInfo, CardReaderDispatch cardReaderDispatch, CardReaderFactory.CardReaderGraphInitializer cardReaderGraphInitializer)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideCardReaderContext (cardReaderId, cardReader, cardReaderInfo, cardReaderDispatch, cardReaderGraphInitializer));
    }
}
