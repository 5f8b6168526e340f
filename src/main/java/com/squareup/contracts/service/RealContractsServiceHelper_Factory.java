/*
 * Builds RealContractsServiceHelper instances for Dagger. Each get call reads a unit token and a
 * ContractsService from the two providers and passes them to newInstance. The static create and
 * newInstance methods let callers build the factory or the helper directly.
 */
package com.squareup.contracts.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContractsServiceHelper_Factory implements Factory<RealContractsServiceHelper> {
  private final Provider<String> unitTokenProvider;
  private final Provider<ContractsService> serviceProvider;

  public RealContractsServiceHelper_Factory(Provider<String> unitTokenProvider,
      Provider<ContractsService> serviceProvider) {
    this.unitTokenProvider = unitTokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RealContractsServiceHelper get() {
    // Both providers are read again on every call, so each helper gets whatever values they supply
    // at that moment.
    return newInstance(unitTokenProvider.get(), serviceProvider.get());
  }

  public static RealContractsServiceHelper_Factory create(Provider<String> unitTokenProvider,
      Provider<ContractsService> serviceProvider) {
    return new RealContractsServiceHelper_Factory(unitTokenProvider, serviceProvider);
  }

  public static RealContractsServiceHelper newInstance(String unitToken,
      ContractsService service) {
    return new RealContractsServiceHelper(unitToken, service);
  }
}
