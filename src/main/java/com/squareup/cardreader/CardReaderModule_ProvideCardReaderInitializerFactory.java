/*
 * Builds the CardReaderInitializer from the main thread, listener registry, card reader factory,
 * reader info and firmware updater, plus deferred access to the dispatch and the card reader. get
 * resolves five providers but hands the CardReaderDispatch and CardReader providers to
 * CardReaderModule.provideCardReaderInitializer unopened, so neither object is obtained while this
 * factory runs. The module's result is checked for null.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvideCardReaderInitializerFactory implements Factory<CardReaderInitializer>
{
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<CardReaderListeners> cardReaderListenersProvider;
    private final Provider<CardReaderFactory> cardReaderFactoryProvider;
    /**
     * This field, like cardReaderProvider, is held only to be passed on as a Provider; get never
     * calls get on either of them.
     */
    private final Provider<CardReaderDispatch> cardReaderDispatchProvider;
    private final Provider<CardReaderInfo> cardReaderInfoProvider;
    private final Provider<FirmwareUpdater> firmwareUpdaterProvider;
    private final Provider<CardReader> cardReaderProvider;

    public CardReaderModule_ProvideCardReaderInitializerFactory (Provider<MainThread> mainThreadProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<FirmwareUpdater> firmwareUpdaterProvider, Provider<CardReader> cardReaderProvider)
    {
        this.mainThreadProvider = mainThreadProvider;
        this.cardReaderListenersProvider = cardReaderListenersProvider;
        this.cardReaderFactoryProvider = cardReaderFactoryProvider;
        this.cardReaderDispatchProvider = cardReaderDispatchProvider;
        this.cardReaderInfoProvider = cardReaderInfoProvider;
        this.firmwareUpdaterProvider = firmwareUpdaterProvider;
        this.cardReaderProvider = cardReaderProvider;
    }

    @Override
    public CardReaderInitializer get ()
    {
        // The arguments are five resolved values and two Providers. Replacing either Provider with
        // its value would make a CardReaderDispatch or CardReader exist before the initializer is
        // built, which the module method's signature does not ask for.
        return provideCardReaderInitializer (mainThreadProvider.get (), cardReaderListenersProvider.get (), cardReaderFactoryProvider.get (), cardReaderDispatchProvider, cardReaderInfoProvider.get (), firmwareUpdaterProvider.get (), cardReaderProvider);
    }

    public static CardReaderModule_ProvideCardReaderInitializerFactory create (Provider<MainThread> mainThreadProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<CardReaderFactory> cardReaderFactoryProvider, Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<FirmwareUpdater> firmwareUpdaterProvider, Provider<CardReader> cardReaderProvider)
    {
        return new CardReaderModule_ProvideCardReaderInitializerFactory (mainThreadProvider, cardReaderListenersProvider, cardReaderFactoryProvider, cardReaderDispatchProvider, cardReaderInfoProvider, firmwareUpdaterProvider, cardReaderProvider);
    }

    /**
     * The dispatch and card reader parameters are Providers, so callers must pass something that
     * can be asked later. When and how often get is called on them is decided by the module code.
     */
    public static CardReaderInitializer provideCardReaderInitializer (MainThread mainThread, CardReaderListeners cardReaderListeners, CardReaderFactory cardReaderFactory, Provider<CardReaderDispatch> cardReaderDispatch, CardReaderInfo cardReaderInfo, FirmwareUpdater firmwareUpdater, Provider<CardReader> cardReader)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideCardReaderInitializer (mainThread, cardReaderListeners, cardReaderFactory, cardReaderDispatch, cardReaderInfo, firmwareUpdater, cardReader));
    }
}
