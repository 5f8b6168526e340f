/*
 * Supplies PayThirdPartyCardPresenter instances by taking one value from each of six providers. It
 * passes them to the constructor in this order: transaction, locale helper, money formatter,
 * resources, tender scope runner, tender completer. create wraps the providers, get resolves them,
 * and newInstance takes values already in hand.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayThirdPartyCardPresenter_Factory implements Factory<PayThirdPartyCardPresenter> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  /**
   * The provider is keyed on the parameterised type Formatter<Money>, so a binding must exist for
   * exactly that type.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  public PayThirdPartyCardPresenter_Factory(
      Provider<Transaction> transactionProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider) {
    this.transactionProvider = transactionProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
  }

  @Override
  public PayThirdPartyCardPresenter get() {
    // Every call to get reads all six providers again and builds a new presenter, so a caller
    // wanting one shared presenter must keep the result or scope it elsewhere.
    return newInstance(
        transactionProvider.get(),
        moneyLocaleHelperProvider.get(),
        moneyFormatterProvider.get(),
        resProvider.get(),
        tenderScopeRunnerProvider.get(),
        tenderCompleterProvider.get());
  }

  /**
   * Only stores the six providers; none is read until get is called.
   */
  public static PayThirdPartyCardPresenter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider) {
    return new PayThirdPartyCardPresenter_Factory(
        transactionProvider,
        moneyLocaleHelperProvider,
        moneyFormatterProvider,
        resProvider,
        tenderScopeRunnerProvider,
        tenderCompleterProvider);
  }

  /**
   * Hands its six arguments unchanged to the presenter's package-private constructor. That
   * constructor passes the locale helper, formatter and resources to its parent class and keeps
   * the other three itself.
   */
  public static PayThirdPartyCardPresenter newInstance(
      Transaction transaction,
      MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter,
      Res res,
      TenderScopeRunner tenderScopeRunner,
      TenderCompleter tenderCompleter) {
    return new PayThirdPartyCardPresenter(
        transaction,
        moneyLocaleHelper,
        moneyFormatter,
        res,
        tenderScopeRunner,
        tenderCompleter);
  }
}
