/*
 * Starts an EMV card payment on the active card reader and prepares the smart card tender it
 * charges. For a non-contactless payment with no bill payment yet, setUpEmvPayment starts a
 * single-tender bill payment and puts a smart card tender for the remaining amount into edit.
 * startPaymentOnActiveReader then reads that tender through requireSmartCardTender, records the
 * start for tracking, logging and counting, and tells the reader to charge amount plus tip. Both
 * methods work on the shared Transaction and TenderInEdit state.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.money.MoneyMath;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import javax.inject.Inject;

/** The default implementation of {@link EmvPaymentStarter}. */
public class RealEmvPaymentStarter implements EmvPaymentStarter {

  private final ReaderSessionTracker readerSessionTracker;
  private final ReaderEventLogger readerEventLogger;
  private final PaymentCounter paymentCounter;
  private final Clock clock;
  private final TenderInEdit tenderInEdit;
  private final ActiveCardReader activeCardReader;
  private final Transaction transaction;
  private final TenderFactory tenderFactory;
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final Features features;
  private final OfflineModeMonitor offlineModeMonitor;

  @Inject public RealEmvPaymentStarter(
      ReaderSessionTracker readerSessionTracker,
      ReaderEventLogger readerEventLogger,
      PaymentCounter paymentCounter,
      Clock clock,
      TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader,
      Transaction transaction,
      TenderFactory tenderFactory,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      Features features,
      OfflineModeMonitor offlineModeMonitor) {
    this.readerSessionTracker = readerSessionTracker;
    this.readerEventLogger = readerEventLogger;
    this.paymentCounter = paymentCounter;
    this.clock = clock;
    this.tenderInEdit = tenderInEdit;
    this.activeCardReader = activeCardReader;
    this.transaction = transaction;
    this.tenderFactory = tenderFactory;
    this.nameFetchInfo = nameFetchInfo;
    this.features = features;
    this.offlineModeMonitor = offlineModeMonitor;
  }

  @Override
  public void startPaymentOnActiveReader() {
    // Fails before any tracking, logging or counting, so no start event is recorded when there is
    // no active reader.
    if (!activeCardReader.hasActiveCardReader()) {
      throw new IllegalStateException("Tried to start payment without an active card reader");
    }
    // Marks the dip payment as started before anything is sent to the reader.
    nameFetchInfo.setDipPaymentStarted();

    CardReader cardReader = activeCardReader.getActiveCardReader();
    // Tracks the session, logs a starting event with empty timings and the transaction's tender id
    // pair, then bumps the payment counter, all keyed to this reader.
    readerSessionTracker.onEmvPaymentStarted(cardReader.getId());
    readerEventLogger.logPaymentEvent(
        cardReader.getCardReaderInfo(),
        ReaderEventName.PAYMENT_STARTING_PAYMENT_ON_READER,
        PaymentTimings.EMPTY,
        transaction.getTenderIdPair());
    paymentCounter.onPaymentStarted(cardReader.getId());

    SmartCardTenderBuilder smartTender = tenderInEdit.requireSmartCardTender();
    // The reader is charged amount plus tip. For example, an amount of 1000 with a tip of 150
    // sends 1150.
    Money totalAmount = MoneyMath.sumNullSafe(smartTender.getAmount(), smartTender.getTip());
    // When offline mode with EMV support is on, the reader runs a store-and-forward payment
    // instead of a normal one. Both calls get the same total and the current clock time.
    if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
      cardReader.startStoreAndForwardPayment(
          totalAmount.amount, clock.getCurrentTimeMillis());
    } else {
      cardReader.startPayment(totalAmount.amount, clock.getCurrentTimeMillis());
    }
    // Runs only after the reader call returns, so a reader call that throws leaves the tender
    // unmarked.
    tenderInEdit.requireSmartCardTender().paymentStartedOnReader();
  }

  /**
   * Ensure that a smartCardTender has been added to our transaction if necessary.
   * Contactless doesn't need a tender early.
   */
  @Override
  public void setUpEmvPayment(boolean isContactless) {
    // Contactless payments leave the transaction and the tender in edit untouched here.
    if (isContactless) {
      return; // Contactless doesn't create a smart card tender here
    }

    // Acts only when no payment exists yet. Calling again after setup starts no second bill
    // payment and does not replace the tender in edit.
    if (transaction.getPayment() == null) {
      BillPayment billPayment = transaction.startSingleTenderBillPayment();
      SmartCardTenderBuilder smartCardTenderBuilder = tenderFactory.createSmartCard();
      // The tender is sized to what the newly started bill payment still owes, as returned by
      // getRemainingAmountDue.
      smartCardTenderBuilder.setAmount(billPayment.getRemainingAmountDue());
      tenderInEdit.editTender(smartCardTenderBuilder);
    }
  }

}
