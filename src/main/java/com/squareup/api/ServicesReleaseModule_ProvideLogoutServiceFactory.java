/*
 * Adapts ServicesReleaseModule.provideLogoutService to Dagger's Factory. get() resolves the
 * Provider of ServiceCreator captured by create() and passes the creator to the static method,
 * which rejects null.
 */
package com.squareup.api;

import com.squareup.server.account.LogoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideLogoutServiceFactory
    implements Factory<LogoutService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideLogoutServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public LogoutService get() {
    // No service is cached; each call repeats the lookup and create.
    return provideLogoutService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideLogoutServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideLogoutServiceFactory(serviceCreatorProvider);
  }

  public static LogoutService provideLogoutService(ServiceCreator sc) {
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideLogoutService(sc));
  }
}
