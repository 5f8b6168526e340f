/*
 * Checks how a template becomes an invoice: its day offsets become calendar days counted from a
 * fixed current time. Its tender types, attachments and payment requests carry over or change with
 * the flags passed to createInvoice. Both cases share one template that sends in three days and
 * serves two days after sending. It accepts card and bank transfer and holds one attachment. It
 * has two payment requests: a fixed deposit due at once with a one-day reminder, and a remainder
 * due in thirty days with tipping.
 */
package com.squareup.invoice.edit

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.TemplatePaymentRequest
import com.squareup.protos.client.invoice.FileAttachmentList
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.time.CurrentTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * An invoice made from a template: its dates offset from today, its tender types, attachments and
 * payment requests.
 */
class InvoiceCreationContextTest {
  private val today = object : CurrentTime {
    override fun zonedDateTime(): ZonedDateTime = ZonedDateTime.of(2024, 5, 30, 12, 0, 0, 0, ZoneOffset.UTC)
  }

  private val template = InvoiceTemplate.Builder()
    .type(InvoiceTemplate.TemplateType.INVOICE)
    .invoice_name("Lawn care")
    .relative_send_on(3L)
    .relative_service_date(2L)
    .accepted_tender_types(
      Invoice.AcceptedTenderTypes.Builder().credit_or_debit_card(true).bank_transfer(true).build()
    )
    .file_attachments_wrapper(
      FileAttachmentList.Builder()
        .file_attachments(listOf(FileAttachmentMetadata.Builder().token("file-1").build()))
        .build()
    )
    .payment_requests(
      listOf(
        TemplatePaymentRequest.Builder()
          .amount_type(AmountType.FIXED_DEPOSIT).relative_due_on(0L).tipping_enabled(false)
          .reminders(listOf(InvoiceReminderConfig.Builder().relative_days(1).custom_message("Soon").build()))
          .build(),
        TemplatePaymentRequest.Builder()
          .amount_type(AmountType.REMAINDER).relative_due_on(30L).tipping_enabled(true)
          .build()
      )
    )
    .build()

  private fun ymd(year: Int, month: Int, day: Int) =
    YearMonthDay.Builder().year(year).month_of_year(month).day_of_month(day).build()

  /**
   * With tender types enabled but achEnabled false, the card stays on while bank transfer is
   * turned off; outside checkout, both payment requests are kept.
   */
  @Test fun singleInvoiceOutsideCheckoutKeepsTheTemplatesRequestsAndDropsBankTransferWithoutAch() {
    val invoice = template.createInvoice(
      isInvoiceASeries = false,
      creationContext = InvoiceCreationContext(CurrencyCode.USD, today, inCheckout = false),
      acceptedTenderTypesEnabled = true,
      achEnabled = false,
      dateOfServiceEnabled = true
    ).build()

    assertEquals("Lawn care", invoice.invoice_name)
    // Sent three days on, across the month's end; served two days after it is sent.
    assertEquals(ymd(2024, 6, 2), invoice.scheduled_at)
    assertEquals(ymd(2024, 6, 4), invoice.service_date)
    assertEquals(true, invoice.accepted_tender_types.credit_or_debit_card)
    assertEquals(false, invoice.accepted_tender_types.bank_transfer)
    assertEquals(listOf("file-1"), invoice.attachment.map { it.token })
    assertEquals(listOf(AmountType.FIXED_DEPOSIT, AmountType.REMAINDER), invoice.payment_request.map { it.amount_type })
    // The deposit's reminder keeps both its day offset and its custom message from the template.
    assertEquals(listOf(1), invoice.payment_request[0].reminders.map { it.relative_days })
    assertEquals(listOf("Soon"), invoice.payment_request[0].reminders.map { it.custom_message })
  }

  /**
   * In checkout the two requests become one REMAINDER request. It takes its due offset of 0 and
   * its reminder from the fixed deposit, and its tipping from the remainder.
   */
  @Test fun inCheckoutOneRemainderRequestTakesTheFirstsDueDayAndTheLastsTipping() {
    val invoice = template.createInvoice(
      isInvoiceASeries = false,
      creationContext = InvoiceCreationContext(CurrencyCode.USD, today, inCheckout = true),
      acceptedTenderTypesEnabled = false,
      achEnabled = true,
      dateOfServiceEnabled = false
    ).build()

    assertEquals(1, invoice.payment_request.size)
    val request = invoice.payment_request.single()
    assertEquals(AmountType.REMAINDER, request.amount_type)
    assertEquals(0L, request.relative_due_on)
    assertEquals(true, request.tipping_enabled)
    assertEquals(listOf(1), request.reminders.map { it.relative_days })
    // With tender types and date of service disabled, the invoice carries neither, even though the
    // template sets both and achEnabled is true.
    assertNull(invoice.accepted_tender_types)
    assertNull(invoice.service_date)
  }
}
