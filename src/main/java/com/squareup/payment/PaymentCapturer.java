/*
 * Runs the capture sequence for the current transaction. It fills in a default ticket name when
 * needed, syncs the payment's ticket name, and saves the grand total for buyer disconnects. It
 * then captures the payment, and on success stops auto-capture and sets the completed-capture
 * preference. Last, it logs a receipt accuracy event.
 */
package com.squareup.payment;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.print.PrinterStations;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.queue.QueuePreferencesModule;
import com.squareup.util.Strings;

import java.security.InvalidKeyException;

import javax.inject.Inject;

public class PaymentCapturer {
  private final Transaction transaction;
  private final PrinterStations printerStations;
  private final AutoCaptureControl autoCaptureControl;
  private final TicketAutoIdentifiers ticketAutoIdentifiers;
  private final Preference<Boolean> completedCapture;
  private final PaymentAccuracyLogger paymentAccuracyLogger;

  @Inject PaymentCapturer(
      Transaction transaction,
      PrinterStations printerStations,
      AutoCaptureControl autoCaptureControl,
      TicketAutoIdentifiers ticketAutoIdentifiers,
      @QueuePreferencesModule.CompletedCapture Preference<Boolean> completedCapture,
      PaymentAccuracyLogger paymentAccuracyLogger) {
    this.transaction = transaction;
    this.printerStations = printerStations;
    this.autoCaptureControl = autoCaptureControl;
    this.ticketAutoIdentifiers = ticketAutoIdentifiers;
    this.completedCapture = completedCapture;
    this.paymentAccuracyLogger = paymentAccuracyLogger;
  }

  public void capture(boolean userInitiated) throws InvalidKeyException {
    // With auto-numbering on and no display name, the pending identifier request is cancelled and
    // the default order name is used in its place.
    if (Strings.isBlank(transaction.getDisplayName()) && printerStations
        .isTicketAutoNumberingEnabled()) {
      ticketAutoIdentifiers.cancelTicketIdentifierRequest();
      transaction.setOrderTicketName(transaction.getDefaultOrderName());
    }

    // Runs after the name is settled and before capture, so the payment carries the final ticket
    // name.
    transaction.ensurePaymentOrderTicketNameUpToDate();

    transaction.saveGrandTotalToDisplayOnBuyerDisconnect();

    Payment payment = transaction.requirePayment();
    // Auto-capture is stopped and the preference set only when capture returns true.
    if (payment.capture(userInitiated)) {
      autoCaptureControl.stop();
      completedCapture.set(true);
    }
    // Logged whatever capture returned; an InvalidKeyException from capture skips this line.
    paymentAccuracyLogger.logReceiptAccuracyEvent(payment);
  }
}
