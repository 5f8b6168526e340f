/*
 * Builds ContractDownloadWorkerFactory objects for the Dagger graph from three providers: a
 * contracts service helper, the Application, and a failure message factory. The constructor and
 * create only store the providers and resolve nothing. get() pulls one value from each provider
 * and passes them to newInstance in the order the ContractDownloadWorkerFactory constructor takes
 * them. newInstance can also be called directly by code that already holds the three values.
 */
package com.squareup.contracts.preview;

import android.app.Application;

import com.squareup.contracts.service.ContractsServiceHelper;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractDownloadWorkerFactory_Factory implements Factory<ContractDownloadWorkerFactory> {
  private final Provider<ContractsServiceHelper> serviceHelperProvider;

  private final Provider<Application> contextProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public ContractDownloadWorkerFactory_Factory(
      Provider<ContractsServiceHelper> serviceHelperProvider,
      Provider<Application> contextProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.serviceHelperProvider = serviceHelperProvider;
    this.contextProvider = contextProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public ContractDownloadWorkerFactory get() {
    // Each call resolves all three providers again and constructs a new
    // ContractDownloadWorkerFactory. Whether the helper or failure factory is shared between calls
    // depends on how those providers are scoped.
    return newInstance(serviceHelperProvider.get(), contextProvider.get(), failureMessageFactoryProvider.get());
  }

  public static ContractDownloadWorkerFactory_Factory create(
      Provider<ContractsServiceHelper> serviceHelperProvider,
      Provider<Application> contextProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new ContractDownloadWorkerFactory_Factory(serviceHelperProvider, contextProvider, failureMessageFactoryProvider);
  }

  public static ContractDownloadWorkerFactory newInstance(ContractsServiceHelper serviceHelper,
      Application context, FailureMessageFactory failureMessageFactory) {
    return new ContractDownloadWorkerFactory(serviceHelper, context, failureMessageFactory);
  }
}
