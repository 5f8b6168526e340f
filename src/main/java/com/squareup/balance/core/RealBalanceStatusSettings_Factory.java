/*
 * Builds RealBalanceStatusSettings objects for Dagger injection. create wraps the two providers in
 * a factory, and each get call reads a BizbankService and a unit token from them and passes both
 * to newInstance, which calls the constructor.
 */
package com.squareup.balance.core;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBalanceStatusSettings_Factory implements Factory<RealBalanceStatusSettings> {
  private final Provider<BizbankService> bizbankServiceProvider;

  private final Provider<String> unitTokenProvider;

  public RealBalanceStatusSettings_Factory(Provider<BizbankService> bizbankServiceProvider,
      Provider<String> unitTokenProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public RealBalanceStatusSettings get() {
    // Both providers are read again on every call, so whether instances are shared depends on the
    // providers. The service is fetched before the token.
    return newInstance(bizbankServiceProvider.get(), unitTokenProvider.get());
  }

  public static RealBalanceStatusSettings_Factory create(
      Provider<BizbankService> bizbankServiceProvider, Provider<String> unitTokenProvider) {
    return new RealBalanceStatusSettings_Factory(bizbankServiceProvider, unitTokenProvider);
  }

  public static RealBalanceStatusSettings newInstance(BizbankService bizbankService,
      String unitToken) {
    return new RealBalanceStatusSettings(bizbankService, unitToken);
  }
}
