package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream.Name

/**
 * Where a print job stands, for analytics. The printer is the one of the job's latest attempt,
 * else the job's own; -1 stands for "no attempt" in the attempt counts.
 */
open class PrintStatusEvent(
  name: Name,
  what: RegisterActionName,
  printJob: PrintJob
) : PrinterEvent(
    name, what.value,
    printJob.analytics.latestPrintAttempt?.hardwareInfo ?: printJob.analytics.hardwareInfo,
    null, null, null, null, null
) {
  @Transient private val job = printJob.analytics

  val errorMessage: String? = job.latestPrintAttempt?.errorMessage
  val vendorSpecificResult: String? = job.latestPrintAttempt?.vendorSpecificResult
  val portAcquisitionAttempts: Int = job.latestPrintAttempt?.portAcquisitionAttempts ?: -1
  val portAcquisitionAccumulatedDurationMs: Long =
    job.latestPrintAttempt?.portAcquisitionAccumulatedDurationMs ?: -1L
  val retries: Int = job.printAttemptsCount - 1
  val printTargetId: String? = job.printTargetId
  val printTargetName: String? = job.printTargetName
  val jobUuid: String? = job.jobUuid
  val jobSourceIdentifier: String = job.sourceIdentifier
  val jobType: String = job.printJobType
}
