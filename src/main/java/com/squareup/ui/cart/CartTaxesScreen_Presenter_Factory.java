/*
 * Builds CartTaxesScreen.Presenter for dependency injection from eleven providers, one for each
 * constructor argument. The providers are stored when the factory is made, and no value is pulled
 * from them until get() runs. get() takes one value from each provider and passes them through
 * newInstance. newInstance calls the Presenter constructor directly, so the argument order here
 * must match the constructor's parameter order exactly.
 */
package com.squareup.ui.cart;

import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.prices.analytics.TaxEditAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTaxesScreen_Presenter_Factory implements Factory<CartTaxesScreen.Presenter> {
  /**
   * Each provider field matches one Presenter constructor parameter. The TaxFormatter provider
   * feeds the formatter that the presenter forwards to its base class.
   */
  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CartFeesModel.Session> cartEditorProvider;

  private final Provider<CartScreenRunner> cartScreenRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TaxFormatter> taxFormatterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<TaxEditAnalytics> taxEditAnalyticsProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public CartTaxesScreen_Presenter_Factory(Provider<MarinActionBar> actionBarProvider,
      Provider<CartFeesModel.Session> cartEditorProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<TaxFormatter> taxFormatterProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider) {
    this.actionBarProvider = actionBarProvider;
    this.cartEditorProvider = cartEditorProvider;
    this.cartScreenRunnerProvider = cartScreenRunnerProvider;
    this.resProvider = resProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.featuresProvider = featuresProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.taxEditAnalyticsProvider = taxEditAnalyticsProvider;
  }

  @Override
  public CartTaxesScreen.Presenter get() {
    // Every call builds a new Presenter. Whether the dependencies are shared between presenters
    // depends only on how each provider is scoped.
    return newInstance(actionBarProvider.get(), cartEditorProvider.get(), cartScreenRunnerProvider.get(), resProvider.get(), accountStatusSettingsProvider.get(), transactionProvider.get(), taxFormatterProvider.get(), featuresProvider.get(), employeePermissionEnforcerProvider.get(), transactionInteractionsLoggerProvider.get(), taxEditAnalyticsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CartTaxesScreen_Presenter_Factory create(Provider<MarinActionBar> actionBarProvider,
      Provider<CartFeesModel.Session> cartEditorProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<TaxFormatter> taxFormatterProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider) {
    return new CartTaxesScreen_Presenter_Factory(actionBarProvider, cartEditorProvider, cartScreenRunnerProvider, resProvider, accountStatusSettingsProvider, transactionProvider, taxFormatterProvider, featuresProvider, employeePermissionEnforcerProvider, transactionInteractionsLoggerProvider, taxEditAnalyticsProvider);
  }

  /**
   * Argument order follows the Presenter constructor: action bar, session, runner, resources,
   * account settings, transaction, formatter, features, permission enforcer, interaction logger,
   * tax analytics.
   */
  public static CartTaxesScreen.Presenter newInstance(MarinActionBar actionBar,
      CartFeesModel.Session cartEditor, CartScreenRunner cartScreenRunner, Res res,
      AccountStatusSettings accountStatusSettings, Transaction transaction,
      TaxFormatter formatter, Features features,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TransactionInteractionsLogger transactionInteractionsLogger, TaxEditAnalytics taxEditAnalytics) {
    return new CartTaxesScreen.Presenter(actionBar, cartEditor, cartScreenRunner, res, accountStatusSettings, transaction, formatter, features, employeePermissionEnforcer, transactionInteractionsLogger, taxEditAnalytics);
  }
}
