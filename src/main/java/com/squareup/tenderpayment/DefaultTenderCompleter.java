/*
 * Turns cash, other-tender, card and card-on-file selections into tenders on the shared
 * Transaction's bill payment, then decides what the checkout screen does next, returned as a
 * CompleteTenderResult. Unless authorization must be synchronous, most pay paths end in
 * completeTenderAndAuthorize, which either starts the buyer flow (optionally authorizing) or runs
 * local fast checkout. Fast checkout emits the bill payment on the change-HUD relay, captures,
 * creates a receipt, prints and resets, then finishes a single tender or returns to split tender.
 * cancelPaymentFlow undoes a flow by dropping the payment and reporting which kind of flow ended.
 */
package com.squareup.tenderpayment;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.api.ApiTransactionController;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.money.MoneyMath;
import com.squareup.payment.BillPayment;
import com.squareup.payment.CompletedBillPayment;
import com.squareup.payment.CompletedPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentAccuracyLogger;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.MagStripeTenderBuilder;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.receipt.ReceiptSender;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import java.security.InvalidKeyException;

import javax.inject.Inject;

public class DefaultTenderCompleter implements TenderCompleter {
  /**
   * Fast checkout pushes the completed bill payment here just before capture; as a PublishRelay it
   * keeps no value, so only subscribers already attached when accept runs see it.
   */
  private final PublishRelay<CompletedPayment> prepareChangeHud = PublishRelay.create();

  private final ActiveCardReader activeCardReader;
  private final Analytics analytics;
  private final ApiTransactionController apiTransactionController;
  private final CashDrawerTracker cashDrawerTracker;
  private final CheckoutInformationEventLogger checkoutInformationEventLogger;
  private final CustomerManagementSettings customerManagementSettings;
  private final NfcProcessor nfcProcessor;
  private final InstrumentOnFileSellerWorkflow instrumentOnFileSellerWorkflow;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final PostReceiptOperations postReceiptOperations;
  private final ReceiptSender receiptSender;
  private final AccountStatusSettings settings;
  private final SkipReceiptScreenSettings skipReceiptScreenSettings;
  private final SynchronousLocalPaymentPresenter synchronousLocalPaymentPresenter;
  private final TenderFactory tenderFactory;
  private final TenderInEdit tenderInEdit;
  private final Transaction transaction;
  private final TransactionMetrics transactionMetrics;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final OrderPrintingDispatcher printingDispatcher;
  private final LoyaltySettings loyaltySettings;
  private final PaymentAccuracyLogger paymentAccuracyLogger;
  private final PaymentProcessingEventSink paymentProcessingEventSink;

  /**
   * Injected constructor that only stores its collaborators; all transaction state lives in
   * Transaction and TenderInEdit, not in this class.
   */
  @Inject DefaultTenderCompleter(
      ActiveCardReader activeCardReader,
      Analytics analytics,
      ApiTransactionController apiTransactionController,
      CashDrawerTracker cashDrawerTracker,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      NfcProcessor nfcProcessor,
      InstrumentOnFileSellerWorkflow instrumentOnFileSellerWorkflow,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      PostReceiptOperations postReceiptOperations,
      ReceiptSender receiptSender,
      AccountStatusSettings settings,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      SynchronousLocalPaymentPresenter synchronousLocalPaymentPresenter,
      TenderFactory tenderFactory,
      TenderInEdit tenderInEdit,
      Transaction transaction,
      TransactionMetrics transactionMetrics,
      TipDeterminerFactory tipDeterminerFactory,
      OrderPrintingDispatcher printingDispatcher,
      LoyaltySettings loyaltySettings,
      PaymentAccuracyLogger paymentAccuracyLogger,
      PaymentProcessingEventSink paymentProcessingEventSink) {
    this.activeCardReader = activeCardReader;
    this.analytics = analytics;
    this.apiTransactionController = apiTransactionController;
    this.cashDrawerTracker = cashDrawerTracker;
    this.checkoutInformationEventLogger = checkoutInformationEventLogger;
    this.customerManagementSettings = customerManagementSettings;
    this.nfcProcessor = nfcProcessor;
    this.instrumentOnFileSellerWorkflow = instrumentOnFileSellerWorkflow;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.postReceiptOperations = postReceiptOperations;
    this.receiptSender = receiptSender;
    this.settings = settings;
    this.skipReceiptScreenSettings = skipReceiptScreenSettings;
    this.synchronousLocalPaymentPresenter = synchronousLocalPaymentPresenter;
    this.tenderFactory = tenderFactory;
    this.tenderInEdit = tenderInEdit;
    this.transaction = transaction;
    this.transactionMetrics = transactionMetrics;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.printingDispatcher = printingDispatcher;
    this.loyaltySettings = loyaltySettings;
    this.paymentAccuracyLogger = paymentAccuracyLogger;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
  }

