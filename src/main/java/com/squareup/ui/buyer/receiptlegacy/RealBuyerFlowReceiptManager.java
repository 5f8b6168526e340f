/*
 * Decides whether the buyer receipt screen is shown and whether its selection step is skipped,
 * prints itemized and auto-printed receipts, prints order stubs and tickets, and builds start
 * arguments for the separated-printouts flow. The receipt-screen and receipt-printing decisions
 * ask HasSeparatedPrintouts afresh on every call. The SEPARATED_PRINTOUTS feature flag, by
 * contrast, is read once in the constructor and affects only stub and ticket printing. Both print
 * methods wait for ReceiptValidator to supply a receipt with its number before dispatching, so the
 * actual printing happens inside the returned Observable's emission.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.checkoutflow.receipt.ReceiptResult;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.receipt.ReceiptSender;
import com.squareup.receipt.ReceiptValidator;
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput;
import com.squareup.separatedprintouts.print.PaperReceiptType;
import com.squareup.settings.server.Features;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RealBuyerFlowReceiptManager implements BuyerFlowReceiptManager {

  /**
   * Captured once at construction, so later changes to the feature flag are not seen by this
   * instance. It is read only by printOrderStubAndTicket.
   */
  private final boolean separatedPrintoutsEnabled;
  private final Transaction transaction;
  private final PaperSignatureSettings paperSignatureSettings;
  private final OrderPrintingDispatcher printingDispatcher;
  private final ReceiptSender receiptSender;
  private final ReceiptValidator receiptValidator;
  private final PrinterStations printerStations;
  private final HasSeparatedPrintouts hasSeparatedPrintouts;

  @Inject
  public RealBuyerFlowReceiptManager(Features features,
      Transaction transaction,
      PaperSignatureSettings paperSignatureSettings,
      OrderPrintingDispatcher printingDispatcher,
      ReceiptSender receiptSender,
      ReceiptValidator receiptValidator,
      PrinterStations printerStations,
      HasSeparatedPrintouts hasSeparatedPrintouts
  ) {
    this.separatedPrintoutsEnabled = features.isEnabled(Features.Feature.SEPARATED_PRINTOUTS);
    this.transaction = transaction;
    this.paperSignatureSettings = paperSignatureSettings;
    this.printingDispatcher = printingDispatcher;
    this.receiptSender = receiptSender;
    this.receiptValidator = receiptValidator;
    this.printerStations = printerStations;
    this.hasSeparatedPrintouts = hasSeparatedPrintouts;
  }

  /**
   * The receipt screen is never skipped while separated printouts would launch with a paper
   * receipt. Otherwise it is skipped when a receipt must be printed for signing, or when no
   * buyer-facing screen was shown and the transaction asks to skip. Example: with the screen
   * already shown and no signature receipt, this returns false whatever
   * transaction.shouldSkipReceipt() says.
   */
  @Override
  public boolean shouldSkipReceiptScreen(boolean isAnyBuyerFacingScreenShown) {
    if (willSeparatedPrintoutsLaunchWithPaperReceipt()) {
      return false;
    }
    return
        paperSignatureSettings.shouldPrintReceiptToSign() || (!isAnyBuyerFacingScreenShown
            && transaction.shouldSkipReceipt());
  }

  @Override
  public boolean shouldReceiptScreenSkipSelection() {
    // The separated printouts flow depends on the receipt selection, so the selection is never skipped
    // while it would launch with a paper receipt.
    if (willSeparatedPrintoutsLaunchWithPaperReceipt()) {
      return false;
    }
    // Outside the separated-printouts case, the transaction alone decides.
    return transaction.shouldSkipReceipt();
  }

  /**
   * The station choice and the print both run inside map, so they happen when the validated
   * receipt is emitted, not when this method is called. Each emission prints once and emits true.
   */
  @Override
  public Observable<Boolean> maybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType) {
    return receiptValidator.waitForReceiptNumber(originalReceipt).map(receipt -> {
      // When separated printouts will launch with a paper receipt, only external receipt stations
      // are used; otherwise every enabled receipt station is used.
      List<PrinterStation> receiptPrinterStations =
          willSeparatedPrintoutsLaunchWithPaperReceipt() ? printerStations.getEnabledExternalStationsFor(
              PrinterStation.Role.RECEIPTS) : printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS);
      printingDispatcher.printItemizedReceipt(
          receipt,
          PaymentReceiptPayloadFactory.getTenderForPrinting(receipt),
          renderType,
          receiptPrinterStations);
      return true;
    });
  }

  /**
   * Receipts that cannot be auto-printed short-circuit to an Observable that emits false at once,
   * without waiting for a receipt number.
   */
  @Override
  public Observable<Boolean> maybeAutoPrintReceipt(PaymentReceipt originalReceipt) {
    if (!originalReceipt.canAutoPrintReceipt()) {
      return Observable.just(false);
    }

    return receiptValidator.waitForReceiptNumber(originalReceipt).map(receipt -> {
      // The tender is resolved from the validated receipt rather than from originalReceipt, so it
      // reflects the receipt that carries its number.
      BaseTender baseTender = PaymentReceiptPayloadFactory.getTenderForPrinting(receipt);
      List<PrinterStation> receiptPrinterStations =
          willSeparatedPrintoutsLaunchWithPaperReceipt() ? printerStations.getEnabledExternalStationsFor(
              PrinterStation.Role.RECEIPTS) : printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS);
      receiptSender.autoPrintReceipt(receipt, baseTender, receiptPrinterStations);
      return true;
    });
  }

  /**
   * Uses the feature flag captured at construction, not HasSeparatedPrintouts, to choose
   * external-only printing for the order stub and ticket.
   */
  @Override
  public void printOrderStubAndTicket() {
    if (separatedPrintoutsEnabled) {
      printingDispatcher.printStubAndTicketExternalOnly(
          transaction.getOrder(),
          transaction.getDisplayNameOrDefault()
      );
    } else {
      printingDispatcher.printStubAndTicket(
          transaction.getOrder(),
          transaction.getDisplayNameOrDefault()
      );
    }
  }

  @Override
  public boolean willSeparatedPrintoutsLaunchWithPaperReceipt() {
    return hasSeparatedPrintouts.hasPrintoutsWithPaperReceipt();
  }

  @Override public boolean willSeparatedPrintoutsLaunchWithNoPaperReceipt() {
    return hasSeparatedPrintouts.hasPrintoutsWithNoPaperReceipt();
  }

  /**
   * PAPER and FORMAL_PAPER use the paper-receipt check. Every other selection, including null
   * because the comparisons are plain !=, uses the no-paper-receipt check.
   */
  @Override
  public boolean willSeparatedPrintoutsLaunchForReceiptSelection(
      ReceiptResult.ReceiptSelectionType selection) {
    if (selection != ReceiptResult.ReceiptSelectionType.PAPER
        && selection != ReceiptResult.ReceiptSelectionType.FORMAL_PAPER) {
      return willSeparatedPrintoutsLaunchWithNoPaperReceipt();
    }
    return willSeparatedPrintoutsLaunchWithPaperReceipt();
  }

  /**
   * The order display name is read from the last payment's receipt before the switch. A null
   * selection makes the switch throw NullPointerException. Example: FORMAL_PAPER produces a
   * paper-receipt input of type FORMAL, while any selection other than PAPER or FORMAL_PAPER
   * produces a no-paper input. uniqueKey is passed through unchanged in every case.
   */
  @Override
  public SeparatedPrintoutsInput getSeparatedPrintoutsStartArgsForReceiptSelection(
      ReceiptResult.ReceiptSelectionType selection, String uniqueKey) {
    String orderDisplayName = transaction.requireReceiptForLastPayment().getOrderDisplayName();
    switch (selection) {
      case PAPER:
        return SeparatedPrintoutsInput.withPaperReceipt(orderDisplayName, uniqueKey, PaperReceiptType.NORMAL);
      case FORMAL_PAPER:
        return SeparatedPrintoutsInput.withPaperReceipt(orderDisplayName, uniqueKey, PaperReceiptType.FORMAL);
      default:
        return SeparatedPrintoutsInput.noPaperReceipt(orderDisplayName, uniqueKey);
    }
  }
}
