/*
 * Supplies ContractsMetadataWorkerFactory objects. It uses the same two dependency types as the
 * list worker factory in this package: a ContractsServiceHelper and a FailureMessageFactory. The
 * providers are stored at construction and resolved only inside get(). get() hands the resolved
 * values to newInstance, service helper first, which constructs the metadata worker factory.
 */
package com.squareup.contracts.selection;

import com.squareup.contracts.service.ContractsServiceHelper;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractsMetadataWorkerFactory_Factory implements Factory<ContractsMetadataWorkerFactory> {
  private final Provider<ContractsServiceHelper> contractsServiceHelperProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public ContractsMetadataWorkerFactory_Factory(
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.contractsServiceHelperProvider = contractsServiceHelperProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public ContractsMetadataWorkerFactory get() {
    // Each call builds a new ContractsMetadataWorkerFactory from freshly resolved provider values.
    // Whether the helper instance repeats between calls is decided by the provider's scope.
    return newInstance(contractsServiceHelperProvider.get(), failureMessageFactoryProvider.get());
  }

  public static ContractsMetadataWorkerFactory_Factory create(
      Provider<ContractsServiceHelper> contractsServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new ContractsMetadataWorkerFactory_Factory(contractsServiceHelperProvider, failureMessageFactoryProvider);
  }

  public static ContractsMetadataWorkerFactory newInstance(
      ContractsServiceHelper contractsServiceHelper, FailureMessageFactory failureMessageFactory) {
    return new ContractsMetadataWorkerFactory(contractsServiceHelper, failureMessageFactory);
  }
}
