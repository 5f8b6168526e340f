/*
 * Supplies SquareCardDisputesListWorkflow objects through Dagger. It holds providers for the
 * disputes repository and the dispute mapper. Each get call resolves both and hands them to
 * newInstance, which builds the workflow. Both static entry points, create and newInstance, are
 * public: create wraps providers, and newInstance can be used when both dependencies are already
 * in hand.
 */
package com.squareup.balance.squarecard.disputes.list;

import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeMapper;
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquareCardDisputesListWorkflow_Factory implements Factory<SquareCardDisputesListWorkflow> {
    private final Provider<SquareCardDisputesRepository> disputesRepositoryProvider;
    private final Provider<SquareCardDisputeMapper> mapperProvider;

    public SquareCardDisputesListWorkflow_Factory(Provider<SquareCardDisputesRepository> disputesRepositoryProvider, Provider<SquareCardDisputeMapper> mapperProvider) {
        this.disputesRepositoryProvider = disputesRepositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public SquareCardDisputesListWorkflow get() {
        // Both dependencies are resolved again on every get call, and no workflow is cached here,
        // so each call yields a new workflow.
        return newInstance(this.disputesRepositoryProvider.get(), this.mapperProvider.get());
    }

    public static SquareCardDisputesListWorkflow_Factory create(Provider<SquareCardDisputesRepository> disputesRepositoryProvider, Provider<SquareCardDisputeMapper> mapperProvider) {
        return new SquareCardDisputesListWorkflow_Factory(disputesRepositoryProvider, mapperProvider);
    }

    public static SquareCardDisputesListWorkflow newInstance(SquareCardDisputesRepository disputesRepository, SquareCardDisputeMapper mapper) {
        return new SquareCardDisputesListWorkflow(disputesRepository, mapper);
    }
}
