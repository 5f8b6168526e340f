/*
 * Reacts to EMV card insert and remove events by changing the current Transaction and tender. On
 * insert it forgets any remembered card and stops on an empty transaction. It also stops on an
 * out-of-range amount, after showing a toast. Otherwise it hides the keyboard and starts the
 * single-tender dip flow. On removal, when the reader needs the card present, it cancels a bill
 * whose smart card tender is in flight without capture args. Failing that, it clears a smart card
 * tender not yet started on the reader. Both cases show the same card-removed warning.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;

import javax.inject.Inject;

/**
 * Default implementation of EmvCardInsertRemoveProcessor.
 */
@Deprecated
public class DefaultEmvCardInsertRemoveProcessor implements EmvCardInsertRemoveProcessor {
  private final Transaction transaction;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final BadKeyboardHider badKeyboardHiderIsBad;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final TenderInEdit tenderInEdit;
  private final PaymentHudToaster hudToaster;

  @Inject public DefaultEmvCardInsertRemoveProcessor(Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      BadKeyboardHider badKeyboardHiderIsBad, SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderInEdit tenderInEdit, PaymentHudToaster hudToaster) {
    this.transaction = transaction;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.badKeyboardHiderIsBad = badKeyboardHiderIsBad;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.tenderInEdit = tenderInEdit;
    this.hudToaster = hudToaster;
  }

  @Override
  public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // The card is cleared before the empty check, so a remembered card is dropped even when no
    // payment flow follows.
    if (transaction.hasCard()) {
      // Clear remembered card
      transaction.setCard(null);
    }

    if (transaction.isEmpty()) {
      return;
    }

    // An amount outside the allowed range only gets a toast and never reaches the smart payment
    // navigation below.
    if (!transaction.paymentIsWithinRange()) {
      hudToaster.toastPaymentOutOfRange(transaction);
      return;
    }

    badKeyboardHiderIsBad.hideSoftKeyboard();
    // The result is computed and handed straight to navigation; which screen is shown is decided
    // inside SmartPaymentFlowStarter.
    SmartPaymentResult singleTenderDipWithoutChargeButtonResult =
        smartPaymentFlowStarter.getSingleTenderDipWithoutChargeButtonResult();
    smartPaymentFlowStarter.navigateForSmartPaymentResult(singleTenderDipWithoutChargeButtonResult);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    // All four conditions must hold: the reader requires card presence, a bill payment exists, a
    // smart card tender on it is in flight, and that tender has no capture args. Short-circuit &&
    // means requireBillPayment runs only after hasBillPayment is true.
    if (cardReaderInfo.isCardPresenceRequired()
        && transaction.hasBillPayment() && transaction.requireBillPayment().hasSmartCardTenderInFlight() && !(
        transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs())) {
      // The user has dropped the card in the middle of the payment. Cancel the payment and tell them what happened.
      transaction.dropPaymentOrTender(false,
          CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
          "DefaultEmvCardInsertRemoveProcessor#processEmvCardRemoved");
      ReaderWarningParameters params = new ReaderWarningParameters.Builder() //
          .warningType(ReaderWarningType.GENERIC_ERROR) //
          .titleId(R.string.emv_card_removed_title) //
          .messageId(R.string.emv_card_removed_msg)
          .build();
      ReaderIssueScreenRequest request = new ReaderIssueScreenRequest.ShowWarningScreen(params);
      readerIssueScreenRequestSink.requestReaderIssueScreen(request);
      // Returning here keeps the tender branch below from also running and showing a second
      // warning.
      return;
    }
    // Remove a smart card tender that has not started on the reader, and show the removed warning.
    if (tenderInEdit.isSmartCardTender() && !tenderInEdit.requireSmartCardTender()
        .hasStartedPaymentOnReader()) {
      // This is reached only when the first branch did not apply, and requireSmartCardTender runs
      // only after isSmartCardTender is true. A tender that has already started on the reader is
      // left alone, and no warning is shown for it.
      tenderInEdit.clearSmartCardTender();
      ReaderWarningParameters params = new ReaderWarningParameters.Builder() //
          .warningType(ReaderWarningType.GENERIC_ERROR) //
          .titleId(R.string.emv_card_removed_title) //
          .messageId(R.string.emv_card_removed_msg)
          .build();
      ReaderIssueScreenRequest request = new ReaderIssueScreenRequest.ShowWarningScreen(params);
      readerIssueScreenRequestSink.requestReaderIssueScreen(request);
    }
  }
}
