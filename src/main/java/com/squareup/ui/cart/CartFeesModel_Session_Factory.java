/*
 * Dagger factory that constructs the cart fees model's Session from seven dependencies: two bundle
 * keys for its saved state, the transaction, resources, void/comp settings, the pricing engine
 * service and account status settings. The instance get resolves every provider at call time and
 * forwards the results to newInstance, which calls the Session constructor. create only stores the
 * providers, so nothing is resolved until get runs.
 */
package com.squareup.ui.cart;

import com.squareup.BundleKey;
import com.squareup.payment.Transaction;
import com.squareup.prices.PricingEngineService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartFeesModel_Session_Factory implements Factory<CartFeesModel.Session> {
  /**
   * Supplies the TaxRowsFlags key, which is passed as the Session constructor's first argument,
   * ahead of the EditFeesState key.
   */
  private final Provider<BundleKey<CartFeesModel.TaxRowsFlags>> stateKeyProvider;

  private final Provider<BundleKey<CartFeesModel.EditFeesState>> editFeesStateKeyProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<PricingEngineService> pricingEngineServiceProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public CartFeesModel_Session_Factory(
      Provider<BundleKey<CartFeesModel.TaxRowsFlags>> stateKeyProvider,
      Provider<BundleKey<CartFeesModel.EditFeesState>> editFeesStateKeyProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<PricingEngineService> pricingEngineServiceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.stateKeyProvider = stateKeyProvider;
    this.editFeesStateKeyProvider = editFeesStateKeyProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.pricingEngineServiceProvider = pricingEngineServiceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  /**
   * Each call resolves all seven providers again and returns a newly constructed Session.
   */
  @Override
  public CartFeesModel.Session get() {
    return newInstance(stateKeyProvider.get(), editFeesStateKeyProvider.get(),
        transactionProvider.get(), resProvider.get(), voidCompSettingsProvider.get(),
        pricingEngineServiceProvider.get(), accountStatusSettingsProvider.get());
  }

  /**
   * Stores the providers without calling them, so it can be invoked while the component is still
   * being built.
   */
  public static CartFeesModel_Session_Factory create(
      Provider<BundleKey<CartFeesModel.TaxRowsFlags>> stateKeyProvider,
      Provider<BundleKey<CartFeesModel.EditFeesState>> editFeesStateKeyProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<PricingEngineService> pricingEngineServiceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new CartFeesModel_Session_Factory(stateKeyProvider, editFeesStateKeyProvider,
        transactionProvider, resProvider, voidCompSettingsProvider, pricingEngineServiceProvider,
        accountStatusSettingsProvider);
  }

  /**
   * Every parameter has a distinct type, including the two BundleKeys whose type arguments differ,
   * so a mismatch with the Session constructor's order fails to compile instead of miswiring.
   */
  public static CartFeesModel.Session newInstance(BundleKey<CartFeesModel.TaxRowsFlags> stateKey,
      BundleKey<CartFeesModel.EditFeesState> editFeesStateKey, Transaction transaction, Res res,
      VoidCompSettings voidCompSettings, PricingEngineService pricingEngineService,
      AccountStatusSettings accountStatusSettings) {
    return new CartFeesModel.Session(stateKey, editFeesStateKey, transaction, res,
        voidCompSettings, pricingEngineService, accountStatusSettings);
  }
}
