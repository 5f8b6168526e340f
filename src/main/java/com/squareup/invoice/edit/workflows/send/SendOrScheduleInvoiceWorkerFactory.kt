/*
 * Builds a workflow Worker that submits an invoice to the invoice service and emits a Sent result.
 * A null recurrence rule sends or schedules a single invoice; any non-null rule instead creates a
 * recurring series that uses the invoice as its template.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.RecurringSeries
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesRequest
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceRequest
import com.squareup.server.invoices.ClientInvoiceService
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class SendOrScheduleInvoiceWorkerFactory @Inject constructor(private val service: ClientInvoiceService) {
  fun create(
    invoice: Invoice,
    rule: RecurrenceRule?,
    relativeServiceDate: Int?,
    sendUpdates: Boolean?,
    templateTokenUsed: String?
  ): Worker<SendInvoiceOutput.Sent> {
    // relativeServiceDate is ignored on this path, and sendUpdates becomes
    // send_update_email_to_recipients.
    return if (rule == null) {
      service.sendOrSchedule(
        SendOrScheduleInvoiceRequest.Builder()
          .invoice(invoice)
          .send_update_email_to_recipients(sendUpdates)
          .template_token_used(templateTokenUsed)
          .build()
      )
        .successOrFailure()
        .map(SendInvoiceOutput.Sent::SingleInvoice)
        .asWorker()
    } else {
      // The recurrence schedule is derived from the rule anchored at the invoice's scheduled_at.
      // Here sendUpdates becomes notify_recipients, and relativeServiceDate goes on the series.
      // The response passes through successOrFailure and is wrapped as Sent.Recurring, matching
      // the single branch's shape.
      service.scheduleRecurring(
        ScheduleRecurringSeriesRequest.Builder()
          .recurring_invoice(
            RecurringSeries.Builder()
              .template(invoice)
              .recurrence_schedule(
                rule.toRecurringSchedule(
                  invoice.scheduled_at
                )
              )
              .relative_service_date(relativeServiceDate)
              .build()
          )
          .notify_recipients(sendUpdates)
          .template_token_used(templateTokenUsed)
          .build()
      )
        .successOrFailure()
        .map(SendInvoiceOutput.Sent::Recurring)
        .asWorker()
    }
  }
}
