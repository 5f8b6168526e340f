/*
 * Creates RealSquareCardDataRequester from a BizbankService provider. create stores the provider,
 * and get resolves the service on each call and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.squareup.balance.squarecard;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSquareCardDataRequester_Factory implements Factory<RealSquareCardDataRequester> {
  private final Provider<BizbankService> bizBankServiceProvider;

  /**
   * No service is fetched here; a null provider surfaces only when get runs.
   */
  public RealSquareCardDataRequester_Factory(Provider<BizbankService> bizBankServiceProvider) {
    this.bizBankServiceProvider = bizBankServiceProvider;
  }

  @Override
  public RealSquareCardDataRequester get() {
    return newInstance(bizBankServiceProvider.get());
  }

  public static RealSquareCardDataRequester_Factory create(
      Provider<BizbankService> bizBankServiceProvider) {
    return new RealSquareCardDataRequester_Factory(bizBankServiceProvider);
  }

  public static RealSquareCardDataRequester newInstance(BizbankService bizBankService) {
    return new RealSquareCardDataRequester(bizBankService);
  }
}
