/*
 * Builds ContractsListControllerWorkflow objects from two providers, one for a
 * ContractsListWorkerFactory and one for a ContractsMetadataWorkerFactory. Construction only
 * stores the providers, and both are resolved only when get() runs. The two values are then passed
 * to newInstance, list factory first and metadata factory second, matching the workflow
 * constructor.
 */
package com.squareup.contracts.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractsListControllerWorkflow_Factory implements Factory<ContractsListControllerWorkflow> {
  private final Provider<ContractsListWorkerFactory> contractsListWorkerFactoryProvider;

  private final Provider<ContractsMetadataWorkerFactory> contractsMetadataWorkerFactoryProvider;

  public ContractsListControllerWorkflow_Factory(
      Provider<ContractsListWorkerFactory> contractsListWorkerFactoryProvider,
      Provider<ContractsMetadataWorkerFactory> contractsMetadataWorkerFactoryProvider) {
    this.contractsListWorkerFactoryProvider = contractsListWorkerFactoryProvider;
    this.contractsMetadataWorkerFactoryProvider = contractsMetadataWorkerFactoryProvider;
  }

  @Override
  public ContractsListControllerWorkflow get() {
    // Both providers are resolved on every call, and a new workflow is constructed each time. Any
    // sharing of the worker factories comes from the providers, not from this class.
    return newInstance(contractsListWorkerFactoryProvider.get(), contractsMetadataWorkerFactoryProvider.get());
  }

  public static ContractsListControllerWorkflow_Factory create(
      Provider<ContractsListWorkerFactory> contractsListWorkerFactoryProvider,
      Provider<ContractsMetadataWorkerFactory> contractsMetadataWorkerFactoryProvider) {
    return new ContractsListControllerWorkflow_Factory(contractsListWorkerFactoryProvider, contractsMetadataWorkerFactoryProvider);
  }

  public static ContractsListControllerWorkflow newInstance(ContractsListWorkerFactory contractsListWorkerFactory,
      ContractsMetadataWorkerFactory contractsMetadataWorkerFactory) {
    return new ContractsListControllerWorkflow(contractsListWorkerFactory, contractsMetadataWorkerFactory);
  }
}
