/*
 * Creates InvoicePaidScreenDataFactory instances for injection from six providers, and
 * InvoicePaidPresenter receives the result as its data factory. get() reads each provider in turn
 * and passes the values to newInstance, which builds a new object on every call, so nothing is
 * cached here.
 */
package com.squareup.ui.buyer.invoice;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaidScreenDataFactory_Factory implements Factory<InvoicePaidScreenDataFactory> {
  private final Provider<Res> resProvider;

  /**
   * The money formatter is requested by the full generic type Formatter<Money>, so its binding
   * must match that type and not a raw Formatter.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<OfflineModeMonitor> offlineModeProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  public InvoicePaidScreenDataFactory_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.transactionProvider = transactionProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
  }

  @Override
  public InvoicePaidScreenDataFactory get() {
    // The order is res, money formatter, transaction, hub, offline monitor and customer settings,
    // matching newInstance and the data factory's constructor. A provider that throws stops
    // construction.
    return newInstance(resProvider.get(), moneyFormatterProvider.get(), transactionProvider.get(), cardReaderHubProvider.get(), offlineModeProvider.get(), customerManagementSettingsProvider.get());
  }

  /**
   * Only stores the providers. None of them is read until get() runs.
   */
  public static InvoicePaidScreenDataFactory_Factory create(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    return new InvoicePaidScreenDataFactory_Factory(resProvider, moneyFormatterProvider, transactionProvider, cardReaderHubProvider, offlineModeProvider, customerManagementSettingsProvider);
  }

  /**
   * Lets callers build the data factory from plain values without providers. No argument is
   * checked for null here.
   */
  public static InvoicePaidScreenDataFactory newInstance(Res res,
      Formatter<Money> moneyFormatter, Transaction transaction, CardReaderHub cardReaderHub,
      OfflineModeMonitor offlineModeMonitor,
      CustomerManagementSettings customerManagementSettings) {
    return new InvoicePaidScreenDataFactory(res, moneyFormatter, transaction, cardReaderHub, offlineModeMonitor, customerManagementSettings);
  }
}