  /**
   * Emits only from localPaymentFastCheckout, and only when no authorization is needed, so
   * buyer-flow payments never appear here.
   */
  @Override public Observable<CompletedPayment> onPrepareChangeHud() {
    return prepareChangeHud;
  }

  @Override public CancelPaymentResult cancelPaymentFlow(
      CancelBillRequest.CancelBillType cancelReason,
      String paymentState) {
    // Stays null when there is no payment, no bill payment or no tender yet, and that null is what
    // cancelCheckout receives.
    CheckoutInformationEvent.TenderType tenderTypeForLogging = null;

    if (transaction.hasPayment()) {
      // Checked before dropPayment because the check reads the captured tenders of the current
      // bill payment.
      if (cancelPaymentShouldOpenCashDrawers()) {
        cashDrawerTracker.openAllCashDrawers();
      }
      // Logged while the payment is still attached; after dropPayment below it could no longer be
      // required.
      paymentAccuracyLogger.logCancelBillAccuracyEvent(transaction.requirePayment());
      if (transaction.hasBillPayment()) {
        BillPayment billPayment = transaction.requireBillPayment();
        // Log the type of the most recently added tender, if any.
        if (billPayment.hasLastAddedTender()) {
          tenderTypeForLogging = billPayment.requireLastAddedTender().getTenderTypeForLogging();
        }
      }
      // Runs after the tender type is read, since dropping the payment removes the bill payment
      // the type came from.
      transaction.dropPayment(cancelReason, paymentState);
    }

    // Undoes the lock set by completeTenderAndAuthorize so the cart can be renamed again.
    transaction.setCanRenameCart(true);

    checkoutInformationEventLogger.cancelCheckout(tenderTypeForLogging,
        CheckoutflowAnalytics.ChosenApi.Bills, transaction.peekItemClientId());

    // Runs whether or not a payment existed, so contactless readers are stopped on every cancel.
    nfcProcessor.cancelPaymentOnAllContactlessReaders();

    paymentProcessingEventSink.paymentCanceled(cancelReason);

    // Order matters: an API transaction wins over appointment and invoice, and appointment wins
    // over invoice; the API controller is asked first and its handling ends the chain.
    if (apiTransactionController.handleTenderFlowCanceled()) {
      return CancelPaymentResult.ENDED_API_TRANSACTION;
    } else if (transaction.isTakingPaymentFromAppointment()) {
      return CancelPaymentResult.ENDED_APPOINTMENT_PAYMENT;
    } else if (transaction.isTakingPaymentFromInvoice()) {
      return CancelPaymentResult.ENDED_INVOICE_PAYMENT;
    } else {
      return CancelPaymentResult.ENDED;
    }
  }

  // Local payments go through fast checkout when the receipt screen is skipped, loyalty screens
  // are off and the payment isn't for an invoice; everything else starts the buyer flow.
  @Override public CompleteTenderResult completeTenderAndAuthorize(boolean hasSwipedAuthCard) {
    // Renaming stays off until cancelPaymentFlow turns it back on.
    transaction.setCanRenameCart(false);
    Payment payment = transaction.requirePayment();
    boolean skipReceiptScreen = skipReceiptScreenSettings.skipReceiptScreenForFastCheckout();
    // Loyalty blocks fast checkout only when the program is active and its screens are on; an
    // active program with screens off still allows it.
    boolean loyaltyEnabled = loyaltySettings.isLoyaltyProgramActive()
        && loyaltySettings.isLoyaltyScreensEnabled();
    boolean isFastCheckout = payment.isLocalPayment()
        && skipReceiptScreen
        && !loyaltyEnabled
        && !transaction.isTakingPaymentFromInvoice();

    // Done before choosing a path, so both the buyer flow and fast checkout run with other readers
    // already cancelled.
    activeCardReader.cancelPaymentsOnNonActiveCardReaders();

    if (!isFastCheckout) {
      // The flag passed in only selects which buyer-flow result is returned; no authorization is
      // started here.
      transaction.attributeChargeIfPossible();
      return advanceToBuyerFlow(hasSwipedAuthCard);
    } else {
      // Fast checkout needs a bill payment; requireBillPayment is relied on to fail if there is
      // none.
      return localPaymentFastCheckout(transaction.requireBillPayment(), hasSwipedAuthCard);
    }
  }

