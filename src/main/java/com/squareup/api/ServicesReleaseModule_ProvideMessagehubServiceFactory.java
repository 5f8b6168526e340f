/*
 * Exposes ServicesReleaseModule.provideMessagehubService through Dagger's Factory interface,
 * holding a Provider of ServiceCreator and resolving it only when get() runs.
 */
package com.squareup.api;

import com.squareup.server.messagehub.MessagehubService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesReleaseModule_ProvideMessagehubServiceFactory
    implements Factory<MessagehubService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesReleaseModule_ProvideMessagehubServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public MessagehubService get() {
    // Every call fetches a creator again and calls create; nothing is stored between calls.
    return provideMessagehubService(serviceCreatorProvider.get());
  }

  public static ServicesReleaseModule_ProvideMessagehubServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesReleaseModule_ProvideMessagehubServiceFactory(serviceCreatorProvider);
  }

  public static MessagehubService provideMessagehubService(ServiceCreator sc) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        ServicesReleaseModule.provideMessagehubService(sc));
  }
}
