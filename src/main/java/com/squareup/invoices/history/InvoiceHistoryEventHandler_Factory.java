/*
 * Builds InvoiceHistoryEventHandler objects for Dagger from nine providers: Flow, the edit-invoice
 * gateway, the current Transaction and its discount adapter, a Money formatter, the bill loader,
 * the rolodex helper, and the payment and refund starters. create() wraps the providers in a
 * factory. get() pulls one value from each provider and hands them to newInstance(), which calls
 * the handler's constructor directly. No provider is consulted until get() runs, so the handler's
 * dependencies are resolved lazily and again on every call.
 */
package com.squareup.invoices.history;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.invoices.edit.EditInvoiceGateway;
import com.squareup.invoices.ui.InvoiceBillLoader;
import com.squareup.invoices.ui.InvoiceIssueRefundStarter;
import com.squareup.invoices.ui.payinvoice.InvoicePaymentStarter;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoiceHistoryEventHandler_Factory implements Factory<InvoiceHistoryEventHandler> {
  /**
   * Every provider field is final and set once in the constructor, and the factory keeps no other
   * state.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<EditInvoiceGateway> editInvoiceGatewayProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<InvoiceBillLoader> invoiceBillLoaderProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<InvoicePaymentStarter> invoicePaymentStarterProvider;

  private final Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency, and
   * any problem supplying one shows up only when get() runs.
   */
  public InvoiceHistoryEventHandler_Factory(Provider<Flow> flowProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<InvoicePaymentStarter> invoicePaymentStarterProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider) {
    this.flowProvider = flowProvider;
    this.editInvoiceGatewayProvider = editInvoiceGatewayProvider;
    this.transactionProvider = transactionProvider;
    this.transactionDiscountAdapterProvider = transactionDiscountAdapterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.invoiceBillLoaderProvider = invoiceBillLoaderProvider;
    this.rolodexProvider = rolodexProvider;
    this.invoicePaymentStarterProvider = invoicePaymentStarterProvider;
    this.invoiceIssueRefundStarterProvider = invoiceIssueRefundStarterProvider;
  }

  /**
   * Each call asks every provider again and builds a new handler. Whether the Flow, Transaction
   * and other arguments are shared between handlers depends on how each provider is bound, not on
   * this factory.
   */
  @Override
  public InvoiceHistoryEventHandler get() {
    // Providers are resolved left to right in constructor-parameter order, and the values are
    // passed by position, so this list must follow newInstance's parameter order.
    return newInstance(flowProvider.get(), editInvoiceGatewayProvider.get(),
        transactionProvider.get(), transactionDiscountAdapterProvider.get(),
        moneyFormatterProvider.get(), invoiceBillLoaderProvider.get(), rolodexProvider.get(),
        invoicePaymentStarterProvider.get(), invoiceIssueRefundStarterProvider.get());
  }

  /**
   * Static entry point that only wraps the nine providers, the same as calling the constructor.
   */
  public static InvoiceHistoryEventHandler_Factory create(Provider<Flow> flowProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<InvoicePaymentStarter> invoicePaymentStarterProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider) {
    return new InvoiceHistoryEventHandler_Factory(flowProvider, editInvoiceGatewayProvider,
        transactionProvider, transactionDiscountAdapterProvider, moneyFormatterProvider,
        invoiceBillLoaderProvider, rolodexProvider, invoicePaymentStarterProvider,
        invoiceIssueRefundStarterProvider);
  }

  /**
   * Builds a handler from values already in hand, with no provider involved; get() relies on it so
   * that construction happens in one place.
   */
  public static InvoiceHistoryEventHandler newInstance(Flow flow,
      EditInvoiceGateway editInvoiceGateway, Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter, Formatter<Money> moneyFormatter,
      InvoiceBillLoader invoiceBillLoader, RolodexServiceHelper rolodex,
      InvoicePaymentStarter invoicePaymentStarter,
      InvoiceIssueRefundStarter invoiceIssueRefundStarter) {
    return new InvoiceHistoryEventHandler(flow, editInvoiceGateway, transaction,
        transactionDiscountAdapter, moneyFormatter, invoiceBillLoader, rolodex,
        invoicePaymentStarter, invoiceIssueRefundStarter);
  }
}
