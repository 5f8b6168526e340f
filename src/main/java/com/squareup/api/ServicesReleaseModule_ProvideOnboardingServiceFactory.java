/*
 * Turns ServicesReleaseModule.provideOnboardingService into a Dagger Factory. The Provider of
 * ServiceCreator from create() is resolved on each get(), and the static method builds the service
 * and refuses a null result.
 */
package com.squareup.api;

import com.squareup.server.onboard.OnboardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideOnboardingServiceFactory
    implements Factory<OnboardingService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideOnboardingServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public OnboardingService get() {
    return provideOnboardingService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideOnboardingServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideOnboardingServiceFactory(serviceCreatorProvider);
  }

  /**
   * Static path that calls the module without a Provider, applying the same null check as get().
   */
  public static OnboardingService provideOnboardingService(ServiceCreator sc) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideOnboardingService(sc));
  }
}
