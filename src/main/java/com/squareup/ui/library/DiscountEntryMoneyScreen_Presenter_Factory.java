/*
 * Dagger factory that builds DiscountEntryMoneyScreen.Presenter from one Provider per constructor
 * argument. The constructor and create store the providers; get reads every provider and forwards
 * the values to newInstance, which calls the Presenter constructor. The provider fields,
 * constructor parameters and newInstance parameters all follow the Presenter constructor's
 * argument order, so a change to that constructor must be mirrored in each of them.
 */
package com.squareup.ui.library;

import android.os.Vibrator;

import com.squareup.BundleKey;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountEntryMoneyScreen_Presenter_Factory implements Factory<DiscountEntryMoneyScreen.Presenter> {
  /**
   * Each provider is read only inside get, so dependencies are resolved when a Presenter is
   * requested, not when the factory is created.
   */
  private final Provider<Res> resProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider;

  private final Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that would fail does so
   * later, on the first get.
   */
  public DiscountEntryMoneyScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider,
      Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider,
      Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.actionBarProvider = actionBarProvider;
    this.currencyProvider = currencyProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.discountEntryScreenRunnerProvider = discountEntryScreenRunnerProvider;
    this.vibratorProvider = vibratorProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.transactionProvider = transactionProvider;
    this.workingDiscountBundleKeyProvider = workingDiscountBundleKeyProvider;
    this.authorizingEmployeeBundleKeyProvider = authorizingEmployeeBundleKeyProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Calls every provider once per invocation and builds a fresh Presenter each time; whether
   * callers share one instance depends on the scope that wraps this factory.
   */
  @Override
  public DiscountEntryMoneyScreen.Presenter get() {
    return newInstance(resProvider.get(), actionBarProvider.get(), currencyProvider.get(), moneyFormatterProvider.get(), discountEntryScreenRunnerProvider.get(), vibratorProvider.get(), orderEntryScreenStateProvider.get(), transactionInteractionsLoggerProvider.get(), transactionProvider.get(), workingDiscountBundleKeyProvider.get(), authorizingEmployeeBundleKeyProvider.get(), featuresProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory over the same twelve
   * providers in the same order.
   */
  public static DiscountEntryMoneyScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider,
      Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider,
      Provider<Features> featuresProvider) {
    return new DiscountEntryMoneyScreen_Presenter_Factory(resProvider, actionBarProvider, currencyProvider, moneyFormatterProvider, discountEntryScreenRunnerProvider, vibratorProvider, orderEntryScreenStateProvider, transactionInteractionsLoggerProvider, transactionProvider, workingDiscountBundleKeyProvider, authorizingEmployeeBundleKeyProvider, featuresProvider);
  }

  /**
   * Lets callers with already resolved dependencies build a Presenter directly; the arguments are
   * passed positionally, so their order must match the Presenter constructor exactly.
   */
  public static DiscountEntryMoneyScreen.Presenter newInstance(Res res,
      MarinActionBar marinActionBar,
      CurrencyCode currency,
      Formatter<Money> moneyFormatter,
      DiscountEntryScreenRunner discountEntryScreenRunner,
      Vibrator vibrator,
      LegacyOrderEntryScreenState orderEntryScreenState,
      TransactionInteractionsLogger transactionInteractionsLogger,
      Transaction transaction,
      BundleKey<WorkingDiscount> workingDiscountBundleKey,
      BundleKey<Employee> authorizingEmployeeBundleKey,
      Features features) {
    return new DiscountEntryMoneyScreen.Presenter(res, marinActionBar, currency, moneyFormatter, discountEntryScreenRunner, vibrator, orderEntryScreenState, transactionInteractionsLogger, transaction, workingDiscountBundleKey, authorizingEmployeeBundleKey, features);
  }
}
