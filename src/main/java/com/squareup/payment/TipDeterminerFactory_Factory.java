/*
 * Dagger Factory for TipDeterminerFactory. It holds one Provider per constructor dependency and
 * resolves all five each time get is called, then builds the instance through newInstance. Static
 * create wraps providers without resolving them, and newInstance builds directly from already
 * resolved values.
 */
package com.squareup.payment;

import com.squareup.giftcard.GiftCards;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipDeterminerFactory_Factory implements Factory<TipDeterminerFactory> {
    private final Provider<Features> featuresProvider;
    private final Provider<GiftCards> giftCardsProvider;
    private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
    private final Provider<TenderInEdit> tenderInEditProvider;
    private final Provider<Transaction> transactionProvider;

    /**
     * Parameter order follows the TipDeterminerFactory constructor (features, tenderInEdit,
     * paperSignatureSettings, transaction, giftCards), not the alphabetical field order.
     */
    public TipDeterminerFactory_Factory(Provider<Features> featuresProvider, Provider<TenderInEdit> tenderInEditProvider, Provider<PaperSignatureSettings> paperSignatureSettingsProvider, Provider<Transaction> transactionProvider, Provider<GiftCards> giftCardsProvider) {
        this.featuresProvider = featuresProvider;
        this.tenderInEditProvider = tenderInEditProvider;
        this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
        this.transactionProvider = transactionProvider;
        this.giftCardsProvider = giftCardsProvider;
    }

    @Override
    public TipDeterminerFactory get() {
        // Every call resolves each provider and constructs a new TipDeterminerFactory; any reuse
        // depends on the scope of the component using this factory.
        return newInstance(this.featuresProvider.get(), this.tenderInEditProvider.get(), this.paperSignatureSettingsProvider.get(), this.transactionProvider.get(), this.giftCardsProvider.get());
    }

    /**
     * Stores the providers only; none is called until get runs.
     */
    public static TipDeterminerFactory_Factory create(Provider<Features> featuresProvider, Provider<TenderInEdit> tenderInEditProvider, Provider<PaperSignatureSettings> paperSignatureSettingsProvider, Provider<Transaction> transactionProvider, Provider<GiftCards> giftCardsProvider) {
        return new TipDeterminerFactory_Factory(featuresProvider, tenderInEditProvider, paperSignatureSettingsProvider, transactionProvider, giftCardsProvider);
    }

    /**
     * Lets callers build the factory without providers, with arguments in the same order as its
     * constructor.
     */
    public static TipDeterminerFactory newInstance(Features features, TenderInEdit tenderInEdit, PaperSignatureSettings paperSignatureSettings, Transaction transaction, GiftCards giftCards) {
        return new TipDeterminerFactory(features, tenderInEdit, paperSignatureSettings, transaction, giftCards);
    }
}
