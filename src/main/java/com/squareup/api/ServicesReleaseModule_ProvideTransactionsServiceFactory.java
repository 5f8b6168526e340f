/*
 * Supplies the ProcessedTransactionsService bound by the module's provideTransactionsService
 * method. The only state is a ServiceCreator provider, which get() queries on each call before
 * delegating to the static provision method. create() wraps a provider in a new factory, and the
 * static method serves callers that already hold a ServiceCreator.
 */
package com.squareup.api;

import com.squareup.server.transactions.ProcessedTransactionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideTransactionsServiceFactory
    implements Factory<ProcessedTransactionsService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideTransactionsServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ProcessedTransactionsService get() {
    return provideTransactionsService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideTransactionsServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideTransactionsServiceFactory(serviceCreatorProvider);
  }

  public static ProcessedTransactionsService provideTransactionsService(
      ServiceCreator serviceCreator) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideTransactionsService(serviceCreator));
  }
}
