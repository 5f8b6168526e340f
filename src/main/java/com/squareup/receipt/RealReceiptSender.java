/*
 * Routes a finished payment's receipt to printers, email or SMS, and records email, SMS and
 * declined choices through ReceiptAnalytics. Print paths first go through
 * ReceiptValidator.waitForReceiptNumber, either with a callback or as an Observable, and only then
 * hand the receipt and its tender to OrderPrintingDispatcher, by default on the stations enabled
 * for the RECEIPTS role. autoPrintReceipt picks between auth slips and an itemized receipt from
 * the paper-signature settings and the tender. Email and SMS sends check the address or number
 * before logging and delivering, so rejected input leaves no analytics event.
 */
package com.squareup.receipt;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.text.Emails;
import com.squareup.text.PhoneNumberHelper;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import static com.squareup.receipt.ReceiptAnalytics.DEFAULT;
import static com.squareup.receipt.ReceiptAnalytics.SEND;
import static com.squareup.receipt.ReceiptAnalytics.TYPED;

public class RealReceiptSender implements ReceiptSender {
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final ReceiptAnalytics analytics;
  private final PaperSignatureSettings paperSignatureSettings;
  private final PhoneNumberHelper phoneNumbers;
  private final ReceiptValidator receiptValidator;
  private final PrinterStations printerStations;

  @Inject
  public RealReceiptSender(
      OrderPrintingDispatcher orderPrintingDispatcher,
      ReceiptAnalytics analytics,
      PaperSignatureSettings paperSignatureSettings,
      PhoneNumberHelper phoneNumbers,
      ReceiptValidator receiptValidator,
      PrinterStations printerStations) {
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.analytics = analytics;
    this.paperSignatureSettings = paperSignatureSettings;
    this.phoneNumbers = phoneNumbers;
    this.receiptValidator = receiptValidator;
    this.printerStations = printerStations;
  }

  @Override
  public void autoPrintValidatedReceipt(PaymentReceipt originalReceipt) {
    // A receipt that can't auto-print returns here without waiting for a receipt number or
    // touching any printer.
    if (!originalReceipt.canAutoPrintReceipt()) {
      return;
    }

    receiptValidator.waitForReceiptNumber(originalReceipt, ReceiptPayload.RenderType.RECEIPT, (receipt, tender, renderType) -> {
      // Stations are looked up inside the callback, so the enabled set is read when the number is
      // ready, not when this method was called.
      autoPrintReceipt(receipt, tender, printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS));
    });
  }

  @Override
  public Observable<Boolean> onMaybeAutoPrintReceipt(PaymentReceipt originalReceipt) {
    // Emits false at once instead of an error, matching what the stream below emits on failure.
    if (!originalReceipt.canAutoPrintReceipt()) {
      return Observable.just(false);
    }

    return receiptValidator.waitForReceiptNumber(originalReceipt)
        .map(receipt -> {
          List<PrinterStation> stations =
              printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS);
          // The tender is taken from the receipt itself, while the callback path above receives it
          // from the validator.
          autoPrintReceipt(receipt, PaymentReceiptPayloadFactory.getTenderForPrinting(receipt), stations);
          return true;
        })
        .onErrorReturn(e -> false);
  }

  @Override
  public void autoPrintReceipt(
      PaymentReceipt receipt,
      BaseTender baseTender,
      Collection<PrinterStation> printerStations) {
    boolean signOnPrintedReceipt = paperSignatureSettings.isSignOnPrintedReceiptEnabled();
    boolean separateSigSlip = paperSignatureSettings.isPrintAdditionalAuthSlipEnabled();
    boolean tenderRequiresPrintedReceipt =
        PrintedReceiptSettings.INSTANCE.tenderRequiresPrintedReceipt(baseTender);

    // Auth slips print only when both are true; for example signing enabled with a tender that
    // doesn't require a printed receipt falls through to the itemized receipt.
    if (signOnPrintedReceipt && tenderRequiresPrintedReceipt) {
      // The third argument carries the separate-slip setting; when it is on, a second slip follows
      // with both trailing flags true, so that case makes two printAuthSlip calls to the same
      // stations.
      orderPrintingDispatcher.printAuthSlip(receipt, baseTender,
          separateSigSlip, false, printerStations);
      if (separateSigSlip) {
        orderPrintingDispatcher.printAuthSlip(receipt, baseTender, true, true, printerStations);
      }
    } else {
      // Without auth slips, the itemized receipt is the one that prints.
      orderPrintingDispatcher.autoPrintItemizedReceipt(receipt, baseTender, printerStations);
    }
  }

  @Override
  public void printValidatedReceipt(PaymentReceipt originalReceipt, ReceiptPayload.RenderType renderType) {
    // The render type passed in comes back as innerType in the callback, and that value is the one
    // sent to the printer.
    receiptValidator.waitForReceiptNumber(originalReceipt, renderType,
        (receipt, tender, innerType) -> {
          List<PrinterStation> stations =
              printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS);

          orderPrintingDispatcher.printItemizedReceipt(receipt, tender, innerType, stations);
        });
  }

  @Override
  public Observable<Boolean> onMaybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType) {
    // Delegates to the overload below with every station currently enabled for receipts.
    return onMaybePrintReceipt(originalReceipt, renderType,
        printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS));
  }

  @Override
  public Observable<Boolean> onMaybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType, Collection<PrinterStation> printerStations) {
    return receiptValidator.waitForReceiptNumber(originalReceipt)
        .map(receipt -> {
          orderPrintingDispatcher.printItemizedReceipt(
              receipt,
              PaymentReceiptPayloadFactory.getTenderForPrinting(receipt),
              renderType,
              printerStations);

          return true;
        })
        .onErrorReturn(e -> false);
  }

  @Override
  public boolean trySendEmailReceipt(PaymentReceipt receipt, String email) {
    // An invalid address returns false without logging or touching the receipt; a valid one is
    // logged before delivery.
    if (Emails.isValid(email)) {
      analytics.logEmail(SEND, TYPED);
      receipt.email(email);
      return true;
    }
    return false;
  }

  @Override
  public void sendEmailReceiptToDefault(PaymentReceipt receipt) {
    analytics.logEmail(SEND, DEFAULT);
    receipt.emailDefault();
  }

  @Override
  public boolean trySendSmsReceipt(PaymentReceipt receipt, String smsText) {
    // Same order as email: check, log, then send; a null or invalid number just returns false.
    if (isValidSmsNumber(smsText)) {
      analytics.logSms(SEND, TYPED);
      receipt.sms(smsText);
      return true;
    }
    return false;
  }

  @Override
  public void sendSmsReceiptToDefault(PaymentReceipt receipt) {
    analytics.logSms(SEND, DEFAULT);
    receipt.smsDefault();
  }

  @Override public void receiptDeclined(PaymentReceipt receipt) {
    receipt.decline();
    analytics.logNone();
  }

  @Override
  public boolean isItemizedReceiptsEnabled() {
    // True when at least one station is enabled for receipts; an empty list gives false.
    return !printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS).isEmpty();
  }

  private boolean isValidSmsNumber(String rawSmsText) {
    // The null check keeps null input from reaching the phone helper.
    return rawSmsText != null && phoneNumbers.isValid(rawSmsText);
  }
}
