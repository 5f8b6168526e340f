/*
 * Builds an analytics event for a print job's status, taking the printer hardware and the outcome
 * details from the job's most recent print attempt. When the job has no attempt yet, it falls back
 * to the hardware info on the job itself. The printer fields are filled by the parent printer
 * event's constructor, and missing attempt counters become -1.
 */
package com.squareup.cdx.analytics.events

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterActionName.PRINT_JOB_ENQUEUED
import com.squareup.cdx.analytics.PeripheralAnalytics.PrintJobAnalytics
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStream.Name.ACTION

internal open class PrintStatusEs1Event(
  name: Name,
  value: RegisterActionName,
  job: PrintJobAnalytics
) : PrinterEs1Event(
    name = name,
    value = value.value,
    printer = job.latestPrintAttempt?.hardwareInfo ?: job.hardwareInfo,
  ) {
  val errorMessage: String? = job.latestPrintAttempt?.errorMessage
  val vendorSpecificResult: String? = job.latestPrintAttempt?.vendorSpecificResult
  /**
   * -1 marks that no print attempt has been recorded, in both this field and the duration field
   * below.
   */
  val portAcquisitionAttempts = job.latestPrintAttempt?.portAcquisitionAttempts ?: -1
  val portAcquisitionAccumulatedDurationMs = job.latestPrintAttempt?.portAcquisitionAccumulatedDurationMs ?: -1L
  /**
   * A job with one attempt gives 0 retries, and a job with no attempts gives -1.
   */
  val retries = job.printAttemptsCount - 1
  val printTargetId: String? = job.printTargetId
  val printTargetName: String? = job.printTargetName
  val jobUuid: String? = job.jobUuid
  val jobName: String = ""
  val jobSourceIdentifier = job.sourceIdentifier
  val jobType= job.printJobType

  companion object {
    fun forPrintEnqueued(
      job: PrintJobAnalytics
    ): PrintStatusEs1Event {
      return PrintStatusEs1Event(
        name = ACTION,
        value = PRINT_JOB_ENQUEUED,
        job = job
      )
    }
  }
}
