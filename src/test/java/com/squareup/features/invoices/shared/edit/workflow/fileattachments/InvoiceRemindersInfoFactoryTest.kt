/*
 * Builds InvoiceRemindersInfoFactory from a clock frozen at time zero and a Features that reports
 * every feature off. It then asks for the reminder list of an empty PaymentRequest, given one
 * default config. The expected answer is a ConfigsInfo that carries that default over as an
 * InvoiceReminder.Config with the same relative days and message.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.Optional
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** The reminder lists offered for one payment request of an invoice. */
class InvoiceRemindersInfoFactoryTest {
  private val clock = object : Clock {
    override val currentTimeMillis = 0L
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getDefault()
    // This is a getter, so each read builds a new calendar in the clock's time zone.
    override val gregorianCalenderInstance: Calendar get() = GregorianCalendar(timeZone)
  }

  private val features = object : Features {
    // Both the stream and the synchronous check report every feature as disabled.
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun isEnabled(feature: Features.Feature) = false
  }

  @Test fun unsentInvoiceOffersTheGivenDefaultsAsConfigs() {
    val defaults = listOf(
      InvoiceReminderConfig.Builder().relative_days(-3).custom_message("Due soon").build()
    )

    val info = InvoiceRemindersInfoFactory(clock, features).createDefaultListForPaymentRequest(
      PaymentRequest.Builder().build(),
      defaults,
      Optional.empty()
    )

    assertEquals(
      InvoiceRemindersListInfo.ConfigsInfo(
        listOf(InvoiceReminder.Config(relativeDays = -3, customMessage = "Due soon"))
      ),
      info
    )
  }
}
