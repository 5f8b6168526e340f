/*
 * Supplies a TransferReportsService by handing the provider's ServiceCreator to
 * ServicesReleaseModule.provideTransferReportsService. The factory keeps only the provider and no
 * service instance, so every get() repeats the lookup and the module call. create() and the static
 * provideTransferReportsService are the other two ways in.
 */
package com.squareup.api;

import com.squareup.server.reporting.TransferReportsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideTransferReportsServiceFactory
    implements Factory<TransferReportsService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideTransferReportsServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public TransferReportsService get() {
    return provideTransferReportsService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideTransferReportsServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideTransferReportsServiceFactory(serviceCreatorProvider);
  }

  public static TransferReportsService provideTransferReportsService(
      ServiceCreator serviceCreator) {
    // checkNotNullFromProvides makes a null module result fail with NullPointerException rather
    // than reach the injection site.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideTransferReportsService(serviceCreator));
  }
}
