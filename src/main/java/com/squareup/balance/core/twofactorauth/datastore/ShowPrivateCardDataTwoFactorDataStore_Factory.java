/*
 * Produces ShowPrivateCardDataTwoFactorDataStore instances for injection by pulling a
 * BizbankService from the stored provider on each get() and passing it to the constructor via
 * newInstance.
 */
package com.squareup.balance.core.twofactorauth.datastore;

import com.squareup.balance.core.server.bizbank.BizbankService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class ShowPrivateCardDataTwoFactorDataStore_Factory implements Factory<ShowPrivateCardDataTwoFactorDataStore> {
  private final Provider<BizbankService> bizbankServiceProvider;

  public ShowPrivateCardDataTwoFactorDataStore_Factory(
      Provider<BizbankService> bizbankServiceProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
  }

  @Override
  public ShowPrivateCardDataTwoFactorDataStore get() {
    return newInstance(bizbankServiceProvider.get());
  }

  public static ShowPrivateCardDataTwoFactorDataStore_Factory create(
      Provider<BizbankService> bizbankServiceProvider) {
    return new ShowPrivateCardDataTwoFactorDataStore_Factory(bizbankServiceProvider);
  }

  /**
   * Lets a caller that already holds a BizbankService build the store directly; get() routes
   * through here too, so any change to how the store is constructed belongs in this method.
   */
  public static ShowPrivateCardDataTwoFactorDataStore newInstance(BizbankService bizbankService) {
    return new ShowPrivateCardDataTwoFactorDataStore(bizbankService);
  }
}
