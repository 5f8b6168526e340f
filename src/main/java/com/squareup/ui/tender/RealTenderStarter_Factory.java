/*
 * Builds RealTenderStarter objects for Dagger. It holds one Provider for each of the twenty
 * dependencies and resolves them only when get() is called. get() asks sixteen providers for
 * instances at once. It wraps the other four (Flow, TenderCompleter, SwipeHandler,
 * ReaderIssueScreenRequestSink) in DoubleCheck.lazy, so those are created only when the starter
 * first asks for them and are then reused by that Lazy. get() and newInstance both pass arguments
 * by position to the RealTenderStarter constructor. The parameter lists of create, the
 * constructor, get and newInstance therefore have to stay in the same order.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cashdrawermanager.CashDrawerManager;
import com.squareup.checkoutflow.CheckoutflowConfigFactory;
import com.squareup.checkoutflow.CheckoutflowEventSink;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.payment.Transaction;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.print.PrinterStations;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PaymentFlowHistoryFactoryStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Keeps no RealTenderStarter between calls. Each get() returns a new one, so any sharing or
 * scoping has to come from whatever wraps this factory.
 */
public final class RealTenderStarter_Factory implements Factory<RealTenderStarter> {
  /**
   * Each provider field is set once in the constructor and read only in get(). None is ever
   * replaced, so the same providers serve every starter this factory makes.
   */
  private final Provider<AndroidNfcState> nfcStateProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<PosContainer> posContainerProvider;

  private final Provider<PaymentFlowHistoryFactoryStarter> paymentFlowHistoryFactoryStarterProvider;

  private final Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider;

  private final Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider;

  private final Provider<CheckoutflowEventSink> checkoutflowEventSinkProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<CashDrawerManager> cashDrawerManagementProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the providers and calls get() on none of them. Building the factory creates no
   * dependency and cannot fail because one of them fails.
   */
  public RealTenderStarter_Factory(Provider<AndroidNfcState> nfcStateProvider,
      Provider<Flow> flowProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentFlowHistoryFactoryStarter> paymentFlowHistoryFactoryStarterProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider,
      Provider<CheckoutflowEventSink> checkoutflowEventSinkProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CashDrawerManager> cashDrawerManagementProvider,
      Provider<Features> featuresProvider) {
    this.nfcStateProvider = nfcStateProvider;
    this.flowProvider = flowProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.checkoutWorkflowRunnerProvider = checkoutWorkflowRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.ticketAutoIdentifiersProvider = ticketAutoIdentifiersProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.posContainerProvider = posContainerProvider;
    this.paymentFlowHistoryFactoryStarterProvider = paymentFlowHistoryFactoryStarterProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.storeAndForwardPaymentServiceProvider = storeAndForwardPaymentServiceProvider;
    this.checkoutflowConfigFactoryProvider = checkoutflowConfigFactoryProvider;
    this.checkoutflowEventSinkProvider = checkoutflowEventSinkProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.cashDrawerManagementProvider = cashDrawerManagementProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Resolves sixteen dependencies on every call, so each is created or looked up again according
   * to its own binding. The four lazy ones get a fresh DoubleCheck per call, so two starters from
   * this factory cache separate Lazy values unless the underlying provider itself hands back a
   * shared object.
   */
  @Override
  public RealTenderStarter get() {
    // Arguments go in the exact order newInstance declares them, for example the seventh is the
    // Lazy TenderCompleter and the twelfth the Lazy SwipeHandler. Every parameter has a distinct
    // type, so a misordered argument fails to compile rather than passing the wrong object.
    return newInstance(nfcStateProvider.get(), DoubleCheck.lazy(flowProvider), printerStationsProvider.get(), checkoutWorkflowRunnerProvider.get(), transactionProvider.get(), ticketAutoIdentifiersProvider.get(), DoubleCheck.lazy(tenderCompleterProvider), buyerFlowStarterProvider.get(), posContainerProvider.get(), paymentFlowHistoryFactoryStarterProvider.get(), maybeX2SellerScreenRunnerProvider.get(), DoubleCheck.lazy(swipeHandlerProvider), paymentProcessingEventSinkProvider.get(), DoubleCheck.lazy(readerIssueScreenRequestSinkProvider), storeAndForwardPaymentServiceProvider.get(), checkoutflowConfigFactoryProvider.get(), checkoutflowEventSinkProvider.get(), accountStatusSettingsProvider.get(), cashDrawerManagementProvider.get(), featuresProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twenty providers in the same order. It
   * adds no checks, so a null provider is kept and only surfaces once get() uses it.
   */
  public static RealTenderStarter_Factory create(Provider<AndroidNfcState> nfcStateProvider,
      Provider<Flow> flowProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentFlowHistoryFactoryStarter> paymentFlowHistoryFactoryStarterProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider,
      Provider<CheckoutflowEventSink> checkoutflowEventSinkProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CashDrawerManager> cashDrawerManagementProvider,
      Provider<Features> featuresProvider) {
    return new RealTenderStarter_Factory(nfcStateProvider, flowProvider, printerStationsProvider, checkoutWorkflowRunnerProvider, transactionProvider, ticketAutoIdentifiersProvider, tenderCompleterProvider, buyerFlowStarterProvider, posContainerProvider, paymentFlowHistoryFactoryStarterProvider, maybeX2SellerScreenRunnerProvider, swipeHandlerProvider, paymentProcessingEventSinkProvider, readerIssueScreenRequestSinkProvider, storeAndForwardPaymentServiceProvider, checkoutflowConfigFactoryProvider, checkoutflowEventSinkProvider, accountStatusSettingsProvider, cashDrawerManagementProvider, featuresProvider);
  }

  /**
   * Builds a RealTenderStarter from values that are already resolved, without any providers. A
   * caller passing its own Lazy values decides when those four dependencies are created. get()
   * routes through here, so both paths end at the same constructor call.
   */
  public static RealTenderStarter newInstance(AndroidNfcState nfcState, Lazy<Flow> flow,
      PrinterStations printerStations, CheckoutWorkflowRunner checkoutWorkflowRunner,
      Transaction transaction, TicketAutoIdentifiers ticketAutoIdentifiers,
      Lazy<TenderCompleter> tenderCompleter, BuyerFlowStarter buyerFlowStarter,
      PosContainer posContainer, PaymentFlowHistoryFactoryStarter paymentFlowHistoryFactoryStarter,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner, Lazy<SwipeHandler> swipeHandler,
      PaymentProcessingEventSink paymentProcessingEventSink,
      Lazy<ReaderIssueScreenRequestSink> readerIssueScreenRequestSink,
      StoreAndForwardPaymentService storeAndForwardPaymentService,
      CheckoutflowConfigFactory checkoutflowConfigFactory,
      CheckoutflowEventSink checkoutflowEventSink, AccountStatusSettings accountStatusSettings,
      CashDrawerManager cashDrawerManagement, Features features) {
    return new RealTenderStarter(nfcState, flow, printerStations, checkoutWorkflowRunner, transaction, ticketAutoIdentifiers, tenderCompleter, buyerFlowStarter, posContainer, paymentFlowHistoryFactoryStarter, maybeX2SellerScreenRunner, swipeHandler, paymentProcessingEventSink, readerIssueScreenRequestSink, storeAndForwardPaymentService, checkoutflowConfigFactory, checkoutflowEventSink, accountStatusSettings, cashDrawerManagement, features);
  }
}
