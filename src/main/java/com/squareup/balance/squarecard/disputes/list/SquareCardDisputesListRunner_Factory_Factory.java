/*
 * Builds SquareCardDisputesListRunner.Factory objects for Dagger injection. The constructor, or
 * the static create, stores a RecyclerFactory provider. Each get call takes a RecyclerFactory from
 * that provider and passes it to newInstance, which calls the Factory constructor directly.
 */
package com.squareup.balance.squarecard.disputes.list;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareCardDisputesListRunner_Factory_Factory implements Factory<SquareCardDisputesListRunner.Factory> {
    private final Provider<RecyclerFactory> recyclerFactoryProvider;

    public SquareCardDisputesListRunner_Factory_Factory(Provider<RecyclerFactory> recyclerFactoryProvider) {
        this.recyclerFactoryProvider = recyclerFactoryProvider;
    }

    @Override
    public SquareCardDisputesListRunner.Factory get() {
        // The provider is asked again on every call, so whether callers share one RecyclerFactory
        // depends on how that provider is scoped.
        return newInstance(this.recyclerFactoryProvider.get());
    }

    public static SquareCardDisputesListRunner_Factory_Factory create(Provider<RecyclerFactory> recyclerFactoryProvider) {
        return new SquareCardDisputesListRunner_Factory_Factory(recyclerFactoryProvider);
    }

    public static SquareCardDisputesListRunner.Factory newInstance(RecyclerFactory recyclerFactory) {
        return new SquareCardDisputesListRunner.Factory(recyclerFactory);
    }
}
