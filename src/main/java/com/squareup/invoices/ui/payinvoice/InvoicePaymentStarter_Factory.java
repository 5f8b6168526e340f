/*
 * Creates InvoicePaymentStarter objects for Dagger from five collaborators: the tender starter,
 * the current Transaction, account status settings, the general Analytics sink and the invoices
 * CDP logger. Providers are stored at construction and only read in get(), which builds a fresh
 * starter on each call via newInstance. Because Transaction comes from a provider, each starter
 * receives whatever Transaction the binding yields at that moment, not one captured when the
 * factory was made.
 */
package com.squareup.invoices.ui.payinvoice;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaymentStarter_Factory implements Factory<InvoicePaymentStarter> {
  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Named settingsProvider, though it supplies AccountStatusSettings; newInstance passes the value
   * on as the settings argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public InvoicePaymentStarter_Factory(
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.tenderStarterProvider = tenderStarterProvider;
    this.transactionProvider = transactionProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public InvoicePaymentStarter get() {
    // Order follows newInstance: tender starter, transaction, settings, analytics, CDP logger. Any
    // provider that throws stops construction before the starter exists.
    return newInstance(
        tenderStarterProvider.get(),
        transactionProvider.get(),
        settingsProvider.get(),
        analyticsProvider.get(),
        invoicesCdpLoggerProvider.get());
  }

  public static InvoicePaymentStarter_Factory create(
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoicePaymentStarter_Factory(
        tenderStarterProvider,
        transactionProvider,
        settingsProvider,
        analyticsProvider,
        invoicesCdpLoggerProvider);
  }

  public static InvoicePaymentStarter newInstance(
      TenderStarter tenderStarter,
      Transaction transaction,
      AccountStatusSettings settings,
      Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new InvoicePaymentStarter(
        tenderStarter, transaction, settings, analytics, invoicesCdpLogger);
  }
}
