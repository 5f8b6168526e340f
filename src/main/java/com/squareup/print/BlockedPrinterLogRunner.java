/*
 * Starts a one-minute timer on the main thread for each started job and cancels it when the job
 * finishes. If the timer fires first, it logs a printer-blocked error for that job's target. The
 * timers are kept in a map by job id, so finishing a job can find and cancel its timer.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.printers.HardwarePrinter;
import com.squareup.thread.executor.MainThread;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

/**
 * Logs a printer as blocked when a job it started hasn't finished within
 * {@link #BLOCKED_AFTER_MS} (the project's own limit). Called on the main thread.
 */
public class BlockedPrinterLogRunner {
  static final long BLOCKED_AFTER_MS = 60_000L;

  private final MainThread mainThread;
  private final Analytics analytics;
  private final Map<String, Runnable> pendingByJobId = new HashMap<>();

  @Inject public BlockedPrinterLogRunner(MainThread mainThread, Analytics analytics) {
    this.mainThread = mainThread;
    this.analytics = analytics;
  }

  public void onJobStarted(PrintJob job) {
    // Cancels any timer already pending for this job id first. A job started twice then gets one
    // fresh window instead of two blocked logs.
    onJobFinished(job);
    String jobId = job.getJobId();
    String targetId = job.getTargetId();
    Runnable logBlocked = () -> {
      // The timer removes its own entry before logging. A later onJobFinished then finds nothing
      // to cancel.
      pendingByJobId.remove(jobId);
      analytics.logEvent(new PrinterEvent(EventStream.Name.ERROR,
          RegisterActionName.PRINTER_BLOCKED.value, (HardwarePrinter.HardwareInfo) null,
          "Job not finished after " + BLOCKED_AFTER_MS + " ms", null, null, targetId, jobId));
    };
    pendingByJobId.put(jobId, logBlocked);
    mainThread.executeDelayed(logBlocked, BLOCKED_AFTER_MS);
  }

  public void onJobFinished(PrintJob job) {
    // An unknown or already logged job id gives null here, and nothing is cancelled.
    Runnable pending = pendingByJobId.remove(job.getJobId());
    if (pending != null) {
      mainThread.cancel(pending);
    }
  }
}
