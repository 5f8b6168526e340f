/*
 * Creates InvoicePaidPresenter objects for injection from nine providers, one for each constructor
 * argument. The constructor and create() only store the providers. get() resolves all nine in
 * constructor order and passes them to newInstance, which calls the package-private @Inject
 * constructor. Because newInstance uses new on every call, each get() returns a distinct
 * presenter. Sharing one presenter across a scope depends on how this factory is wrapped.
 */
package com.squareup.ui.buyer.invoice;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TransactionMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaidPresenter_Factory implements Factory<InvoicePaidPresenter> {
  /**
   * Providers are kept instead of values, so nothing is resolved until the first get(). Each later
   * get() resolves them again.
   */
  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<InvoicePaidScreenDataFactory> dataFactoryProvider;

  public InvoicePaidPresenter_Factory(Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<InvoicePaidScreenDataFactory> dataFactoryProvider) {
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.dataFactoryProvider = dataFactoryProvider;
  }

  @Override
  public InvoicePaidPresenter get() {
    // The argument order follows the presenter constructor exactly: metrics, buyer scope runner,
    // transaction, logger, customer settings, offline monitor, hub, dip handler and data factory.
    // A provider that throws stops construction before any presenter exists.
    return newInstance(transactionMetricsProvider.get(), buyerScopeRunnerProvider.get(), transactionProvider.get(), checkoutInformationEventLoggerProvider.get(), customerManagementSettingsProvider.get(), offlineModeProvider.get(), cardReaderHubProvider.get(), emvDipScreenHandlerProvider.get(), dataFactoryProvider.get());
  }

  /**
   * Does the same as the constructor. It is static so wiring code can build the factory without
   * naming the constructor.
   */
  public static InvoicePaidPresenter_Factory create(
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<InvoicePaidScreenDataFactory> dataFactoryProvider) {
    return new InvoicePaidPresenter_Factory(transactionMetricsProvider, buyerScopeRunnerProvider, transactionProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, offlineModeProvider, cardReaderHubProvider, emvDipScreenHandlerProvider, dataFactoryProvider);
  }

  /**
   * Can be called without providers, with plain values. It lives in the presenter's package
   * because the constructor it calls has package access.
   */
  public static InvoicePaidPresenter newInstance(TransactionMetrics transactionMetrics,
      BuyerScopeRunner buyerScopeRunner, Transaction transaction,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings, OfflineModeMonitor offlineMode,
      CardReaderHub cardReaderHub, EmvDipScreenHandler emvDipScreenHandler,
      InvoicePaidScreenDataFactory dataFactory) {
    // No null checks happen here, so null arguments reach the presenter unchanged and fail only
    // when the presenter uses them.
    return new InvoicePaidPresenter(transactionMetrics, buyerScopeRunner, transaction, checkoutInformationEventLogger, customerManagementSettings, offlineMode, cardReaderHub, emvDipScreenHandler, dataFactory);
  }
}
