/*
 * Implements PrintJobQueue without storing jobs. Writes are discarded and every read returns a new
 * empty collection, so no job enqueued here is ever seen again.
 */
package com.squareup.printers

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.print.PrintJob
import com.squareup.print.PrintJobQueue
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpPrintJobQueue @Inject constructor() : PrintJobQueue {
  /**
   * The job is dropped, so later retrievals stay empty.
   */
  override fun enqueueNewJob(newJob: PrintJob?) {}
  override fun removeAllJobs() = Unit
  override fun updateJobAsFailed(updatedJob: PrintJob?) = Unit
  override fun reenqueueFailedJob(reenqueueJob: PrintJob?) = Unit
  /**
   * Returns a fresh mutable list on each call, so a caller adding to it changes nothing for the
   * next caller.
   */
  override fun retrieveAllActivePrintJobs(): MutableList<PrintJob> = mutableListOf()
  /**
   * Returns an empty map with the declared LinkedHashMap type, so callers relying on insertion
   * order still type-check.
   */
  override fun retrieveAllFailedPrintJobs(): LinkedHashMap<String, PrintJob> = linkedMapOf()
  override fun retrieveHeadPrintJobPerPrintTarget(): Map<String, PrintJob> = mutableMapOf()
  /**
   * Nothing is stored, so no uuid or null uuid has any effect.
   */
  override fun removeSuccessfulJob(printJobUuid: String?) = Unit
  override fun removeFailedJobs(
    printJobs: MutableCollection<PrintJob>?,
    reason: String?
  ) = Unit

  override fun close() = Unit
}
