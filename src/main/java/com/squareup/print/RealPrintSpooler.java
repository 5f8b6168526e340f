/*
 * Queues print jobs and cash-drawer open requests and drives each one to a hardware printer. Every
 * enqueue path hands work to the queue executor, which returns the head job for each target. The
 * result callback passes that map to doCheckQueues, which handles pending drawer openings first
 * and then tries each head job. attemptToPrint either records a routing failure at once or claims
 * the printer through the hardware executor. After each attempt, updateQueueAfterPrintAttempt
 * changes the queue, notifies listeners and calls checkQueues again, so the queue keeps draining.
 * The two HashSets are touched only from main-thread-confined code, which threadEnforcer checks.
 */
package com.squareup.print;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.cdx.analytics.PrinterAnalyticsLogger;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrintAttempt;
import com.squareup.printers.PrintTarget;
import com.squareup.printers.PrintTimingData;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import timber.log.Timber;

/**
 * The RealPrintSpooler is responsible for accepting print jobs and then attempting to print
 * those jobs in order they were received.
 *
 * External calls to the spooler must be on the main thread, queue work is done on the
 * PrintQueueExecutor, and print attempts are done on the HardwarePrinterExecutor.
 */
public class RealPrintSpooler implements PrintSpooler {
  private static final String UNKNOWN_SOURCE = "Unknown";
  private static final String TEST_JOB_TARGET_NAME = "TestTarget";
  /**
   * Copy-on-write, because notifyPrintJobEnqueued iterates it inside queue-executor work while add
   * and remove may run on another thread, and iteration sees a stable snapshot.
   */
  private final List<PrintJobStatusListener> statusListeners = new CopyOnWriteArrayList<>();
  /**
   * Every job is pushed here after its queue entry has been updated following an attempt;
   * subscribers see it through attemptedPrintJobs().
   */
  private final PublishRelay<PrintJob> attemptedPrintJobs = PublishRelay.create();
  /**
   * Iterated from inside the printer-executor task in performPrint, so the iteration locks the
   * list as synchronizedList requires.
   */
  private final List<PrinterActivityListener> printerActivityListeners =
      Collections.synchronizedList(new LinkedList<>());
  /**
   * Ids of printers with a pending drawer-open request. A HashSet collapses repeated requests for
   * the same printer into one. An id is removed once its open task completes, or when the printer
   * tracker no longer knows it.
   */
  final Set<String> hardwarePrintersToOpenCashDrawers = new HashSet<>();
  /**
   * Ids of jobs between the start of attemptToPrint and unlockPrintJob. A head job stays at the
   * front of its queue while its attempt runs, so a later checkQueues pass would otherwise start
   * it a second time.
   */
  final Set<String> inFlightPrintJobIds = new HashSet<>();

  private final PrintQueueExecutor queueExecutor;
  private final HardwarePrinterExecutor hardwarePrinterExecutor;
  private final PayloadRenderer printRenderer;
  private final PrintTargetRouter printTargetRouter;
  private final HardwarePrinterTrackerV2 hardwarePrinterTrackerForCashDrawers;
  private final PrinterAnalyticsLogger printerAnalyticsLogger;
  private final BlockedPrinterLogRunner blockedPrinterLogRunner;
  private final MainThread mainThread;
  private final Clock clock;
  private final ThreadEnforcer threadEnforcer;

