package com.squareup.print;

import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrintTarget;
import io.reactivex.Observable;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Queues print jobs for the printers and sends them, keeping the jobs that failed so they can be
 * printed again or purged.
 */
public interface PrintSpooler {
  /** Tells when jobs are queued and when a print was attempted. */
  interface PrintJobStatusListener {
    void onPrintJobEnqueued(PrintJob job);

    void onPrintJobAttempted(PrintJob job);
  }

  /** Tells when a printer starts or stops printing. */
  interface PrinterActivityListener {
    void onPrinterActive(HardwarePrinter hardwarePrinter, boolean active);
  }

  /** Sends the jobs waiting for printers that are reachable now. */
  void checkQueues();

  void enqueueDumpQueueToLog();

  void addPrintJobStatusListener(PrintJobStatusListener statusListener);

  void removePrintJobStatusListener(PrintJobStatusListener statusListener);

  void enqueueForReprint(PrintJob printJob);

  void addPrinterActivityListener(PrinterActivityListener activityListeners);

  void removePrinterActivityListener(PrinterActivityListener activityListeners);

  /** The failed jobs, by job id. */
  void getFailedPrintJobs(PrintCallback<LinkedHashMap<String, PrintJob>> callback);

  void purgeFailedJobs(Collection<PrintJob> printJobsToPurge, String reason);

  /** Opens the cash drawers of these printers ahead of other jobs. */
  void enqueuePriorityOpenCashDrawersFor(Iterable<HardwarePrinter> hardwarePrinters);

  void enqueueForTestPrint(HardwarePrinter hardwarePrinter, PrintablePayload printablePayload,
      String title, String sourceIdentifier);

  void enqueueForPrint(PrintTarget target, PrintablePayload printablePayload, String title,
      String sourceIdentifier);

  /** Each job after a print attempt, with its latest attempt. */
  Observable<PrintJob> attemptedPrintJobs();
}
