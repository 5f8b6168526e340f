/*
 * Supplies ConnectService by asking a provider for a ServiceCreator and handing it to the
 * ConnectServiceModule singleton's provideConnectService. get() goes through the provider again on
 * each call, and create() only wraps the provider.
 */
package com.squareup.server.api;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectServiceModule_ProvideConnectServiceFactory implements Factory<ConnectService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ConnectServiceModule_ProvideConnectServiceFactory(Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override public ConnectService get() {
    return provideConnectService(serviceCreatorProvider.get());
  }

  public static ConnectServiceModule_ProvideConnectServiceFactory create(Provider<ServiceCreator> serviceCreatorProvider) {
    return new ConnectServiceModule_ProvideConnectServiceFactory(serviceCreatorProvider);
  }

  /**
   * If the module returns null, Preconditions.checkNotNullFromProvides throws rather than handing
   * null to the caller.
   */
  public static ConnectService provideConnectService(ServiceCreator serviceCreator) {
    return Preconditions.checkNotNullFromProvides(ConnectServiceModule.INSTANCE.provideConnectService(serviceCreator));
  }
}
