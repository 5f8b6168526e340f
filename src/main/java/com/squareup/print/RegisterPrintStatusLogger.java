/*
 * Turns print spooler job events into printer analytics calls. Every enqueued job is logged. An
 * attempted job is logged as failed unless its latest attempt succeeded, and then the payload's
 * concrete type picks the success event: receipts by receipt type, tickets by their void flag, and
 * stubs alone. A successful job with any other payload type logs nothing.
 */
package com.squareup.print;

import com.squareup.cdx.analytics.PrinterAnalyticsLogger;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketPayload;
import com.squareup.printers.PrintAttempt;

import javax.inject.Inject;

public class RegisterPrintStatusLogger implements PrintSpooler.PrintJobStatusListener {
  private final PrinterAnalyticsLogger printerAnalyticsLogger;

  @Inject
  public RegisterPrintStatusLogger(PrinterAnalyticsLogger printerAnalyticsLogger) {
    this.printerAnalyticsLogger = printerAnalyticsLogger;
  }

  @Override public void onPrintJobEnqueued(PrintJob job) {
    printerAnalyticsLogger.logPrintJobEnqueued(job.getAnalytics());
  }

  @Override public void onPrintJobAttempted(PrintJob job) {
    // Only the most recent attempt is checked, and any result other than SUCCESS is reported as a
    // failure.
    if (job.getLatestPrintAttempt().result == PrintAttempt.Result.SUCCESS) {
      logSuccessfulAttempt(job);
    } else {
      printerAnalyticsLogger.logPrintFailed(job.getAnalytics());
    }
  }

  private void logSuccessfulAttempt(PrintJob job) {
    PrintablePayload payload = job.getPayload();
    if (payload instanceof ReceiptPayload) {
      ReceiptPayload.ReceiptType receiptType = ((ReceiptPayload) payload).getReceiptType();
      switch (receiptType) {
        case ITEMIZED_RECEIPT:
          printerAnalyticsLogger.logReceiptPrinted(job.getAnalytics());
          break;
        case AUTH_SLIP:
          printerAnalyticsLogger.logAuthSlipPrinted(job.getAnalytics());
          break;
        case AUTH_SLIP_COPY:
          printerAnalyticsLogger.logAuthSlipCopyPrinted(job.getAnalytics());
          break;
        // A receipt type other than the three cases above throws, so a new ReceiptType value needs
        // its own case here.
        default:
          throw new IllegalStateException("Unexpected receiptType: " + receiptType);
      }
    } else if (payload instanceof TicketPayload) {
      TicketPayload ticketPayload = (TicketPayload) payload;
      if (ticketPayload.isVoidTicket()) {
        printerAnalyticsLogger.logVoidTicketPrinted(job.getAnalytics());
      } else {
        printerAnalyticsLogger.logTicketPrinted(job.getAnalytics());
      }
    } else if (payload instanceof StubPayload) {
      printerAnalyticsLogger.logTicketStubPrinted(job.getAnalytics());
    }
  }
}
