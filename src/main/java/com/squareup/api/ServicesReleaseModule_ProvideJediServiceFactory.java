/*
 * Wraps ServicesReleaseModule.provideJediService as a Dagger Factory: create() keeps a Provider of
 * ServiceCreator, and get() resolves it and builds the service through the static method on every
 * call.
 */
package com.squareup.api;

import com.squareup.server.help.JediService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideJediServiceFactory
    implements Factory<JediService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideJediServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public JediService get() {
    return provideJediService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideJediServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideJediServiceFactory(serviceCreatorProvider);
  }

  public static JediService provideJediService(ServiceCreator sc) {
    // NullPointerException here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideJediService(sc));
  }
}
