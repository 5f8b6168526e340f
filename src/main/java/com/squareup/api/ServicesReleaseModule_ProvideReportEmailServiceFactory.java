/*
 * Supplies a ReportEmailService through ServicesReleaseModule.provideReportEmailService, using a
 * ServiceCreator drawn from the stored provider. get() asks the provider for a creator at each
 * call and delegates to the static method. create() builds an instance from a provider, and the
 * static method can be called on its own.
 */
package com.squareup.api;

import com.squareup.server.reporting.ReportEmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideReportEmailServiceFactory
    implements Factory<ReportEmailService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideReportEmailServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ReportEmailService get() {
    return provideReportEmailService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideReportEmailServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideReportEmailServiceFactory(serviceCreatorProvider);
  }

  public static ReportEmailService provideReportEmailService(ServiceCreator serviceCreator) {
    // The module result is checked for null and a NullPointerException is thrown rather than
    // returning null.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideReportEmailService(serviceCreator));
  }
}