  @Override public CompleteTenderResult chargeCardOnFile(
      Cart.FeatureDetails.InstrumentDetails instrumentDetails) {
    // Passes this completer to the seller workflow together with the instrument details; the
    // result comes entirely from that workflow.
    return instrumentOnFileSellerWorkflow.onConfirmChargeCardOnFile(instrumentDetails, this);
  }

  @Override public CompleteTenderResult payCashTender(Money tenderedAmount) {
    // Open the cash drawer immediately when accepting a cash payment.
    cashDrawerTracker.openAllCashDrawers();
    // The drawer opens and the tap is logged before either branch below, so they happen even when
    // the presenter takes over.
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_CASH_TENDER_SELECTED);

    // In synchronous mode the presenter handles the whole payment: no tender is added here and
    // completeTenderAndAuthorize is not called.
    if (transaction.requiresSynchronousAuthorization()) {
      // May throw when nothing is due but cash was handed over; see shouldUseZeroTender.
      if (shouldUseZeroTender(tenderedAmount)) {
        return synchronousLocalPaymentPresenter.startSynchronousZeroAmountPayment();
      } else {
        // The tender amount is the rounded remaining due while tenderedAmount is what was handed
        // over, e.g. 10.00 due with 20.00 tendered passes both values separately.
        Money amountToTender = transaction.getRoundedRemainingAmountDue();
        return synchronousLocalPaymentPresenter.startSynchronousCashPayment(
            amountToTender, tenderedAmount);
      }
    }

    boolean shouldCallAuth;
    if (transaction.hasSplitTenderBillPayment()) {
      // Split tender reuses the cash tender builder held in TenderInEdit and clears it there
      // before adding it, so TenderInEdit no longer holds it afterwards.
      CashTender.Builder tenderBuilder = tenderInEdit.requireCashTender()
          .setTendered(tenderedAmount);
      tenderInEdit.clearCashTender();
      BaseTender tender = transaction.requireBillPayment().addTender(tenderBuilder);
      // For split tender the bill payment itself decides whether this tender needs authorization.
      shouldCallAuth = transaction.requireBillPayment().shouldCallAuthOnTender(tender);
    } else {
      // Without a split bill payment, a fresh single-tender bill payment is started and the local
      // tender added to it.
      BillPayment billPayment = transaction.startSingleTenderBillPayment();
      if (shouldUseZeroTender(tenderedAmount)) {
        billPayment.addLocalTender(tenderFactory.createZeroToReplaceCash());
      } else {
        Money amountToTender = transaction.getRoundedRemainingAmountDue();
        billPayment.addLocalTender(tenderFactory.createCash(amountToTender, tenderedAmount));
      }
      // When single cash tender, we know it requires no auth
      shouldCallAuth = false;
    }

