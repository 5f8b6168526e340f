/*
 * Contract the buyer flow consults about receipts: yes-or-no questions about skipping the screen
 * and about separated printouts, printing calls that report through an Observable of Boolean, and
 * the input that separated printouts start with for a receipt choice.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.checkoutflow.receipt.ReceiptResult;
import com.squareup.payment.PaymentReceipt;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput;

import io.reactivex.Observable;

/** The buyer flow's receipt decisions: skipping the screen, printing, separated printouts. */
public interface BuyerFlowReceiptManager {
  /**
   * The caller passes whether some buyer-facing screen was already shown, which the answer may
   * depend on.
   */
  boolean shouldSkipReceiptScreen(boolean isAnyBuyerFacingScreenShown);

  boolean shouldReceiptScreenSkipSelection();

  Observable<Boolean> maybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType);

  Observable<Boolean> maybeAutoPrintReceipt(PaymentReceipt originalReceipt);

  void printOrderStubAndTicket();

  boolean willSeparatedPrintoutsLaunchWithPaperReceipt();

  boolean willSeparatedPrintoutsLaunchWithNoPaperReceipt();

  boolean willSeparatedPrintoutsLaunchForReceiptSelection(
      ReceiptResult.ReceiptSelectionType selection);

  SeparatedPrintoutsInput getSeparatedPrintoutsStartArgsForReceiptSelection(
      ReceiptResult.ReceiptSelectionType selection, String uniqueKey);
}
