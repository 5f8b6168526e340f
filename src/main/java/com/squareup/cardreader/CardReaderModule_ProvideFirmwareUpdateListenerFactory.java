/*
 * Supplies the firmware update listener by fetching the FirmwareUpdater from its provider and
 * passing it to CardReaderModule.provideFirmwareUpdateListener; the module's result is checked for
 * null before it is returned.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderModule_ProvideFirmwareUpdateListenerFactory implements Factory<CardReaderDispatch.FirmwareUpdateListener>
{
    private final Provider<FirmwareUpdater> firmwareUpdaterProvider;

    public CardReaderModule_ProvideFirmwareUpdateListenerFactory (Provider<FirmwareUpdater> firmwareUpdaterProvider)
    {
        this.firmwareUpdaterProvider = firmwareUpdaterProvider;
    }

    @Override
    public CardReaderDispatch.FirmwareUpdateListener get ()
    {
        return provideFirmwareUpdateListener (firmwareUpdaterProvider.get ());
    }

    public static CardReaderModule_ProvideFirmwareUpdateListenerFactory create (Provider<FirmwareUpdater> firmwareUpdaterProvider)
    {
        return new CardReaderModule_ProvideFirmwareUpdateListenerFactory (firmwareUpdaterProvider);
    }

    /**
     * It takes the updater itself, not a Provider, so a FirmwareUpdater is fetched on every get
     * before the module method runs.
     */
    public static CardReaderDispatch.FirmwareUpdateListener provideFirmwareUpdateListener (FirmwareUpdater firmwareUpdater)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideFirmwareUpdateListener (firmwareUpdater));
    }
}
