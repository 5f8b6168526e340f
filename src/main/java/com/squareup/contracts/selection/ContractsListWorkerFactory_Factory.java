/*
 * Supplies ContractsListWorkerFactory objects built from a ContractsServiceHelper and a
 * FailureMessageFactory. The providers are captured at construction and read only in get(), which
 * passes the two values to newInstance in the order the ContractsListWorkerFactory constructor
 * takes them. create is the static way to build this factory, and newInstance skips the providers.
 */
package com.squareup.contracts.selection;

import com.squareup.contracts.service.ContractsServiceHelper;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractsListWorkerFactory_Factory implements Factory<ContractsListWorkerFactory> {
  private final Provider<ContractsServiceHelper> contractsServiceHelperProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public ContractsListWorkerFactory_Factory(
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.contractsServiceHelperProvider = contractsServiceHelperProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public ContractsListWorkerFactory get() {
    // Every call resolves both providers and returns a new ContractsListWorkerFactory.
    return newInstance(contractsServiceHelperProvider.get(), failureMessageFactoryProvider.get());
  }

  public static ContractsListWorkerFactory_Factory create(
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new ContractsListWorkerFactory_Factory(contractsServiceHelperProvider, failureMessageFactoryProvider);
  }

  public static ContractsListWorkerFactory newInstance(
      ContractsServiceHelper contractsServiceHelper, FailureMessageFactory failureMessageFactory) {
    return new ContractsListWorkerFactory(contractsServiceHelper, failureMessageFactory);
  }
}
