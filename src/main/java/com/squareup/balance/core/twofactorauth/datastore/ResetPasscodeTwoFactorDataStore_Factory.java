/*
 * Supplies ResetPasscodeTwoFactorDataStore objects for injection; every get() resolves a
 * BizbankService from its provider and builds a new data store around it through newInstance.
 */
package com.squareup.balance.core.twofactorauth.datastore;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class ResetPasscodeTwoFactorDataStore_Factory implements Factory<ResetPasscodeTwoFactorDataStore> {
  private final Provider<BizbankService> bizbankServiceProvider;

  public ResetPasscodeTwoFactorDataStore_Factory(
      Provider<BizbankService> bizbankServiceProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
  }

  /**
   * The provider is read at call time rather than in the constructor, so a null or failing
   * provider shows up only here, when a store is first requested.
   */
  @Override
  public ResetPasscodeTwoFactorDataStore get() {
    return newInstance(bizbankServiceProvider.get());
  }

  public static ResetPasscodeTwoFactorDataStore_Factory create(
      Provider<BizbankService> bizbankServiceProvider) {
    return new ResetPasscodeTwoFactorDataStore_Factory(bizbankServiceProvider);
  }

  public static ResetPasscodeTwoFactorDataStore newInstance(BizbankService bizbankService) {
    return new ResetPasscodeTwoFactorDataStore(bizbankService);
  }
}
