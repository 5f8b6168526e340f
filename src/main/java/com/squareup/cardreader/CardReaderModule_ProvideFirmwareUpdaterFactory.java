/*
 * Builds the FirmwareUpdater from the listener registry, reader info and main thread, with the
 * CardReaderDispatch and CardReader passed as Providers. get resolves the other three and forwards
 * these two providers unopened to CardReaderModule.provideFirmwareUpdater, then checks the result
 * for null.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvideFirmwareUpdaterFactory implements Factory<FirmwareUpdater>
{
    private final Provider<CardReaderListeners> cardReaderListenersProvider;
    /**
     * This field, like cardReaderProvider, is never opened here; it is kept only so the module
     * receives a Provider it can call later.
     */
    private final Provider<CardReaderDispatch> cardReaderDispatchProvider;
    private final Provider<CardReader> cardReaderProvider;
    private final Provider<CardReaderInfo> cardReaderInfoProvider;
    private final Provider<MainThread> mainThreadProvider;

    public CardReaderModule_ProvideFirmwareUpdaterFactory (Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReader> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<MainThread> mainThreadProvider)
    {
        this.cardReaderListenersProvider = cardReaderListenersProvider;
        this.cardReaderDispatchProvider = cardReaderDispatchProvider;
        this.cardReaderProvider = cardReaderProvider;
        this.cardReaderInfoProvider = cardReaderInfoProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public FirmwareUpdater get ()
    {
        // Only listeners, reader info and main thread are resolved now, in that order. The
        // dispatch and card reader are obtained, if ever, when the updater calls get on the
        // Providers it was given.
        return provideFirmwareUpdater (cardReaderListenersProvider.get (), cardReaderDispatchProvider, cardReaderProvider, cardReaderInfoProvider.get (), mainThreadProvider.get ());
    }

    public static CardReaderModule_ProvideFirmwareUpdaterFactory create (Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReader> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<MainThread> mainThreadProvider)
    {
        return new CardReaderModule_ProvideFirmwareUpdaterFactory (cardReaderListenersProvider, cardReaderDispatchProvider, cardReaderProvider, cardReaderInfoProvider, mainThreadProvider);
    }

    /**
     * Callers of this static method supply the two deferred dependencies as Providers too. A
     * Provider that fails on get fails only when the updater asks it for a value.
     */
    public static FirmwareUpdater provideFirmwareUpdater (CardReaderListeners cardReaderListeners, Provider<CardReaderDispatch> cardReaderDispatch, Provider<CardReader> cardReader, CardReaderInfo cardReaderInfo, MainThread mainThread)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideFirmwareUpdater (cardReaderListeners, cardReaderDispatch, cardReader, cardReaderInfo, mainThread));
    }
}
