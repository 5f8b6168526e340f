/*
 * Adapts ServicesCommonModule.provideTransactionLedgerService to Dagger's Factory interface. The
 * Provider captured by create() is asked for a ServiceCreator on every get(), and the creator goes
 * through the static method, which rejects a null service.
 */
package com.squareup.api;

import com.squareup.server.transaction_ledger.TransactionLedgerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesCommonModule_ProvideTransactionLedgerServiceFactory
    implements Factory<TransactionLedgerService> {
  /**
   * Unlike the image factory, this one expects the unqualified ServiceCreator binding, matching
   * the module method's parameter, which has no qualifier.
   */
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public ServicesCommonModule_ProvideTransactionLedgerServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public TransactionLedgerService get() {
    // No caching happens here, so each get() fetches a creator and calls create again.
    return provideTransactionLedgerService(serviceCreatorProvider.get());
  }

  public static ServicesCommonModule_ProvideTransactionLedgerServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new ServicesCommonModule_ProvideTransactionLedgerServiceFactory(serviceCreatorProvider);
  }

  public static TransactionLedgerService provideTransactionLedgerService(ServiceCreator sc) {
    return Preconditions.checkNotNullFromProvides(
        ServicesCommonModule.provideTransactionLedgerService(sc));
  }
}
