/*
 * Supplies a ReferralService by handing the provider's ServiceCreator to
 * ServicesReleaseModule.provideReferralService. The factory keeps only the provider, so each get()
 * asks the provider for a creator before delegating. create() and the static
 * provideReferralService are alternate entry points to the same path.
 */
package com.squareup.api;

import com.squareup.server.referral.ReferralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideReferralServiceFactory
    implements Factory<ReferralService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideReferralServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ReferralService get() {
    return provideReferralService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideReferralServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideReferralServiceFactory(serviceCreatorProvider);
  }

  public static ReferralService provideReferralService(ServiceCreator serviceCreator) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideReferralService(serviceCreator));
  }
}
