/*
 * A subclass of the shared payment input handler that changes one decision: where to go when a
 * chip payment is to start. The constructor passes every collaborator through to
 * PaymentInputHandler and keeps the EMV runner and the transaction for itself. Only
 * navigateForEmvPayment is overridden, so all other inputs keep the superclass's handling.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.Transaction;
import com.squareup.swipe.SwipeValidator;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import javax.inject.Inject;

/**
 * The payment input handler of the screens of an EMV scope. A chip card inserted while the bill
 * payment of the scope is under way is authorized again by the scope's runner, in place of
 * starting a new card payment.
 */
public class EmvPaymentInputHandler extends PaymentInputHandler {
  private final EmvScope.Runner emvRunner;
  private final Transaction transaction;

  @Inject public EmvPaymentInputHandler(NfcProcessor nfcProcessor, MainThread mainThread,
      SwipeBusWhenVisible badBus, EmvDipScreenHandler emvDipScreenHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvScope.Runner emvRunner,
      ReaderHudManager readerHudManager, DippedCardTracker dippedCardTracker,
      CardReaderHubUtils cardReaderHubUtils, Transaction transaction, TenderStarter tenderStarter,
      ReaderIssueScreenRequestSink readerIssueSink, ReaderIssueNavigator readerIssueNavigator,
      SwipeValidator swipeValidator, GiftCards giftCards) {
    super(nfcProcessor, mainThread, badBus, emvDipScreenHandler, smartPaymentFlowStarter,
        readerHudManager, dippedCardTracker, cardReaderHubUtils, transaction, tenderStarter,
        readerIssueSink, readerIssueNavigator, swipeValidator, giftCards);
    this.emvRunner = emvRunner;
    // This is the same Transaction instance that is handed to super.
    this.transaction = transaction;
  }

  /**
   * The choice is made on each call, so it follows the transaction's state at the moment the card
   * arrives.
   */
  @Override public void navigateForEmvPayment(CardReaderInfo cardReaderInfo) {
    if (transaction.hasBillPayment()) {
      // The reader info is not passed on in this branch.
      emvRunner.reauthorize();
    } else {
      // With no bill payment yet, the default navigation starts the card payment as it does
      // outside this scope.
      super.navigateForEmvPayment(cardReaderInfo);
    }
  }
}
