/*
 * Builds the PaymentProcessor from the listener registry, reader info, mag swipe failure filter
 * and firmware updater, with the CardReaderDispatch passed as a Provider. get resolves the four
 * others and forwards the dispatch provider unopened to CardReaderModule.providePaymentProcessor,
 * whose result is checked for null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvidePaymentProcessorFactory implements Factory<PaymentProcessor>
{
    /**
     * This is typed as RealCardReaderListeners, not CardReaderListeners as in the initializer and
     * firmware updater factories.
     */
    private final Provider<RealCardReaderListeners> cardReaderListenersProvider;
    /**
     * Holds a CardReaderDispatch provider, which is passed on unopened, so no dispatch is obtained
     * while get runs.
     */
    private final Provider<CardReaderDispatch> cardReaderProvider;
    private final Provider<CardReaderInfo> cardReaderInfoProvider;
    private final Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider;
    private final Provider<FirmwareUpdater> firmwareUpdaterProvider;

    public CardReaderModule_ProvidePaymentProcessorFactory (Provider<RealCardReaderListeners> cardReaderListenersProvider, Provider<CardReaderDispatch> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider, Provider<FirmwareUpdater> firmwareUpdaterProvider)
    {
        this.cardReaderListenersProvider = cardReaderListenersProvider;
        this.cardReaderProvider = cardReaderProvider;
        this.cardReaderInfoProvider = cardReaderInfoProvider;
        this.magSwipeFailureFilterProvider = magSwipeFailureFilterProvider;
        this.firmwareUpdaterProvider = firmwareUpdaterProvider;
    }

    @Override
    public PaymentProcessor get ()
    {
        // Resolves listeners, reader info, filter and firmware updater in that order, so a
        // FirmwareUpdater is obtained on every get before the module method runs.
        return providePaymentProcessor (cardReaderListenersProvider.get (), cardReaderProvider, cardReaderInfoProvider.get (), magSwipeFailureFilterProvider.get (), firmwareUpdaterProvider.get ());
    }

    public static CardReaderModule_ProvidePaymentProcessorFactory create (Provider<RealCardReaderListeners> cardReaderListenersProvider, Provider<CardReaderDispatch> cardReaderProvider, Provider<CardReaderInfo> cardReaderInfoProvider, Provider<MagSwipeFailureFilter> magSwipeFailureFilterProvider, Provider<FirmwareUpdater> firmwareUpdaterProvider)
    {
        return new CardReaderModule_ProvidePaymentProcessorFactory (cardReaderListenersProvider, cardReaderProvider, cardReaderInfoProvider, magSwipeFailureFilterProvider, firmwareUpdaterProvider);
    }

    public static PaymentProcessor providePaymentProcessor (RealCardReaderListeners cardReaderListeners, Provider<CardReaderDispatch> cardReaderProvider, CardReaderInfo cardReaderInfo, MagSwipeFailureFilter magSwipeFailureFilter, FirmwareUpdater firmwareUpdater)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.providePaymentProcessor (cardReaderListeners, cardReaderProvider, cardReaderInfo, magSwipeFailureFilter, firmwareUpdater));
    }
}
