/*
 * Builds a new Invoice.Builder from an InvoiceTemplate, using the creation context for today's
 * date, the currency and whether creation happens in checkout. createInvoice copies the template's
 * fields, sets the first send date relative to today and takes its payment requests from
 * paymentRequests. It then branches on whether the invoice is a series. A series made from a
 * SERIES template also gets the reminders and a start date from the recurrence schedule, which
 * replaces the send date set earlier.
 */
package com.squareup.invoice.edit

import com.squareup.invoices.recurrence.getRelativeDaysToEndOfMonth
import com.squareup.invoices.toInstances
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.util.ProtoDates

fun InvoiceTemplate.createInvoice(
  isInvoiceASeries: Boolean,
  creationContext: InvoiceCreationContext,
  acceptedTenderTypesEnabled: Boolean,
  achEnabled: Boolean,
  dateOfServiceEnabled: Boolean
): Invoice.Builder {
  val type = this.type
  // Tender types are set only when the flag is on, and bank transfer is forced to false unless ACH
  // is enabled.
  val tenderTypes = if (acceptedTenderTypesEnabled) {
    accepted_tender_types?.newBuilder()
      ?.bank_transfer(if (achEnabled) accepted_tender_types.bank_transfer else false)
      ?.build()
  } else null
  // The send date is today plus relative_send_on days, or today when that is absent; for example,
  // relative_send_on of 3 gives a date three days from now. It is also the base for the service
  // date.
  val invoiceFirstPaymentRequestScheduledAt = ProtoDates.addDays(
    creationContext.currentTime.yearMonthDay(),
    relative_send_on?.toInt() ?: 0
  )

  return Invoice.Builder()
    .id_pair(IdPair(null, null))
    .invoice_name(invoice_name)
    .description(invoice_description)
    .cart(
      (cart?.takeUnless { creationContext.inCheckout }
        ?: getEmptyCartProto(creationContext.currencyCode))
    )
    .payment_request(
      paymentRequests(this, creationContext.inCheckout, isInvoiceASeries)
    )
    .accepted_tender_types(tenderTypes)
    .delivery_method(delivery_method ?: DeliveryMethod.EMAIL)
    .buyer_entered_shipping_address_enabled(buyer_entered_shipping_address_enabled)
    .buyer_entered_instrument_enabled(buyer_entered_instrument_enabled)
    .attachment(file_attachments_wrapper?.file_attachments ?: emptyList())
    .custom_field_wrapper(custom_field_wrapper)
    .apply {
      scheduled_at(invoiceFirstPaymentRequestScheduledAt)
      payment_conditions(this@createInvoice.payment_conditions)
    }
    .run {
      // A series from a SERIES template takes the first branch, any other series only gets
      // reminders, and a non-series gets a service date; the two boolean branches leave else
      // unreachable.
      when {
        type == InvoiceTemplate.TemplateType.SERIES && isInvoiceASeries -> applySeriesFieldsFromSeriesTemplate(
          this, this@createInvoice, creationContext
        )
        isInvoiceASeries -> applySeriesFields(this, this@createInvoice)
        !isInvoiceASeries -> {
          val dateOfService = relative_service_date?.toInt()
          // The service date is the send date plus relative_service_date days, for example a send
          // date on the 10th plus 5 gives the 15th. It is null when the feature is off or the
          // offset is missing.
          service_date(
            if (dateOfService != null && dateOfServiceEnabled) {
              ProtoDates.addDays(invoiceFirstPaymentRequestScheduledAt, dateOfService)
            } else null
          )
        }
        else -> this
      }
    }
}

/**
 * Uses first(), so the template must hold at least one payment request or this throws.
 */
private fun applySeriesFields(
  invoice: Invoice.Builder,
  invoiceTemplate: InvoiceTemplate
): Invoice.Builder = invoice.automatic_reminder_config(
  invoiceTemplate.payment_requests.first().reminders ?: emptyList()
)

private fun applySeriesFieldsFromSeriesTemplate(
  invoice: Invoice.Builder,
  template: InvoiceTemplate,
  creationContext: InvoiceCreationContext
): Invoice.Builder =
  applySeriesFields(invoice, template)
    .buyer_entered_automatic_charge_enroll_enabled(invoice.buyer_entered_instrument_enabled)
    .run {
      scheduled_at(
        when (template.recurrence_schedule_template.start_type) {
          RecurrenceScheduleTemplate.RecurringSeriesStartType.RELATIVE_DAYS -> ProtoDates.addDays(
            creationContext.currentTime.yearMonthDay(),
            template.recurrence_schedule_template.relative_start_date?.toInt() ?: 0
          )
          // For END_OF_MONTH, the date is today plus the days remaining in the month; any other
          // start type throws.
          RecurrenceScheduleTemplate.RecurringSeriesStartType.END_OF_MONTH ->
            creationContext.currentTime.yearMonthDay().let { today ->
              ProtoDates.addDays(today, today.getRelativeDaysToEndOfMonth().toInt())
            }
          else -> error("Invalid start type: ${template.recurrence_schedule_template.start_type}")
        }
      )
    }

/**
 * Series and invoices created in checkout get a single payment request.
 */
private fun paymentRequests(
  invoiceTemplate: InvoiceTemplate,
  inCheckout: Boolean,
  isInvoiceASeries: Boolean
): List<PaymentRequest> {
  // Series and checkout invoices get one REMAINDER request, with its due offset taken from the
  // first template request and tipping taken from the last. Reminders are copied only in checkout,
  // and an empty request list throws.
  return if (isInvoiceASeries || inCheckout) {
    invoiceTemplate.payment_requests.let { temps ->
      val copyFrom = temps.first()
      val copyTipFrom = temps.last()
      listOf(
        PaymentRequest.Builder()
          .apply {
            amount_type(PaymentRequest.AmountType.REMAINDER)
            relative_due_on(copyFrom.relative_due_on.toLong())
            tipping_enabled(copyTipFrom.tipping_enabled)
            automatic_payment_source(AutomaticPaymentSource.NONE)
            if (inCheckout) reminders(copyFrom.reminders?.toInstances())
          }
          .build()
      )
    }
  } else {
    // Otherwise each template request is copied one-to-one with its amounts and reminders, and
    // automatic payment is set to NONE.
    invoiceTemplate.payment_requests.map { request ->
      PaymentRequest.Builder()
        .relative_due_on(request.relative_due_on.toLong())
        .amount_type(request.amount_type)
        .fixed_amount(request.fixed_amount)
        .percentage_amount(request.percentage_amount?.toLong())
        .tipping_enabled(request.tipping_enabled)
        .reminders(request.reminders?.toInstances())
        .automatic_payment_source(AutomaticPaymentSource.NONE)
        .build()
    }
  }
}
