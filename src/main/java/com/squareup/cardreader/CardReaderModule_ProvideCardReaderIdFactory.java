/*
 * Supplies the CardReaderId by calling provideCardReaderId on a CardReaderModule instance held by
 * the factory, unlike the static module methods the other factories call; the result is checked
 * for null.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardReaderModule_ProvideCardReaderIdFactory implements Factory<CardReaderId>
{
    /**
     * Every get asks this same module object.
     */
    private final CardReaderModule module;

    public CardReaderModule_ProvideCardReaderIdFactory (CardReaderModule module)
    {
        this.module = module;
    }

    @Override
    public CardReaderId get ()
    {
        return provideCardReaderId (module);
    }

    public static CardReaderModule_ProvideCardReaderIdFactory create (CardReaderModule module)
    {
        return new CardReaderModule_ProvideCardReaderIdFactory (module);
    }

    public static CardReaderId provideCardReaderId (CardReaderModule instance)
    {
        return Preconditions.checkNotNullFromProvides (instance.provideCardReaderId ());
    }
}
