/*
 * Builds eventstream v1 print-finished events from a print job's analytics. The constructor passes
 * the stream name, the action name's string and a hardware info to PrinterEs1Event. For the
 * hardware info it prefers the latest print attempt's value over the job's own. It then flattens
 * timing, error and port acquisition data from that latest attempt, plus the job's identity
 * fields, into properties. Companion factories choose ERROR for failures and spooler-target
 * problems, and ACTION for successful prints of each document kind.
 */
package com.squareup.cdx.analytics.events

import com.squareup.analytics.RegisterActionName
import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.eventstream.v1.EventStream

internal class PrintFinishedEs1Event(
  name: EventStream.Name,
  value: RegisterActionName,
  job: PeripheralAnalytics.PrintJobAnalytics
) : PrinterEs1Event(
  name,
  value.value,
  job.latestPrintAttempt?.hardwareInfo ?: job.hardwareInfo) {
  /**
   * When the job has no latest attempt, or that attempt has no timing data, this property and the
   * next three timing properties are null rather than a sentinel.
   */
  val enqueuedToConnectAttemptMs = job.latestPrintAttempt?.printTimingData?.enqueuedToConnectAttemptMs

  val connectAttemptIntervalsMs = job.latestPrintAttempt?.printTimingData?.connectAttemptIntervalsMs

  val sentDataToFinishedMs = job.latestPrintAttempt?.printTimingData?.sentDataToFinishedMs

  val totalFromEnqueuedToFinishedMs = job.latestPrintAttempt?.printTimingData?.totalFromEnqueuedToFinishedMs

  val errorMessage = job.latestPrintAttempt?.errorMessage

  val vendorSpecificResult = job.latestPrintAttempt?.vendorSpecificResult

  /**
   * Unlike the timing fields, a missing attempt yields -1 here, which keeps the property non-null.
   * The retries property below works the same way: 3 attempts give 2 retries, and a count of 0
   * gives -1.
   */
  val portAcquisitionAttempts = job.latestPrintAttempt?.portAcquisitionAttempts ?: -1

  // Accumulated port acquisition duration in milliseconds of the latest print attempt, -1 if none.
  val portAcquisitionAccumulatedDurationMs =
    job.latestPrintAttempt?.portAcquisitionAccumulatedDurationMs ?: -1L

  // Equals printAttemptsCount - 1.
  val retries = job.printAttemptsCount - 1

  /**
   * Only the target id may be null. The name, uuid, source identifier and type are copied as
   * non-null strings.
   */
  val printTargetId: String? = job.printTargetId

  val printTargetName: String = job.printTargetName

  val jobUuid: String = job.jobUuid

  // Always empty
  val jobName: String = ""

  val jobSourceIdentifier: String = job.sourceIdentifier

  val jobType: String = job.printJobType

  /**
   * Each factory only fixes the stream name and the action name; all other data still comes from
   * the job passed in.
   */
  companion object {
    fun forPrintFailed(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ERROR, RegisterActionName.PRINT_JOB_FAILED, job)
    }
    /**
     * This factory and the two that follow report spooler target errors on the ERROR stream,
     * alongside PRINT_JOB_FAILED.
     */
    fun forTargetDoesNotExistError(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ERROR, RegisterActionName.PRINT_SPOOLER_TARGET_DOES_NOT_EXIST_ERROR, job)
    }
    fun forTargetHasNoHardwarePrinter(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ERROR, RegisterActionName.PRINT_SPOOLER_NO_HARDWARE_PRINTER_ERROR, job)
    }
    fun forTargetHardwarePrinterUnavailable(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ERROR, RegisterActionName.PRINT_SPOOLER_TARGET_HARDWARE_PRINTER_UNAVAILABLE_ERROR, job)
    }
    /**
     * The remaining factories cover successful prints on the ACTION stream, one action name per
     * document kind: receipt, ticket, stub, auth slip, auth slip copy and void ticket.
     */
    fun forReceiptPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_RECEIPT_SUCCEEDED, job)
    }
    fun forTicketPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_TICKET_SUCCEEDED, job)
    }
    fun forTicketStubPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_STUB_SUCCEEDED, job)
    }
    fun forAuthSlipPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_AUTH_SLIP_SUCCEEDED, job)
    }
    fun forAuthSlipCopyPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_AUTH_SLIP_COPY_SUCCEEDED, job)
    }
    fun forVoidTicketPrinted(job: PeripheralAnalytics.PrintJobAnalytics): PrintFinishedEs1Event {
      return PrintFinishedEs1Event(EventStream.Name.ACTION, RegisterActionName.PRINT_VOID_TICKET_SUCCEEDED, job)
    }
  }
}
