/*
 * Builds TenderSettingsFactory objects for dependency injection from one provider per constructor
 * argument. get() asks each provider for a value and hands the five values to newInstance, which
 * calls the TenderSettingsFactory constructor directly. create() only wraps a set of providers in
 * a new factory. Every get() call asks the providers again, so whether two results share
 * dependencies depends on what those providers return.
 */
package com.squareup.tenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.Transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderSettingsFactory_Factory implements Factory<TenderSettingsFactory> {
  /**
   * The providers are stored rather than resolved here, so nothing is fetched until get() is
   * called.
   */
  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<TenderSettingsManager> tenderSettingsManagerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<InvoiceTenderSetting> invoiceTenderSettingProvider;

  private final Provider<Transaction> transactionProvider;

  public TenderSettingsFactory_Factory(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider,
      Provider<Transaction> transactionProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.tenderSettingsManagerProvider = tenderSettingsManagerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.invoiceTenderSettingProvider = invoiceTenderSettingProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public TenderSettingsFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in this order,
    // transaction last.
    return newInstance(
        apiTransactionStateProvider.get(),
        tenderSettingsManagerProvider.get(),
        customerManagementSettingsProvider.get(),
        invoiceTenderSettingProvider.get(),
        transactionProvider.get());
  }

  /**
   * Builds the same factory as the constructor from the same five providers, in the same order.
   */
  public static TenderSettingsFactory_Factory create(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider,
      Provider<Transaction> transactionProvider) {
    return new TenderSettingsFactory_Factory(
        apiTransactionStateProvider,
        tenderSettingsManagerProvider,
        customerManagementSettingsProvider,
        invoiceTenderSettingProvider,
        transactionProvider);
  }

  /**
   * Lets a caller that already holds the five values build a TenderSettingsFactory without going
   * through providers.
   */
  public static TenderSettingsFactory newInstance(
      ApiTransactionState apiTransactionState,
      TenderSettingsManager tenderSettingsManager,
      CustomerManagementSettings customerManagementSettings,
      InvoiceTenderSetting invoiceTenderSetting,
      Transaction transaction) {
    return new TenderSettingsFactory(
        apiTransactionState,
        tenderSettingsManager,
        customerManagementSettings,
        invoiceTenderSetting,
        transaction);
  }
}
