/*
 * Builds ThirdPartyCardChargedPresenter instances for dependency injection from one provider per
 * constructor argument. get() resolves every provider again on each call and passes the results to
 * newInstance, so each call yields a new presenter. create wraps a set of providers in a factory,
 * and newInstance builds directly from values that are already resolved.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyCardChargedPresenter_Factory
    implements Factory<ThirdPartyCardChargedPresenter> {
  /**
   * Each provider field feeds the presenter constructor parameter of the same name.
   */
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Res> resProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public ThirdPartyCardChargedPresenter_Factory(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<Transaction> transactionProvider, Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public ThirdPartyCardChargedPresenter get() {
    return newInstance(moneyLocaleHelperProvider.get(), moneyFormatterProvider.get(),
        resProvider.get(), transactionProvider.get(), tenderInEditProvider.get(),
        tenderScopeRunnerProvider.get());
  }

  public static ThirdPartyCardChargedPresenter_Factory create(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<Transaction> transactionProvider, Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new ThirdPartyCardChargedPresenter_Factory(moneyLocaleHelperProvider,
        moneyFormatterProvider, resProvider, transactionProvider, tenderInEditProvider,
        tenderScopeRunnerProvider);
  }

  /**
   * Calls the package-private constructor from a public static method, so code outside this
   * package can build the presenter without injection.
   */
  public static ThirdPartyCardChargedPresenter newInstance(MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter, Res res, Transaction transaction, TenderInEdit tenderInEdit,
      TenderScopeRunner tenderScopeRunner) {
    return new ThirdPartyCardChargedPresenter(moneyLocaleHelper, moneyFormatter, res, transaction,
        tenderInEdit, tenderScopeRunner);
  }
}
