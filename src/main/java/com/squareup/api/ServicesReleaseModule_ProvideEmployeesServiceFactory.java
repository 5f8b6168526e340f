/*
 * Exposes ServicesReleaseModule.provideEmployeesService as a Dagger Factory. The Provider of
 * ServiceCreator saved by create() is resolved on each get(), and the creator goes through the
 * static method, so repeated calls repeat the create call.
 */
package com.squareup.api;

import com.squareup.server.employees.EmployeesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideEmployeesServiceFactory
    implements Factory<EmployeesService> {
  private final Provider<ServiceCreator> retrofitServiceCreatorProvider;

  public ServicesReleaseModule_ProvideEmployeesServiceFactory(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public EmployeesService get() {
    return provideEmployeesService(retrofitServiceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideEmployeesServiceFactory create(
      Provider<ServiceCreator> retrofitServiceCreatorProvider) {
    return new ServicesReleaseModule_ProvideEmployeesServiceFactory(retrofitServiceCreatorProvider);
  }

  /**
   * Static form that skips the Provider: it calls the module directly and null-checks the result.
   */
  public static EmployeesService provideEmployeesService(
      ServiceCreator retrofitServiceCreator) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideEmployeesService(retrofitServiceCreator));
  }
}
