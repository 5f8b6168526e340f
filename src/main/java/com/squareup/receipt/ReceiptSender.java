/*
 * Declares the receipt operations: automatic and manual printing, email and SMS sending, and
 * recording a declined receipt. Several come in pairs, a void method and an onMaybe form returning
 * Observable<Boolean>, along with overloads that take explicit printer stations.
 */
package com.squareup.receipt;

import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.PrinterStation;
import com.squareup.print.payload.ReceiptPayload;

import io.reactivex.Observable;

import java.util.Collection;

/** Prints, emails or texts a payment's receipt, or records that the buyer declined it. */
public interface ReceiptSender {
  void autoPrintValidatedReceipt(PaymentReceipt originalReceipt);

  /**
   * Unlike autoPrintValidatedReceipt, returns an Observable<Boolean> for the caller to subscribe
   * to.
   */
  Observable<Boolean> onMaybeAutoPrintReceipt(PaymentReceipt originalReceipt);

  /**
   * Takes the tender and the printer stations explicitly, where the validated variant takes only
   * the receipt.
   */
  void autoPrintReceipt(PaymentReceipt receipt, BaseTender baseTender,
      Collection<PrinterStation> printerStations);

  void printValidatedReceipt(PaymentReceipt originalReceipt, ReceiptPayload.RenderType renderType);

  Observable<Boolean> onMaybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType);

  /**
   * Same as the overload above, but with the printer stations to use given explicitly.
   */
  Observable<Boolean> onMaybePrintReceipt(PaymentReceipt originalReceipt,
      ReceiptPayload.RenderType renderType, Collection<PrinterStation> printerStations);

  /**
   * Reports a boolean result for the given address, while sendEmailReceiptToDefault takes no
   * address and returns nothing.
   */
  boolean trySendEmailReceipt(PaymentReceipt receipt, String email);

  void sendEmailReceiptToDefault(PaymentReceipt receipt);

  boolean trySendSmsReceipt(PaymentReceipt receipt, String smsText);

  void sendSmsReceiptToDefault(PaymentReceipt receipt);

  void receiptDeclined(PaymentReceipt receipt);

  boolean isItemizedReceiptsEnabled();
}