    // The auth flag feeds the buyer-flow or fast-checkout choice in completeTenderAndAuthorize.
    return completeTenderAndAuthorize(shouldCallAuth);
  }

  @Override public CompleteTenderResult payOtherTender(
      String note,
      OtherTenderType otherTenderType,
      Money tenderedAmount) {
    return payOtherTender(note, otherTenderType, tenderedAmount, null);
  }

  @Override public CompleteTenderResult payOtherTender(
      String note,
      OtherTenderType otherTenderType,
      Money tenderedAmount,
      Money tipAmount) {
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_OTHER_TENDER_SELECTED);

    // tender_opens_cash_drawer is a nullable Boolean; null is treated the same as false.
    if (otherTenderType.tender_opens_cash_drawer != null
        && otherTenderType.tender_opens_cash_drawer) {
      // Open the cash drawer immediately when accepting an external tender that requests that
      // behavior.
      cashDrawerTracker.openAllCashDrawers();
    }

    // The presenter handles synchronous payments using only the type, note and tendered amount.
    if (transaction.requiresSynchronousAuthorization()) {
      return synchronousLocalPaymentPresenter.startSynchronousOtherPayment(
          otherTenderType, note, tenderedAmount);
    }

    boolean hasSwipedAuthCard;

    OtherTender.Builder tenderBuilder = tenderFactory.createOther(otherTenderType, note,
        tenderedAmount);
    // A null tip leaves whatever tip the factory-built builder already has.
    if (tipAmount != null) {
      tenderBuilder.setTip(tipAmount, null);
    }

    if (transaction.hasSplitTenderBillPayment()) {
      // Other tenders that accept tips are handed to the third-party flow.
      if (otherTenderType.accepts_tips) {
        return CompleteTenderResult.SHOW_THIRD_PARTY;
      } else {
        BaseTender tender = transaction.requireBillPayment().addTender(tenderBuilder);
        hasSwipedAuthCard = transaction.requireBillPayment().shouldCallAuthOnTender(tender);
      }
    } else {
      // A single other tender is local and added to a newly started bill payment.
      transaction.startSingleTenderBillPayment().addLocalTender(tenderBuilder);
      // When single tender, we know it requires no auth
      hasSwipedAuthCard = false;
    }

    return completeTenderAndAuthorize(hasSwipedAuthCard);
  }

  @Override public CompleteTenderResult payCardTender(Card card, Money tenderedAmount) {
    // Delegates with a null tip, which lets the pre-auth tip screen logic below decide.
    return payCardTender(card, tenderedAmount, null);
  }

  @Override public CompleteTenderResult payCardTender(Card card, Money tenderedAmount, Money tipAmount) {
    MagStripeTenderBuilder tenderBuilder = tenderFactory.createCreditCard();
    tenderBuilder.setCard(card);
    tenderBuilder.setAmount(tenderedAmount);
    // Three outcomes: an explicit tip is set and the tender added; with no tip and a pre-auth tip
    // screen needed, the builder goes to TenderInEdit unadded; otherwise the tender is added as
    // is.
    if (tipAmount != null) {
      // set tip if exists, or else leave it as is
      tenderBuilder.setTip(tipAmount, null);
    } else if (tipDeterminerFactory.createFor(tenderBuilder).showPreAuthTipScreen()
        && tenderBuilder.askForTip()) {
      // if it is needed, go to the pre auth tip screen
      tenderInEdit.editTender(tenderBuilder);
      // The tender is not yet on the bill payment here, so no authorization is requested.
      return completeTenderAndAuthorize(false);
    }
    // Unlike cash and other tenders, a card tender is always added to the existing bill payment
    // and never starts one.
    BaseTender tender = transaction.requireBillPayment().addTender(tenderBuilder);
    boolean shouldCallAuth = transaction.requireBillPayment().shouldCallAuthOnTender(tender);
    return completeTenderAndAuthorize(shouldCallAuth);
  }

  /**
   * Maps the auth flag onto the two buyer-flow results.
   */
  private CompleteTenderResult advanceToBuyerFlow(boolean shouldAuthorize) {
    return shouldAuthorize
        ? CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
        : CompleteTenderResult.START_BUYER_FLOW;
  }

  private CompleteTenderResult localPaymentFastCheckout(
      BillPayment billPayment,
      boolean shouldCallAuth) {

    // Throws IllegalStateException when the bill payment is not local, before any capture or relay
    // emission.
    Preconditions.checkState(billPayment.isLocalPayment(), "A local payment is required.");

    // A tender needing authorization falls back to the buyer flow even though fast checkout was
    // chosen, and the relay is not fed.
    if (shouldCallAuth) {
      return advanceToBuyerFlow(shouldCallAuth);
    }

    // Emitted before capture and receipt creation, so subscribers see the payment before the
    // transaction is reset.
    prepareChangeHud.accept(new CompletedBillPayment(billPayment));

    // Single-tender payments use their own capture path; only split tender continues below.
    if (transaction.requireBillPayment().isSingleTender()) {
      return singleTenderFastCheckout();
    }

    // follow the split tender path
    try {
      // everything's local here, so we know that the tender will be captured successfully
      billPayment.capture(true);
    } catch (InvalidKeyException e) {
      throw new IllegalStateException(
          "BillPayment#capture may throw on authorizing tenders in foreground. But for " +
              "a local tender that requires no auth, it won't throw." +
              "If it really throws here, something must be wrong." + e.getMessage(), e);
    }

    // The receipt must exist before completeFastCheckout asks for the receipt of the last payment.
    transaction.endCurrentTenderAndCreateReceipt();
    completeFastCheckout(billPayment, transaction.requireReceiptForLastPayment());
    // The caller goes back to split tender to collect the remaining tenders.
    return CompleteTenderResult.START_SPLIT_TENDER;
  }

  private CompleteTenderResult singleTenderFastCheckout() {
    // Read before capture and receipt creation and later passed to endTransaction to close the
    // metrics for this transaction.
    String tx = transaction.getUniqueKey();

    transaction.captureLocalPaymentAndCreateReceipt();
    PaymentReceipt receipt = transaction.requireReceiptForLastPayment();

    Payment payment = receipt.getPayment();
    IdPair serverIdPair = payment.getBillId();

    completeFastCheckout(payment, receipt);

    transactionMetrics.endTransaction(tx);

    CheckoutInformationEvent.TenderType loggingTenderType = payment.getTenderTypeForLogging();
    // The bill's server id is logged as the transaction id for the finished checkout.
    String transactionId = serverIdPair.server_id;
    checkoutInformationEventLogger.finishCheckout(loggingTenderType, transactionId, true,
        CheckoutflowAnalytics.ChosenApi.Bills, transaction.peekItemClientId());

    // When the API controller handles completion nothing else happens; otherwise lock mode clears
    // the current employee and the home applet is shown.
    if (apiTransactionController.handleTenderFlowCompleted(payment)) {
      return CompleteTenderResult.DO_NOTHING;
    } else {
      if (passcodeEmployeeManagement.isTransactionLockModeEnabled()) {
        passcodeEmployeeManagement.clearCurrentEmployee();
      }
      return CompleteTenderResult.SHOW_HOME_APPLET;
    }
  }

  private void completeFastCheckout(Payment payment, PaymentReceipt receipt) {
    // The receipt is auto-printed on every fast checkout, but stubs and tickets only once the
    // whole payment is complete, which a split tender may not yet be.
    receiptSender.autoPrintValidatedReceipt(receipt);
    if (payment.isComplete()) {
      // Order and display name are read before resetTransactionBeforeReceiptScreen runs below.
      printingDispatcher.printStubAndTicket(transaction.getOrder(),
          transaction.getDisplayNameOrDefault());
    }
    postReceiptOperations.resetTransactionBeforeReceiptScreen();
    if (customerManagementSettings.isAddCustomerToSaleEnabled()) {
      // Attaching the customer contact is queued on the payment itself, after the transaction is
      // reset.
      payment.enqueueAttachContactTask();
    }
  }

  private boolean shouldUseZeroTender(Money tenderedAmount) {
    // With the setting off this returns false and never throws.
    if (!settings.getPaymentSettings().canUseZeroAmountTender()) {
      return false;
    } else if (MoneyMath.isPositive(transaction.getRoundedRemainingAmountDue())) {
      return false;
    } else if (MoneyMath.isPositive(tenderedAmount)) {
      // Nothing is due but cash was handed over, e.g. 0.00 due with 5.00 tendered, so there is no
      // tender that could return change.
      throw new IllegalStateException("Cannot get change if cart amount is $0");
    } else {
      // Reached only with the setting on, nothing due and nothing positive tendered, e.g. 0.00 due
      // with 0.00 tendered.
      return true;
    }
  }

  /**
   * Checks whether any captured tender is cash, or an other tender that opens the cash drawer.
   */
  private boolean cancelPaymentShouldOpenCashDrawers() {
    // Returns on the first matching tender; with no captured tenders the result is false.
    for (BaseTender tender : transaction.requireBillPayment().getCapturedTenders()) {
      Tender.Type type = tender.getTenderType();
      if (type == Tender.Type.CASH) {
        return true;
      } else if (type == Tender.Type.OTHER
          && Boolean.TRUE.equals(((OtherTender) tender).getOtherTenderType().tender_opens_cash_drawer)) {
        return true;
      }
    }
    return false;
  }
}
