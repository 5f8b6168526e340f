/*
 * Checks the scheduled day that a duplicated single invoice starts with, against a fixed current
 * time: a day before today moves to today, and a later day is kept. Each case wraps one named
 * invoice in display details, then asks the duplicate context for its initial template.
 * Collaborators that this path does not touch are proxies that fail on any call.
 */
package com.squareup.invoice.edit

import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.user.MerchantCountryCodeProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * The invoice that a duplicate starts from.
 */
class EditInvoiceContextTest {
  private val today = object : CurrentTime {
    override fun zonedDateTime(): ZonedDateTime = ZonedDateTime.of(2024, 5, 30, 12, 0, 0, 0, ZoneOffset.UTC)
  }

  /** Stands for a collaborator that a duplicate never asks. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> unused(type: Class<T>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf<Class<*>>(type), InvocationHandler { _, method, _ ->
      error("${method.name} is not called")
    }) as T

  private fun ymd(year: Int, month: Int, day: Int) =
    YearMonthDay.Builder().year(year).month_of_year(month).day_of_month(day).build()

  private fun duplicateScheduledAt(scheduledAt: YearMonthDay): YearMonthDay? {
    // One Features proxy is passed both to the template call and to the country support, so
    // neither may query it.
    val features = unused(Features::class.java)
    val details = InvoiceDisplayDetails.Builder()
      .invoice(Invoice.Builder().invoice_name("Lawn care").scheduled_at(scheduledAt).build())
      .build()
    return EditInvoiceContext.duplicateSingleInvoiceContext(details).constructInitialTemplateToEdit(
      InvoiceCreationContext(CurrencyCode.USD, today, inCheckout = false),
      features,
      InvoiceCountryFeatureSupport(unused(MerchantCountryCodeProvider::class.java), features)
    ).scheduled_at
  }

  @Test fun aDuplicateOfAnInvoiceSentOnAnEarlierDayIsScheduledForToday() {
    assertEquals(ymd(2024, 5, 30), duplicateScheduledAt(ymd(2024, 3, 1)))
  }

  @Test fun aDuplicateKeepsALaterScheduledDay() {
    assertEquals(ymd(2024, 6, 2), duplicateScheduledAt(ymd(2024, 6, 2)))
  }
}
