/*
 * Starts, resumes and advances the tender (payment) flow of the point-of-sale checkout and reacts
 * to what the checkout workflow reports back. Each start path builds a BillsCheckoutflowConfig
 * from a start step, a PaymentConfig and the current order, stores its payment config on the
 * Transaction, raises the enteringTenderPaymentFlow flag and hands the config to
 * CheckoutWorkflowRunner. Screen stacks emitted by the runner come back through a subscription
 * made in onEnterScope; the first stack after a start is shown over the payment-flow background
 * and later ones are pushed onto the current Flow history. The other subscriptions clear the
 * stored payment config when processing ends and open cash drawers for cash and qualifying other
 * tenders. The subscriptions exist only after onEnterScope and until the scope exits, so workflow
 * updates arriving outside that window reach none of these handlers.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.cashdrawermanager.CashDrawerManager;
import com.squareup.checkout.CartItem;
import com.squareup.checkoutflow.CheckoutWorkflow;
import com.squareup.checkoutflow.CheckoutflowConfigFactory;
import com.squareup.checkoutflow.CheckoutflowEvent;
import com.squareup.checkoutflow.CheckoutflowEventSink;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.PaymentProcessingResult;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.Transaction;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderPaymentConfig;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PaymentFlowHistoryFactoryStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.tender.legacy.R;
import com.squareup.wavpool.swipe.SwipeEvents;
import com.squareup.widgets.warning.WarningIds;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Lazy;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class RealTenderStarter implements TenderStarter, Scoped {
  private final AndroidNfcState nfcState;
  private final PaymentFlowHistoryFactoryStarter paymentFlowHistoryFactoryStarter;
  private final Lazy<Flow> flow;
  private final PrinterStations printerStations;
  private final TicketAutoIdentifiers ticketAutoIdentifiers;
  private final Lazy<TenderCompleter> tenderCompleter;
  private final BuyerFlowStarter buyerFlowStarter;
  private final PosContainer posContainer;
  private final CheckoutWorkflowRunner checkoutWorkflowRunner;
  private final Features features;
  private final Lazy<SwipeHandler> swipeHandler;
  private final StoreAndForwardPaymentService storeAndForwardPaymentService;
  private final CheckoutflowConfigFactory checkoutflowConfigFactory;
  private final CheckoutflowEventSink checkoutflowEventSink;
  private final AccountStatusSettings accountStatusSettings;
  private final CashDrawerManager cashDrawerManagement;

  private final Transaction transaction;
  private final PaymentProcessingEventSink paymentProcessingEventSink;

  /**
   * Set true only by the config-taking startPaymentWorkflow and reset by every
   * showWorkflowScreenStack call, so it marks "the next screen update is the first one of a new
   * start".
   */
  private boolean enteringTenderPaymentFlow;

  private final MaybeX2SellerScreenRunner maybeX2SellerScreenRunner;
  private final Lazy<ReaderIssueScreenRequestSink> readerIssueScreenRequestSink;

  @Inject RealTenderStarter(
      AndroidNfcState nfcState,
      Lazy<Flow> flow,
      PrinterStations printerStations,
      CheckoutWorkflowRunner checkoutWorkflowRunner,
      Transaction transaction,
      TicketAutoIdentifiers ticketAutoIdentifiers,
      Lazy<TenderCompleter> tenderCompleter,
      BuyerFlowStarter buyerFlowStarter,
      PosContainer posContainer,
      PaymentFlowHistoryFactoryStarter paymentFlowHistoryFactoryStarter,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      Lazy<SwipeHandler> swipeHandler,
      PaymentProcessingEventSink paymentProcessingEventSink,
      Lazy<ReaderIssueScreenRequestSink> readerIssueScreenRequestSink,
      StoreAndForwardPaymentService storeAndForwardPaymentService,
      CheckoutflowConfigFactory checkoutflowConfigFactory,
      CheckoutflowEventSink checkoutflowEventSink,
      AccountStatusSettings accountStatusSettings,
      CashDrawerManager cashDrawerManagement,
      Features features
  ) {
    this.nfcState = nfcState;
    this.paymentFlowHistoryFactoryStarter = paymentFlowHistoryFactoryStarter;
    this.flow = flow;
    this.printerStations = printerStations;
    this.checkoutWorkflowRunner = checkoutWorkflowRunner;
    this.transaction = transaction;
    this.ticketAutoIdentifiers = ticketAutoIdentifiers;
    this.buyerFlowStarter = buyerFlowStarter;
    this.posContainer = posContainer;
    this.features = features;
    this.tenderCompleter = tenderCompleter;
    this.maybeX2SellerScreenRunner = maybeX2SellerScreenRunner;
    this.swipeHandler = swipeHandler;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.storeAndForwardPaymentService = storeAndForwardPaymentService;
    this.checkoutflowConfigFactory = checkoutflowConfigFactory;
    this.checkoutflowEventSink = checkoutflowEventSink;
    this.accountStatusSettings = accountStatusSettings;
    this.cashDrawerManagement = cashDrawerManagement;
  }

  /**
   * All three subscriptions are tied to the scope and disposed on exit, which is why onExitScope
   * has nothing to clean up.
   */
  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, checkoutWorkflowRunner.onUpdateScreens()
        .subscribe(this::showWorkflowScreenStack));

    MortarScopes.disposeOnExit(scope, paymentProcessingEventSink.onPaymentProcessingComplete()
        .subscribe(this::paymentProcessingComplete));

    MortarScopes.disposeOnExit(scope, checkoutflowEventSink.onCheckoutflowEvent()
        .subscribe(this::handleCheckoutflowEvent));
  }

  /**
   * The bill is enqueued for every result, but the payment config is kept when the result is
   * CollectNextTender, so a split tender still has it when the next tender is collected.
   */
  private void paymentProcessingComplete(PaymentProcessingResult paymentProcessingResult) {
    storeAndForwardPaymentService.enqueueBillInFlightAwaitingReceiptInfo();
    if (paymentProcessingResult != PaymentProcessingResult.CollectNextTender.INSTANCE) {
      transaction.clearPaymentConfig();
    }
  }

  /**
   * Only ProcessingTender events are acted on; every other CheckoutflowEvent is ignored.
   */
  private void handleCheckoutflowEvent(CheckoutflowEvent event) {
    if (event instanceof CheckoutflowEvent.ProcessingTender) {
      CheckoutflowEvent.ProcessingTender processingTender =
          (CheckoutflowEvent.ProcessingTender) event;

      handleProcessingTender(processingTender);
    }
  }

  /**
   * Cash always opens every drawer; an Other tender opens them only if its account setting says
   * so; any other payment type leaves the drawers closed.
   */
  private void handleProcessingTender(CheckoutflowEvent.ProcessingTender processingTender) {
    CheckoutflowEvent.PaymentProcessingType paymentType = processingTender.getPaymentType();
    if (paymentType == CheckoutflowEvent.PaymentProcessingType.Cash.INSTANCE) {
      cashDrawerManagement.openAllCashDrawers();
    } else if (paymentType instanceof CheckoutflowEvent.PaymentProcessingType.Other) {
      CheckoutflowEvent.PaymentProcessingType.Other other =
          (CheckoutflowEvent.PaymentProcessingType.Other) paymentType;
      OtherTenderType otherTenderType = getOtherTenderType(other.getType());
      if (otherTenderType.tender_opens_cash_drawer) {
        cashDrawerManagement.openAllCashDrawers();
      }
    }
  }

  /**
   * Matches the proto enum's integer value against tender_type of each configured option and
   * returns the first hit. If the account settings list no matching type, the AssertionError is
   * thrown from inside the checkout-event subscriber.
   */
  private OtherTenderType getOtherTenderType(OtherTender.OtherTenderType type) {
    int value = type.getValue();
    List<OtherTenderType> otherTenderOptions =
        accountStatusSettings.getPaymentSettings().getOtherTenderOptions();
    for (OtherTenderType tender : otherTenderOptions) {
      if(tender.tender_type.intValue() == value) {
        return tender;
      }
    }
    throw new AssertionError(String.format("Cannot return OtherTenderType for %s", type));
  }

  @Override
  public boolean inTenderFlow(ContainerTreeKey key) {
    // True for any key whose scope chain includes TenderScope, not only keys directly in it.
    return key.isInScopeOf(TenderScope.class);
  }

  @Override
  public void ensurePipTenderFlowIsShowing() {
    showOverPaymentFlowBackground(maybeX2SellerScreenRunner.pipTenderScope());
  }

  @Override
  public void showNfcWarningScreen(ContainerTreeKey nfcWarningScreen) {
    flow.get().set(nfcWarningScreen);
  }

  @Override
  public boolean warnIfNfcEnabled() {
    // The warning is requested only when reader mode is off and NFC is on; with reader mode
    // enabled, an active NFC never triggers it. Returns true exactly when a warning request was
    // sent.
    boolean shouldShowNfcWarning =
        !features.isEnabled(Features.Feature.ENABLE_READER_MODE) && nfcState.isEnabled();
    if (shouldShowNfcWarning) {
      RootReaderWarningScreen screen = new RootReaderWarningScreen(ReaderWarningType.NFC_ENABLED_WARNING);
      ReaderIssueScreenRequest.ShowNfcWarningScreen warningScreenRequest =
          new ReaderIssueScreenRequest.ShowNfcWarningScreen(screen);
      readerIssueScreenRequestSink.get().requestReaderIssueScreen(warningScreenRequest);
      return true;
    }
    return false;
  }

  @Override public void startOrResumeTenderFlowAtPaymentPrompt() {
    startPaymentWorkflow(TenderPaymentConfig.StartAtStep.PAYMENT_PROMPT);
  }

  @Override
  public boolean shouldStartOrderTicketNameEntry() {
    // Operator precedence groups this as ((kitchen stations enabled AND printable item) OR KDS
    // prompt setting) AND cart can be named. Example: kitchen printing enabled, no item whose
    // category a ticket or stub station prints, KDS prompt on, cart unnamed: result true.
    boolean shouldNameTicket = (printerStations.hasEnabledKitchenPrintingStations()
        && hasAnyItemToPrint() || accountStatusSettings.getKdsPosSettings()
        .getShouldPromptCustomTicketIdentifierWithKds()) && cartCanBeNamed();
    if (shouldNameTicket) {
      // With auto-numbering on, no name entry is shown and the method returns false; the ticket
      // identifier is only requested so it is ready later.
      if (!printerStations.isTicketAutoNumberingEnabled()) {
        return true;
      } else {
        // Pre-fetch a ticket number in the background (if necessary).
        ticketAutoIdentifiers.requestTicketIdentifierIfNecessary();
      }
    }
    return false;
  }

  @Override
  public void startOrderTicketNameEntry() {
    showOverPaymentFlowBackground(new TenderOrderTicketNameScreen());
  }

  @Override
  public void startTenderFlowForPaymentConfig(PaymentConfig paymentConfig) {
    // Starts at StartAtStep.DEFAULT with the caller's PaymentConfig rather than the one
    // defaultPaymentConfig builds from the transaction.
    CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig billsCheckoutflowConfig =
        checkoutflowConfigFactory
            .createCheckoutFlowConfig(TenderPaymentConfig.StartAtStep.DEFAULT, paymentConfig,
                transaction.getOrder());
    startPaymentWorkflow(billsCheckoutflowConfig);
  }

  // Starts the normal, full, payment flow.
  @Override public void startTenderFlow() {
    // When name entry is due, the payment workflow is not started here; starting it is left to
    // whatever follows the name screen.
    if (shouldStartOrderTicketNameEntry()) {
      startOrderTicketNameEntry();
    } else {
      startPaymentWorkflow();
    }
  }

  @Override public boolean startTenderFlowWithSwipe(SwipeEvents.SuccessfulSwipe swipe) {
    return swipeHandler.get().onSuccessfulSwipe(swipe);
  }

  @Override
  public void goToSplitTender() {
    // The next-tender signal is sent before the workflow restarts, so the processing-complete
    // handler sees CollectNextTender and keeps the payment config.
    paymentProcessingEventSink.collectNextTender();
    startPaymentWorkflow();
  }

  @Override
  public boolean completeTenderAndAdvance(boolean shouldAuthorize) {
    TenderCompleter.CompleteTenderResult result =
        tenderCompleter.get().completeTenderAndAuthorize(shouldAuthorize);
    return advanceToNextFlow(result);
  }

  @Override
  public boolean advanceToNextFlow(TenderCompleter.CompleteTenderResult result) {
    // Returns true whenever it navigated or started a flow and false only for DO_NOTHING; any enum
    // value not listed here throws rather than being silently ignored.
    switch (result) {
      case DO_NOTHING:
        return false;
      case START_BUYER_FLOW:
        buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(false);
        return true;
      case START_BUYER_FLOW_AND_AUTHORIZE:
        buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(true);
        return true;
      case SHOW_HOME_APPLET:
        // Resetting the container history drops the tender screens and returns to the home applet.
        posContainer.resetHistory();
        return true;
      case START_SPLIT_TENDER:
        goToSplitTender();
        return true;
      case SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN:
        flow.get().set(new WarningDialogScreen(new WarningIds(
            R.string.offline_mode_transaction_limit_title,
            com.squareup.transaction.R.string.offline_mode_transaction_limit_message)));
        return true;
      case SHOW_THIRD_PARTY:
        flow.get().set(ThirdPartyCardChargedScreen.INSTANCE);
        return true;
      default:
        throw new IllegalStateException("Unhandled value: " + result);
    }
  }

  /**
   * Starts the payment workflow at the default step.
   */
  private void startPaymentWorkflow() {
    startPaymentWorkflow(TenderPaymentConfig.StartAtStep.DEFAULT);
  }

  private void startPaymentWorkflow(TenderPaymentConfig.StartAtStep startAtStep) {
    CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig billsCheckoutflowConfig =
        checkoutflowConfigFactory
            .createCheckoutFlowConfig(startAtStep, defaultPaymentConfig(), transaction.getOrder());

    startPaymentWorkflow(billsCheckoutflowConfig);
  }

  /**
   * Fills the PaymentConfig from the transaction's current amount due, which is read three times,
   * plus a zero amount in the same currency. Example: amount due 1250 in USD gives 1250 USD, 0
   * USD, 1250 USD, followed later by the order's own amount due.
   */
  private PaymentConfig defaultPaymentConfig() {
    // Define default payment config
    return new PaymentConfig(
        null,
        transaction.getAmountDue(),
        new Money(0L, transaction.getAmountDue().currency_code),
        transaction.getAmountDue(),
        null,
        transaction.getOrder().getAmountDue(),
        null);
  }

  private void startPaymentWorkflow(CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
      billsCheckoutflowConfig) {
    // The flag must be set before start, because the runner may emit its first screen stack during
    // start and showWorkflowScreenStack reads the flag.
    enteringTenderPaymentFlow = true;
    // The config is stored on the transaction before the workflow starts, so anything reading it
    // during start sees this attempt's config.
    transaction.setPaymentConfig(billsCheckoutflowConfig.getPaymentConfig());
    checkoutWorkflowRunner.start(billsCheckoutflowConfig);
  }

  private boolean cartCanBeNamed() {
    // Naming is allowed only for a cart with no ticket, no split-tender payment that already has a
    // tender, and that the transaction still permits naming.
    return !transaction.hasTicket()
        && !transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()
        && transaction.canStillNameCart();
  }

  private boolean hasAnyItemToPrint() {
    // Only items that are neither voided nor locked count; an empty list or no ticket or stub
    // station yields false. It returns at the first station and item pair whose category that
    // station prints.
    List<CartItem> cartItems = transaction.getOrder().getNotVoidedUnlockedItems();
    for (PrinterStation printerStation : printerStations.getAllEnabledStations()) {
      if (printerStation.hasAnyRoleIn(PrinterStation.Role.TICKETS, PrinterStation.Role.STUBS)) {
        for (CartItem cartItem : cartItems) {
          if (printerStation.isEnabledForCategoryId(cartItem.categoryId())) return true;
        }
      }
    }
    return false;
  }

  private void showWorkflowScreenStack(List<WorkflowTreeKey> stack) {
    // The order-ticket name screen was already shown over the payment-flow background, so when it
    // is on top the first stack is pushed onto it instead of replacing the container.
    boolean topIsOrderTicketName = flow.get().getHistory().top() instanceof TenderOrderTicketNameScreen;

    if (enteringTenderPaymentFlow && !topIsOrderTicketName) {
      // If we're on the first workflow update switch to a new container
      showOverPaymentFlowBackground(stack);
    } else {
      Flows.pushStack(flow.get(), stack);
    }
    // Cleared after every update, so only the first stack after a start can take the background
    // path.
    enteringTenderPaymentFlow = false;
  }

  private void showOverPaymentFlowBackground(List<? extends ContainerTreeKey> screens) {
    paymentFlowHistoryFactoryStarter.showOverPaymentFlowBackground(screens);
  }

  private void showOverPaymentFlowBackground(ContainerTreeKey screen) {
    paymentFlowHistoryFactoryStarter.showOverPaymentFlowBackground(screen);
  }

  /**
   * Nothing to release here, since onEnterScope registered every subscription for disposal on
   * scope exit.
   */
  @Override public void onExitScope() {}
}
