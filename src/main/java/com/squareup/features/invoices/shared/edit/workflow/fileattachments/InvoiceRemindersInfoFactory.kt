/*
 * Turns invoice reminder settings into a reminder list info that holds either dated reminder
 * instances or plain reminder configs. The two invoice methods pick instances only when the
 * payment-schedule reminders feature is on and the invoice is not recurring. In that case they
 * derive a first-sent date and a remainder due date to go with the instances. The two payment
 * request methods instead pick instances only when an invoice first-sent date is present. Each
 * "default list" method builds reminders from configs passed in, while the other two read
 * reminders already stored on the invoice or payment request.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.Invoices
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.calculateDueDate
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.invoices.workflow.edit.toReminder
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.Optional
import com.squareup.invoices.toInstance
import javax.inject.Inject

class InvoiceRemindersInfoFactory @Inject constructor(
  private val clock: Clock,
  private val features: Features
) {
  /**
   * Builds from the supplied configs, not the invoice's own reminders; in instance mode each
   * config is first turned into an instance so it can sit beside the computed dates.
   */
  fun createDefaultListForInvoice(
    configs: List<InvoiceReminderConfig>,
    isRecurring: Boolean,
    workingInvoice: Invoice,
    displayDetails: DisplayDetails?,
  ): InvoiceRemindersListInfo {
    return if (features.isEnabled(
        Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
      ) && !isRecurring
    ) {
      // Throws IllegalStateException unless the invoice's payment requests form a FULL config, so
      // instance mode is only reached for that kind of invoice.
      check(
        PaymentRequestsConfig.fromPaymentRequests(workingInvoice.payment_request) == PaymentRequestsConfig.FULL
      ) { "Can only call createForInvoice with a full invoice." }
      // Only display details of a one-off invoice feed the first-sent date; null or recurring
      // details give null here.
      val invoiceDisplayDetails = when (displayDetails) {
        is DisplayDetails.Invoice -> displayDetails.details
        null, is DisplayDetails.Recurring -> null
      }

      // The first-sent date is worked out from the display details, the invoice's scheduled_at and
      // the injected clock.
      val firstSentDate = Invoices.getFirstSentDate(invoiceDisplayDetails, workingInvoice.scheduled_at, clock)

      // The remainder due date is computed from the invoice and the first-sent date just derived.
      val remainderDueDate = Invoices.getRemainderDueOn(workingInvoice, firstSentDate)
      InvoiceRemindersListInfo.InstancesInfo(
        configs.map { it.toInstance().toReminder() },
        firstSentDate,
        remainderDueDate
      )
    } else {
      // Reached when the feature is off or the invoice recurs, so reminders stay as undated
      // configs.
      val reminders = configs.map { it.toReminder() }
      InvoiceRemindersListInfo.ConfigsInfo(reminders)
    }
  }

  fun createForInvoice(
    isRecurring: Boolean,
    workingInvoice: Invoice,
    displayDetails: DisplayDetails?
  ): InvoiceRemindersListInfo {
    return if (features.isEnabled(
        Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
      ) && !isRecurring
    ) {
      check(
        PaymentRequestsConfig.fromPaymentRequests(workingInvoice.payment_request) == PaymentRequestsConfig.FULL
      ) { "Can only call createForInvoice with a full invoice." }
      val invoiceDisplayDetails = when (displayDetails) {
        is DisplayDetails.Invoice -> displayDetails.details
        null, is DisplayDetails.Recurring -> null
      }
      val firstSentDate = Invoices.getFirstSentDate(invoiceDisplayDetails, workingInvoice.scheduled_at, clock)
      val remainderDueDate = Invoices.getRemainderDueOn(workingInvoice, firstSentDate)
      InvoiceRemindersListInfo.InstancesInfo(
        workingInvoice.payment_request.last().reminders.map { instance -> instance.toReminder() },
        firstSentDate,
        remainderDueDate
      )
    } else {
      // In config mode the invoice-level automatic_reminder_config list is used instead of any
      // payment request reminders.
      InvoiceRemindersListInfo.ConfigsInfo(workingInvoice.automatic_reminder_config.map { it.toReminder() })
    }
  }

  /**
   * Picks the mode from whether a first-sent date exists, not from the feature flag.
   */
  fun createForPaymentRequest(
    paymentRequest: PaymentRequest,
    invoiceFirstSentDate: Optional<YearMonthDay>
  ): InvoiceRemindersListInfo {
    if (invoiceFirstSentDate.isPresent) {
      val dueDate = calculateDueDate(paymentRequest, invoiceFirstSentDate.value)
      return InvoiceRemindersListInfo.InstancesInfo(
        paymentRequest.reminders.map(InvoiceReminderInstance::toReminder),
        invoiceFirstSentDate.value,
        dueDate
      )
    } else {
      // With no first-sent date, stored instances are turned back into configs through toConfig.
      return InvoiceRemindersListInfo.ConfigsInfo(
        paymentRequest.reminders.map { it.toConfig() }
      )
    }
  }

  /**
   * Like createForPaymentRequest, but reminders come from the given configs and paymentRequest is
   * read only for the due date.
   */
  fun createDefaultListForPaymentRequest(
    paymentRequest: PaymentRequest,
    configs: List<InvoiceReminderConfig>,
    invoiceFirstSentDate: Optional<YearMonthDay>
  ): InvoiceRemindersListInfo {
    if (invoiceFirstSentDate.isPresent) {
      val dueDate = calculateDueDate(paymentRequest, invoiceFirstSentDate.value)
      return InvoiceRemindersListInfo.InstancesInfo(
        configs.map { it.toInstance().toReminder() },
        invoiceFirstSentDate.value,
        dueDate
      )
    } else {
      return InvoiceRemindersListInfo.ConfigsInfo(
        configs.map { it.toReminder() }
      )
    }
  }

  /**
   * Arguments are positional, so their order has to match the Config constructor: token, relative
   * days, then custom message.
   */
  private fun InvoiceReminderInstance.toConfig() = InvoiceReminder.Config(
    reminder_config_token,
    relative_days,
    custom_message
  )
}
