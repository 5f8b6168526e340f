package com.squareup.print;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored print jobs: those waiting to print, in order per printer, and those that failed and
 * wait for the merchant to retry or drop them.
 */
public interface PrintJobQueue {
  /** The priority a printer's queue starts from; each new job takes the highest so far plus one. */
  long MIN_JOB_PRIORITY = 0;

  /** Where a stored job stands: waiting to print, or failed and waiting for the merchant. */
  enum JobState {
    ENQUEUED,
    FAILED
  }

  void enqueueNewJob(PrintJob newJob);

  /** The oldest waiting job of each printer, by the printer's target id. */
  Map<String, PrintJob> retrieveHeadPrintJobPerPrintTarget();

  List<PrintJob> retrieveAllActivePrintJobs();

  /** The failed jobs by their id, oldest first. */
  LinkedHashMap<String, PrintJob> retrieveAllFailedPrintJobs();

  void removeSuccessfulJob(String printJobUuid);

  void removeFailedJobs(Collection<PrintJob> printJobs, String reason);

  void reenqueueFailedJob(PrintJob reenqueueJob);

  void updateJobAsFailed(PrintJob updatedJob);

  void removeAllJobs();

  void close();
}
