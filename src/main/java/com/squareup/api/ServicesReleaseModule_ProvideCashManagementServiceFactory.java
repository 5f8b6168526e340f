/*
 * Exposes ServicesReleaseModule.provideCashManagementService through Dagger's Factory interface,
 * holding a Provider of ServiceCreator from create() and resolving it lazily inside get().
 */
package com.squareup.api;

import com.squareup.server.cashmanagement.CashManagementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideCashManagementServiceFactory
    implements Factory<CashManagementService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideCashManagementServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public CashManagementService get() {
    // A new creator lookup and create call on every get(); nothing is kept between calls.
    return provideCashManagementService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideCashManagementServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideCashManagementServiceFactory(serviceCreatorProvider);
  }

  public static CashManagementService provideCashManagementService(ServiceCreator sc) {
    // Throws NullPointerException if the module returns null for this non-nullable binding.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideCashManagementService(sc));
  }
}
