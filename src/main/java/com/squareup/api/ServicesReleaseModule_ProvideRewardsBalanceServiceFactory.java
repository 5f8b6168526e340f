/*
 * Supplies a RewardsBalanceService by passing a ServiceCreator from the injected provider into
 * ServicesReleaseModule.provideRewardsBalanceService. No service is cached in the factory, since
 * each get() fetches a creator and calls the module method again. create() and the static
 * provision method expose the same path without the instance.
 */
package com.squareup.api;

import com.squareup.server.activation.RewardsBalanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideRewardsBalanceServiceFactory
    implements Factory<RewardsBalanceService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideRewardsBalanceServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public RewardsBalanceService get() {
    return provideRewardsBalanceService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideRewardsBalanceServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideRewardsBalanceServiceFactory(serviceCreatorProvider);
  }

  public static RewardsBalanceService provideRewardsBalanceService(ServiceCreator serviceCreator) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideRewardsBalanceService(serviceCreator));
  }
}
