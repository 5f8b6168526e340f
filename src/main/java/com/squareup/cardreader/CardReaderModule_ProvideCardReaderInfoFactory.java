/*
 * Builds a CardReaderInfo from an id, a connection type, an address and a reader name. get reads
 * the four providers in that order and passes the values to the static
 * CardReaderModule.provideCardReaderInfo, throwing if it returns null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Two dependencies have the type String: the module tells them apart by their @Named qualifiers,
 * this factory only by parameter order. Swapping address and readerName still compiles but swaps
 * the values.
 */
public final class CardReaderModule_ProvideCardReaderInfoFactory implements Factory<CardReaderInfo>
{
    private final Provider<CardReaderId> idProvider;
    private final Provider<CardReaderInfo.ConnectionType> connectionTypeProvider;
    /**
     * The two String providers sit in the same order as the module method's parameters. The
     * constructor and create keep that order too, so changing it in one signature means changing
     * it in all three.
     */
    private final Provider<String> addressProvider;
    private final Provider<String> readerNameProvider;

    public CardReaderModule_ProvideCardReaderInfoFactory (Provider<CardReaderId> idProvider, Provider<CardReaderInfo.ConnectionType> connectionTypeProvider, Provider<String> addressProvider, Provider<String> readerNameProvider)
    {
        this.idProvider = idProvider;
        this.connectionTypeProvider = connectionTypeProvider;
        this.addressProvider = addressProvider;
        this.readerNameProvider = readerNameProvider;
    }

    @Override
    public CardReaderInfo get ()
    {
        // Nothing is cached: each get yields whatever the providers return at that moment.
        return provideCardReaderInfo (idProvider.get (), connectionTypeProvider.get (), addressProvider.get (), readerNameProvider.get ());
    }

    public static CardReaderModule_ProvideCardReaderInfoFactory create (Provider<CardReaderId> idProvider, Provider<CardReaderInfo.ConnectionType> connectionTypeProvider, Provider<String> addressProvider, Provider<String> readerNameProvider)
    {
        return new CardReaderModule_ProvideCardReaderInfoFactory (idProvider, connectionTypeProvider, addressProvider, readerNameProvider);
    }

    public static CardReaderInfo provideCardReaderInfo (CardReaderId id, CardReaderInfo.ConnectionType connectionType, String address, String readerName)
    {
        return Preconditions.checkNotNullFromProvides (CardReaderModule.provideCardReaderInfo (id, connectionType, address, readerName));
    }
}
