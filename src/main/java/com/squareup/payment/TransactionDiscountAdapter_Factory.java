/*
 * Dagger Factory for TransactionDiscountAdapter that resolves the transaction and features
 * providers on every get call and builds a new adapter from them.
 */
package com.squareup.payment;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDiscountAdapter_Factory implements Factory<TransactionDiscountAdapter> {
    private final Provider<Features> featuresProvider;
    private final Provider<Transaction> transactionProvider;

    /**
     * Transaction comes before features here, matching the adapter's constructor rather than the
     * field order.
     */
    public TransactionDiscountAdapter_Factory(Provider<Transaction> transactionProvider, Provider<Features> featuresProvider) {
        this.transactionProvider = transactionProvider;
        this.featuresProvider = featuresProvider;
    }

    @Override
    public TransactionDiscountAdapter get() {
        return newInstance(this.transactionProvider.get(), this.featuresProvider.get());
    }

    public static TransactionDiscountAdapter_Factory create(Provider<Transaction> transactionProvider, Provider<Features> featuresProvider) {
        return new TransactionDiscountAdapter_Factory(transactionProvider, featuresProvider);
    }

    /**
     * Builds the adapter directly from resolved values, with the same argument order as create.
     */
    public static TransactionDiscountAdapter newInstance(Transaction transaction, Features features) {
        return new TransactionDiscountAdapter(transaction, features);
    }
}