  public RealPrintSpooler(
      PayloadRenderer printRenderer,
      PrintTargetRouter printTargetRouter,
      HardwarePrinterTrackerV2 hardwarePrinterTrackerForCashDrawers,
      PrintQueueExecutor queueExecutor,
      HardwarePrinterExecutor hardwarePrinterExecutor,
      PrinterAnalyticsLogger printerAnalyticsLogger,
      BlockedPrinterLogRunner blockedPrinterLogRunner,
      MainThread mainThread,
      Clock clock,
      @Main ThreadEnforcer threadEnforcer) {
    this.hardwarePrinterTrackerForCashDrawers = hardwarePrinterTrackerForCashDrawers;
    this.queueExecutor = queueExecutor;
    this.hardwarePrinterExecutor = hardwarePrinterExecutor;
    this.printRenderer = printRenderer;
    this.printTargetRouter = printTargetRouter;
    this.printerAnalyticsLogger = printerAnalyticsLogger;
    this.blockedPrinterLogRunner = blockedPrinterLogRunner;
    this.mainThread = mainThread;
    this.clock = clock;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void addPrintJobStatusListener(final PrintJobStatusListener statusListener) {
    statusListeners.add(statusListener);
  }

  @Override
  public void removePrintJobStatusListener(final PrintJobStatusListener statusListener) {
    statusListeners.remove(statusListener);
  }

  @Override public void addPrinterActivityListener(final PrinterActivityListener activityListeners) {
    printerActivityListeners.add(activityListeners);
  }

  @Override
  public void removePrinterActivityListener(final PrinterActivityListener activityListeners) {
    printerActivityListeners.remove(activityListeners);
  }

  @Override
  public void enqueuePriorityOpenCashDrawersFor(final Iterable<HardwarePrinter> hardwarePrinters) {
    // The drawer set is main-confined and checkQueues enforces the main thread, so the whole
    // update hops there.
    mainThread.execute(() -> {
      for (HardwarePrinter printer : hardwarePrinters) {
        hardwarePrintersToOpenCashDrawers.add(printer.getId());
      }
      // doCheckQueues handles drawer requests before any print job, which is what gives them
      // priority.
      checkQueues();
    });
  }

  @Override
  public void enqueueForPrint(final PrintTarget target, final PrintablePayload printablePayload,
      final String printJobAlias, String sourceIdentifier) {
    PrintJob job = new PrintJob(target, printablePayload, printJobAlias, false, sourceIdentifier);
    // Routing here only stamps hardware info on the job, and the job gets none if no printer
    // resolves; attemptToPrint routes again at attempt time.
    Pair<PrintTargetRouter.RouteResult, HardwarePrinter> result =
        printTargetRouter.retrieveHardwarePrinterFromTarget(target.getId(), false);
    HardwarePrinter hardwarePrinter = result.getSecond();
    if (hardwarePrinter != null) {
      job.setHardwareInfo(hardwarePrinter.getHardwareInfo());
    }
    // Timing is reset and then stamped, so every measurement starts from this enqueue. The reprint
    // path does the same for a reused job.
    job.resetPrintTimingData();
    job.getPrintTimingData().enqueuing(clock);
    // Runs on the queue executor: listeners hear of the job before it is added, and the
    // head-per-target map it returns goes to doCheckQueues.
    queueExecutor.execute(queue -> {
          Timber.tag("PrintSpooler")
              .d("[enqueueForPrint] Enqueuing job id %s to target %s.", job.getJobId(),
                  job.getTargetId());
          notifyPrintJobEnqueued(job);
          queue.enqueueNewJob(job);
          return queue.retrieveHeadPrintJobPerPrintTarget();
        }, result1 -> doCheckQueues(result1.get()));
  }

  @Override
  public void enqueueForTestPrint(final HardwarePrinter hardwarePrinter,
      final PrintablePayload printablePayload,
      final String printJobAlias, final String sourceIdentifier) {
    // The target id is the printer's own id, so the queue groups the test job under that printer
    // and the router resolves it directly.
    PrintTarget printTarget = new PrintTarget() {
      @Override
      public String getId() {
        return hardwarePrinter.getId();
      }

      @Override
      public String getName() {
        return TEST_JOB_TARGET_NAME;
      }
    };
    // The true flag marks a test print; attemptToPrint passes it to the router as forTestPrint.
    PrintJob job =
        new PrintJob(printTarget, printablePayload, printJobAlias, true, sourceIdentifier);
    job.setHardwareInfo(hardwarePrinter.getHardwareInfo());
    job.resetPrintTimingData();
    job.getPrintTimingData().enqueuing(clock);
    queueExecutor.execute(queue -> {
          Timber.tag("PrintSpooler")
              .d("[enqueueForTestPrint] Enqueuing job id %s to printer %s.", job.getJobId(),
                  job.getTargetId());
          notifyPrintJobEnqueued(job);
          queue.enqueueNewJob(job);
          return queue.retrieveHeadPrintJobPerPrintTarget();
        }, result -> doCheckQueues(result.get()));
  }

  @Override public void enqueueForReprint(final PrintJob printJob) {
    printJob.resetPrintTimingData();
    printJob.getPrintTimingData().enqueuing(clock);
    queueExecutor.execute(queue -> {
          String logFormat =
              "[PrintSpooler_reenqueueForPrint] Reenqueuing job id %s to target %s.";
          Timber.tag("PrintSpooler")
              .d(logFormat, printJob.getJobId(), printJob.getTargetId());
          notifyPrintJobEnqueued(printJob);
          // The existing job is put back with reenqueueFailedJob instead of being added as a new
          // job.
          queue.reenqueueFailedJob(printJob);
          return queue.retrieveHeadPrintJobPerPrintTarget();
        }, result -> doCheckQueues(result.get()));
  }

  @Override
  public void getFailedPrintJobs(final PrintCallback<LinkedHashMap<String, PrintJob>> callback) {
    // The map of failed jobs goes straight to the caller's callback; no queue check follows.
    queueExecutor.execute(PrintJobQueue::retrieveAllFailedPrintJobs, callback);
  }

  @Override public void purgeFailedJobs(final Collection<PrintJob> printJobsToPurge,
      final String reason) {
    // The removal does not trigger checkQueues, because only failed jobs are touched.
    queueExecutor.execute(queue -> queue.removeFailedJobs(printJobsToPurge, reason));
  }

  @Override public void enqueueDumpQueueToLog() {
    // The active jobs are logged between START and END markers so one dump can be picked out of
    // interleaved logs.
    queueExecutor.execute(PrintJobQueue::retrieveAllActivePrintJobs, result -> {
      List<PrintJob> jobs = result.get();
      Timber.tag("PrintSpooler").d("[Dump_START] %d Jobs", jobs.size());
      for (PrintJob job : jobs) {
        Timber.tag("PrintSpooler").d("[Dump] %s", job.generateStatusDebugText());
      }
      Timber.tag("PrintSpooler").d("[DumpToLog_END]");
    });
  }

  @Override
  public void checkQueues() {
    // Callers must be on the main thread. The queue executor reads the head jobs, and the callback
    // runs doCheckQueues.
    threadEnforcer.confine();
    queueExecutor.execute(PrintJobQueue::retrieveHeadPrintJobPerPrintTarget,
        result -> doCheckQueues(result.get()));
  }

  /**
   * headPrintJobPerTarget maps a target id to its first job, so each target gets at most one
   * attempt per pass.
   */
  private void doCheckQueues(Map<String, PrintJob> headPrintJobPerTarget) {
    threadEnforcer.confine();

    Timber.tag("PrintSpooler")
        .d("[checkQueues_cash] Drawers to attempt to open: %d",
            hardwarePrintersToOpenCashDrawers.size());

    // An explicit iterator lets requests for unknown printers be removed during the loop. Requests
    // for busy printers stay in the set and are retried on a later pass.
    Iterator<String> printerIds = hardwarePrintersToOpenCashDrawers.iterator();
    while (printerIds.hasNext()) {
      String printerId = printerIds.next();
      HardwarePrinter hardwarePrinter =
          hardwarePrinterTrackerForCashDrawers.getPrinter(printerId);
      if (hardwarePrinter != null) {
        attemptToOpenCashDrawer(hardwarePrinter);
      } else {
        Timber.tag("PrintSpooler")
            .d("[checkQueues_cash] Drawer %s not found, dropping open job.", printerId);
        //if the printer isn't found, we'll drop this drawer open request.
        printerIds.remove();
      }
    }
    Timber.tag("PrintSpooler")
        .d("[checkQueues_Jobs] Jobs to attempt to print: %d", headPrintJobPerTarget.size());
    for (Map.Entry<String, PrintJob> entries : headPrintJobPerTarget.entrySet()) {
      attemptToPrint(entries.getKey(), entries.getValue());
    }
  }

  @Override public Observable<PrintJob> attemptedPrintJobs() {
    return attemptedPrintJobs.hide();
  }

  /**
   * A claimed printer is skipped without removing its request, so the open happens on a later
   * checkQueues once the claim is released.
   */
  void attemptToOpenCashDrawer(HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();
    String hardwareId = hardwarePrinter.getId();
    if (hardwarePrinterExecutor.isHardwarePrinterClaimed(hardwarePrinter)) {
      Timber.tag("PrintSpooler")
          .d("[%s] HardwarePrinter %s is occupied, skipping opening drawer for now.",
              "attemptToOpenCashDrawer", hardwareId);
      return;
    }

    performOpenCashDrawer(hardwarePrinter);
  }

  void performOpenCashDrawer(final HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();
    String hardwareId = hardwarePrinter.getId();
    // The first lambda opens the drawer and logs analytics. The completion lambda clears the
    // request, releases the claim and calls checkQueues again so jobs waiting on this printer get
    // their turn.
    hardwarePrinterExecutor.claimHardwarePrinterAndExecute(
        hardwarePrinter,
        () -> {
          PrintAttempt attempt = hardwarePrinter.performOpenCashDrawer();
          printerAnalyticsLogger.logPrinterDrivenCashDrawerOpened(attempt.getAnalytics());
          Timber.tag("PrintSpooler")
              .d("[PrintSpooler_openCashDrawer] Drawer opened for HardwarePrinter %s", hardwareId);
        },
        () -> {
          hardwarePrintersToOpenCashDrawers.remove(hardwareId);
          hardwarePrinterExecutor.releaseHardwarePrinter(hardwarePrinter);
          checkQueues();
        });
  }

  /**
   * target is the map key from doCheckQueues. An in-flight job exits at once. Otherwise the job is
   * locked, routed and either finished as a failure or handed to performPrint.
   */
  void attemptToPrint(String target, PrintJob printJob) {
    Timber.tag("PrintSpooler")
        .d("[PrintSpooler_attemptToPrint] Job Id: %s.", printJob.getJobId());
    threadEnforcer.confine();

    if (inFlightPrintJobIds.contains(printJob.getJobId())) {
      Timber.tag("PrintSpooler")
          .d("[PrintSpooler_attemptToPrint_earlyExit] PrintJob %s is already in flight",
              printJob.getJobId());
      return;
    }
    blockedPrinterLogRunner.onJobStarted(printJob);
    // The job is locked before routing, so any checkQueues pass that runs before this attempt is
    // unlocked skips it.
    inFlightPrintJobIds.add(printJob.getJobId());
    Pair<PrintTargetRouter.RouteResult, HardwarePrinter> printTargetQueryResult =
        printTargetRouter.retrieveHardwarePrinterFromTarget(target, printJob.forTestPrint);
    PrintTargetRouter.RouteResult routeResult = printTargetQueryResult.getFirst();
    HardwarePrinter hardwarePrinter = printTargetQueryResult.getSecond();
    // The count goes up before the switch, so routing failures and the busy-printer skip below
    // each count as an attempt.
    printJob.incrementPrintAttempts();

    String printerString =
        hardwarePrinter == null ? "(no hardware printer)" : hardwarePrinter.getId();
    Timber.tag("PrintSpooler")
        .d("[%s] Target %s attempting to print to hardware printer %s with route resolution %s.",
            "PrintSpooler_attemptToPrint", target, printerString, routeResult.name());

    PrintTimingData printTimingData = printJob.getPrintTimingData();

    // The first three cases build a PrintAttempt with NO_PRINTER hardware and a specific failure
    // result. They then go through updateQueueAfterPrintAttempt, so the job is marked failed and
    // listeners are told, just as after a real print failure.
    switch (routeResult) {
      case TARGET_DOES_NOT_EXIST:
        printerAnalyticsLogger.logTargetDoesNotExist(printJob.getAnalytics());
        printJob.getPrintTimingData().finished(clock);
        printJob.setPrintAttempt(new PrintAttempt(PrintAttempt.Result.TARGET_UNRESOLVABLE,
            HardwarePrinter.HardwareInfo.NO_PRINTER, printTimingData));
        updateQueueAfterPrintAttempt(printJob);
        break;
      case TARGET_HAS_NO_HARDWARE_PRINTER:
        printerAnalyticsLogger.logTargetHasNoHardwarePrinter(printJob.getAnalytics());
        printJob.getPrintTimingData().finished(clock);
        printJob.setPrintAttempt(new PrintAttempt(PrintAttempt.Result.TARGET_HAS_NO_PRINTER,
            HardwarePrinter.HardwareInfo.NO_PRINTER, printTimingData));
        updateQueueAfterPrintAttempt(printJob);
        break;
      case TARGETED_HARDWARE_PRINTER_UNAVAILABLE:
        printerAnalyticsLogger.logTargetHardwarePrinterUnavailable(printJob.getAnalytics());
        printJob.getPrintTimingData().finished(clock);
        printJob.setPrintAttempt(new PrintAttempt(PrintAttempt.Result.HARDWARE_PRINTER_NOT_AVAILABLE,
            HardwarePrinter.HardwareInfo.NO_PRINTER, printTimingData));
        updateQueueAfterPrintAttempt(printJob);
        break;
      case TARGETED_HARDWARE_PRINTER_AVAILABLE:
        // No PrintAttempt is recorded here. The job is unlocked and left at the head of its queue,
        // and the release of the busy printer triggers checkQueues, which retries it.
        if (hardwarePrinterExecutor.isHardwarePrinterClaimed(hardwarePrinter)) {
          Timber.tag("PrintSpooler")
              .d("[%s] HardwarePrinter %s in use, skipping job %s for now.",
                  "PrintSpooler_attemptToPrint_exit", hardwarePrinter.getId(), printJob.getJobId());
          unlockPrintJob(printJob);
          blockedPrinterLogRunner.onJobFinished(printJob);

          return;
        }

        performPrint(printJob, hardwarePrinter);
        break;
      default:
        // Guards against a RouteResult value that this switch does not handle.
        throw new IllegalStateException("Cannot understand RouteResult: " + routeResult);
    }
  }

  /**
   * Rendering and printing run on the hardware printer executor. Raster mode wins when the printer
   * supports both raster and text. Activity listeners get true before printing and false after the
   * attempt is stored.
   */
  private void performPrint(final PrintJob printJob, final HardwarePrinter hardwarePrinter) {
    threadEnforcer.confine();
    String hardwareId = hardwarePrinter.getId();
    final PrintTimingData printTimingData = printJob.getPrintTimingData();
    hardwarePrinterExecutor.claimHardwarePrinterAndExecute(
        hardwarePrinter,
        () -> {
          updateListenersAfterPrinterActivity(hardwarePrinter, true);
          PrintAttempt attempt;
          if (hardwarePrinter.getHardwareInfo().supportsRasterMode) {
            attempt = hardwarePrinter.performPrint(printRenderer.renderBitmap(
                printJob.getPayload(), hardwarePrinter.getBitmapRenderingSpecs(), printJob),
                printTimingData);
          } else if (hardwarePrinter.getHardwareInfo().supportsTextMode) {
            attempt = hardwarePrinter.performPrint(printRenderer.renderText(printJob.getPayload(),
                printJob, hardwarePrinter.getTextRenderingSpecs().maxLineLength), printTimingData);
          } else {
            // Thrown inside the printer task when the printer reports neither mode, so no attempt
            // is set on that path.
            throw new IllegalStateException("Printer does not support bitmap or text modes.");
          }
          Timber.tag("PrintSpooler")
              .d(
                  "[PrintSpooler_performPrint] HardwarePrinter %s printed job %s\nPrint timing: %s",
                  hardwareId, printJob.getJobId(), printTimingData);
          printJob.setPrintAttempt(attempt);
          updateListenersAfterPrinterActivity(hardwarePrinter, false);
        },
        () -> {
          // The claim is released before the queue update, and that update ends in checkQueues, so
          // the next job for this printer can claim it.
          hardwarePrinterExecutor.releaseHardwarePrinter(hardwarePrinter);
          updateQueueAfterPrintAttempt(printJob);
        });
  }

  /**
   * Only a SUCCESS result removes the job; any other result goes to updateJobAsFailed. The job is
   * unlocked only after the queue change is made, and the follow-up checkQueues then picks the
   * next head jobs.
   */
  void updateQueueAfterPrintAttempt(final PrintJob printJob) {
    Timber.tag("PrintSpooler").d("[updateStatus] %s", printJob.generateStatusDebugText());
    threadEnforcer.confine();
    queueExecutor.execute(
        queue -> {
          if (printJob.getLatestPrintAttempt().result == PrintAttempt.Result.SUCCESS) {
            Timber.tag("PrintSpooler")
                .d("[updateStatus] Performing queue work to remove successful %s",
                    printJob.getJobId());
            queue.removeSuccessfulJob(printJob.getJobId());
          } else {
            Timber.tag("PrintSpooler")
                .d("[updateStatus] Performing queue work to remove failed %s", printJob.getJobId());
            queue.updateJobAsFailed(printJob);
          }
        }, () -> {
          unlockPrintJob(printJob);
          // The relay emits and the status listeners are called after the queue already reflects
          // the outcome.
          updateListenersAfterQueueUpdated(printJob);
          blockedPrinterLogRunner.onJobFinished(printJob);
          checkQueues();
        });
  }

  /**
   * This is called after the queue update, or on the busy-printer skip.
   */
  private void unlockPrintJob(PrintJob printJob) {
    inFlightPrintJobIds.remove(printJob.getJobId());
  }

  private void notifyPrintJobEnqueued(PrintJob printJob) {
    String format = "[notifyPrintJobEnqueued] Job Id: %s, attempt count: %s";
    // This runs on the queue executor thread, inside the enqueue work.
    Timber.tag("PrintSpooler")
        .d(format, printJob.getJobId(), printJob.getPrintAttemptsCount());
    for (PrintJobStatusListener listener : statusListeners) {
      listener.onPrintJobEnqueued(printJob);
    }
  }

  private void updateListenersAfterQueueUpdated(PrintJob printJob) {
    String format = "[updateListeners] Job Id: %s, result: %s";
    Timber.tag("PrintSpooler")
        .d(format, printJob.getJobId(), printJob.getLatestPrintAttempt().result);
    threadEnforcer.confine();

    // Relay subscribers see the job before the status listeners are called.
    attemptedPrintJobs.accept(printJob);
    for (PrintJobStatusListener listener : statusListeners) {
      listener.onPrintJobAttempted(printJob);
    }
  }

  private void updateListenersAfterPrinterActivity(HardwarePrinter hardwarePrinter,
      boolean started) {
    // The lock is held across the listener callbacks, so add and remove from other threads wait
    // until the notification finishes.
    synchronized (printerActivityListeners) {
      Timber.tag("PrintSpooler")
          .d("[updateListeners] HardwarePrinter %s {active: %s}", hardwarePrinter.getId(), started);
      for (PrinterActivityListener listener : printerActivityListeners) {
        listener.onPrinterActive(hardwarePrinter, started);
      }
    }
  }
}
