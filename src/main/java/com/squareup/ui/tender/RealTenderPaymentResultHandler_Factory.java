/*
 * Builds RealTenderPaymentResultHandler instances for Dagger from twenty injected Providers, one
 * for each constructor dependency of the handler. The constructor and create() only store the
 * providers and never call them. Each get() then resolves every provider in declared order and
 * passes the results, by position, to newInstance(), which calls the handler constructor.
 * newInstance() can also be called directly with ready-made dependencies, skipping the providers
 * entirely.
 */
package com.squareup.ui.tender;

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler;
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.payment.SwipeHandler;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so callers depend only on get(); nothing here caches, so
 * whether two get() calls share a handler is decided by whatever wraps this factory, not by this
 * class.
 */
public final class RealTenderPaymentResultHandler_Factory implements Factory<RealTenderPaymentResultHandler> {
  /**
   * Each field holds one provider that is resolved lazily; a provider is never called until get()
   * runs, so building the factory does no dependency work.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<CardSellerWorkflow> cardSellerWorkflowProvider;

  /**
   * Named settingsProvider rather than after its type; it supplies the AccountStatusSettings that
   * newInstance() receives as its sixth argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<PosContainer> posContainerProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider;

  /**
   * PayContactlessStarter and TenderStarter are referenced without an import, so they resolve from
   * this same package.
   */
  private final Provider<PayContactlessStarter> payContactlessStarterProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider;

  /**
   * Only assigns the twenty providers to fields, in the same order as the parameters; no provider
   * is checked or called here, so a provider that fails only shows up later, inside get().
   */
  public RealTenderPaymentResultHandler_Factory(
      Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider,
      Provider<PayContactlessStarter> payContactlessStarterProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.editInvoiceInTenderRunnerProvider = editInvoiceInTenderRunnerProvider;
    this.flowProvider = flowProvider;
    this.cardSellerWorkflowProvider = cardSellerWorkflowProvider;
    this.settingsProvider = settingsProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.posContainerProvider = posContainerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.payWithCashAppTenderHandlerProvider = payWithCashAppTenderHandlerProvider;
    this.payContactlessStarterProvider = payContactlessStarterProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.orderTicketNameEntryStarterProvider = orderTicketNameEntryStarterProvider;
  }

  /**
   * Every call asks every provider for a value again, so the handler receives whatever each
   * provider returns at that moment, fresh or shared as that provider decides.
   */
  @Override
  public RealTenderPaymentResultHandler get() {
    // The twenty get() calls run left to right in field order; if one throws, the providers after
    // it are not called and no handler is built.
    return newInstance(
        transactionProvider.get(),
        tenderStarterProvider.get(),
        editInvoiceInTenderRunnerProvider.get(),
        flowProvider.get(),
        cardSellerWorkflowProvider.get(),
        settingsProvider.get(),
        buyerFlowStarterProvider.get(),
        swipeHandlerProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        paymentInputHandlerProvider.get(),
        invoicesAppletRunnerProvider.get(),
        tenderCompleterProvider.get(),
        posContainerProvider.get(),
        paymentProcessingEventSinkProvider.get(),
        tenderInEditProvider.get(),
        tenderFactoryProvider.get(),
        payWithCashAppTenderHandlerProvider.get(),
        payContactlessStarterProvider.get(),
        rootContainerConfigurationProvider.get(),
        orderTicketNameEntryStarterProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only wraps the
   * constructor, so it behaves exactly like calling new directly.
   */
  public static RealTenderPaymentResultHandler_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider,
      Provider<PayContactlessStarter> payContactlessStarterProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider) {
    // Arguments are passed by position, so any reordering of the constructor's parameters must be
    // mirrored here, or providers of identical generic type could be swapped without a compile
    // error.
    return new RealTenderPaymentResultHandler_Factory(transactionProvider, tenderStarterProvider, editInvoiceInTenderRunnerProvider, flowProvider, cardSellerWorkflowProvider, settingsProvider, buyerFlowStarterProvider, swipeHandlerProvider, smartPaymentFlowStarterProvider, paymentInputHandlerProvider, invoicesAppletRunnerProvider, tenderCompleterProvider, posContainerProvider, paymentProcessingEventSinkProvider, tenderInEditProvider, tenderFactoryProvider, payWithCashAppTenderHandlerProvider, payContactlessStarterProvider, rootContainerConfigurationProvider, orderTicketNameEntryStarterProvider);
  }

  /**
   * Builds the handler from already-resolved dependencies; get() funnels through here, so
   * constructing the handler outside Dagger, as a test might, gives the same result as going
   * through the providers.
   */
  public static RealTenderPaymentResultHandler newInstance(Transaction transaction,
      TenderStarter tenderStarter, EditInvoiceInTenderRunner editInvoiceInTenderRunner, Flow flow,
      CardSellerWorkflow cardSellerWorkflow, AccountStatusSettings settings,
      BuyerFlowStarter buyerFlowStarter, SwipeHandler swipeHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter, PaymentInputHandler paymentInputHandler,
      InvoicesAppletRunner invoicesAppletRunner, TenderCompleter tenderCompleter,
      PosContainer posContainer, PaymentProcessingEventSink paymentProcessingEventSink,
      TenderInEdit tenderInEdit, TenderFactory tenderFactory,
      PayWithCashAppTenderHandler payWithCashAppTenderHandler,
      PayContactlessStarter payContactlessStarter,
      RootContainerConfiguration rootContainerConfiguration,
      OrderTicketNameEntryStarter orderTicketNameEntryStarter) {
    // The positional order here must match the RealTenderPaymentResultHandler constructor exactly;
    // each parameter has a distinct type, so a mismatch fails to compile rather than silently
    // swapping values.
    return new RealTenderPaymentResultHandler(transaction, tenderStarter, editInvoiceInTenderRunner, flow, cardSellerWorkflow, settings, buyerFlowStarter, swipeHandler, smartPaymentFlowStarter, paymentInputHandler, invoicesAppletRunner, tenderCompleter, posContainer, paymentProcessingEventSink, tenderInEdit, tenderFactory, payWithCashAppTenderHandler, payContactlessStarter, rootContainerConfiguration, orderTicketNameEntryStarter);
  }
}
