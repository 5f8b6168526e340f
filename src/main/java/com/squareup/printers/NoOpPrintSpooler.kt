/*
 * Implements PrintSpooler by dropping every request. Enqueues are ignored, and listeners are never
 * kept or notified. The failed-job callback is never called, and the attempted-jobs stream never
 * emits, so nothing can be observed or printed.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.print.PrintCallback
import com.squareup.print.PrintJob
import com.squareup.print.PrintSpooler
import com.squareup.print.PrintablePayload
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpPrintSpooler @Inject constructor() : PrintSpooler {
  override fun checkQueues() = Unit
  override fun enqueueDumpQueueToLog() = Unit
  /**
   * The listener is not kept, so it is never notified, and the matching remove has nothing to
   * remove.
   */
  override fun addPrintJobStatusListener(statusListener: PrintSpooler.PrintJobStatusListener) = Unit
  override fun removePrintJobStatusListener(statusListener: PrintSpooler.PrintJobStatusListener) = Unit
  override fun enqueueForReprint(printJob: PrintJob) = Unit
  override fun addPrinterActivityListener(activityListeners: PrintSpooler.PrinterActivityListener) = Unit
  override fun removePrinterActivityListener(activityListeners: PrintSpooler.PrinterActivityListener) = Unit
  /**
   * The callback is never called, so callers waiting for failed jobs receive neither an empty map
   * nor an error.
   */
  override fun getFailedPrintJobs(callback: PrintCallback<LinkedHashMap<String, PrintJob>>) = Unit
  override fun purgeFailedJobs(printJobsToPurge: MutableCollection<PrintJob>, reason: String) =
    Unit

  /**
   * No cash drawer open is queued for any of the given printers.
   */
  override fun enqueuePriorityOpenCashDrawersFor(
    hardwarePrinters: MutableIterable<HardwarePrinter>
  ) =
    Unit

  /**
   * The test payload is discarded, so no test print reaches the printer.
   */
  override fun enqueueForTestPrint(
    hardwarePrinter: HardwarePrinter,
    printablePayload: PrintablePayload,
    title: String,
    sourceIdentifier: String?
  ) = Unit

  /**
   * The payload, title and source identifier are discarded and no job is created for the target.
   */
  override fun enqueueForPrint(
    target: PrintTarget,
    printablePayload: PrintablePayload,
    title: String,
    sourceIdentifier: String?
  ) = Unit

  /**
   * Observable.never neither emits nor completes, so subscribers see no attempted jobs.
   */
  override fun attemptedPrintJobs(): Observable<PrintJob> = Observable.never()
}
