/*
 * Builds, describes and cleans invoice reminders. New reminder protos start one day out with an
 * empty message. getReminderText turns a signed day offset into display text. sanitizeReminders
 * keeps either per-payment-request reminders or invoice-level configs on an invoice builder, then
 * sets the enabled flag to match.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.getDefaultReminders
import com.squareup.settings.server.Features
import com.squareup.util.Res
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

internal const val NEW_REMINDER_RELATIVE_DAYS = 1

internal fun newReminderConfigProto(days: Int = NEW_REMINDER_RELATIVE_DAYS): InvoiceReminderConfig =
  InvoiceReminderConfig.Builder()
      .relative_days(days)
      .custom_message("")
      .build()

internal fun newReminderInstanceProto(days: Int = NEW_REMINDER_RELATIVE_DAYS): InvoiceReminderInstance =
  InvoiceReminderInstance.Builder()
      .relative_days(days)
      .custom_message("")
      .build()

/**
 * Negative days mean before the due date, positive after, and zero on the date; for example, -3
 * picks the before string with the plural phrase for 3, while 1 or -1 uses the single-day string.
 */
internal fun InvoiceReminder.getReminderText(res: Res): String {
  if (relativeDays == 0) {
    return res.getString(R.string.invoice_reminder_send_on_date)
  }
  val days: String
  val resId: Int
  if (relativeDays < 0) {
    resId = R.string.invoice_reminder_send_before_due_date
  } else {
    resId = R.string.invoice_reminder_send_after_due_date
  }
  if (Math.abs(relativeDays) > 1) {
    days = res.phrase(com.squareup.invoices.recurrence.R.string.plural_days)
        .put("count", Math.abs(relativeDays))
        .format()
        .toString()
        .lowercase(Locale.getDefault())
  } else {
    days = res.getString(com.squareup.invoices.recurrence.R.string.one_day)
        .lowercase(Locale.getDefault())
  }
  return res.phrase(resId).put("day_count", days).format().toString()
}

/**
 * Returns true if any of this lists reminders specify the same relative_days.
 */
internal fun List<InvoiceReminder>.containsDuplicateDays(): Boolean {
  // A reminder is a duplicate when HashSet.add returns false for its day, so days [1, 3, 1] keep
  // two of three and the method returns true.
  val seenDays = HashSet<Int>()
  val uniqueDays = ArrayList<InvoiceReminder>()
  for (reminder in this) {
    val foundDuplicate = !seenDays.add(reminder.relativeDays)
    if (!foundDuplicate) {
      uniqueDays.add(reminder)
    }
  }
  return uniqueDays.size != this.size
}

/**
 * Only a null message is replaced, with an empty one; any other reminder is returned unchanged.
 */
internal fun InvoiceReminder.buildUponFixedMessage(): InvoiceReminder {
  return if (customMessage == null) {
    updateCustomMessage("")
  } else this
}

internal fun Invoice.Builder.sanitizeReminders(
  features: Features,
  isRecurring: Boolean,
  isCardOnFile: Boolean
): Invoice.Builder {
  val showPaymentScheduleReminders =
    features.isEnabled(Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS)
  // With the flag on and a non-recurring invoice, invoice-level configs are dropped, and reminders
  // count as enabled when any payment request still holds one.
  if (showPaymentScheduleReminders && !isRecurring) {
    automatic_reminder_config = emptyList()

    if (isCardOnFile) {
      clearInstances()
    }

    val enabled = this.payment_request.map {
      it.reminders.size
    }.sum() > 0

    automatic_reminders_enabled = enabled
  } else {
    // Otherwise only configs count: payment requests lose their reminders, and card-on-file
    // invoices lose the configs too.
    clearInstances()

    if (isCardOnFile) {
      automatic_reminder_config = emptyList()
    }
    automatic_reminders_enabled = automatic_reminder_config.isNotEmpty()
  }
  return this
}

internal fun InvoiceUnitCache.reminderDefaults(): Observable<List<InvoiceReminderConfig>> {
  return invoiceTemplates().map { it.getDefaultReminders() }
}

/**
 * Rebuilds every payment request with an empty reminder list and returns the same builder for
 * chaining.
 */
private fun Invoice.Builder.clearInstances(): Invoice.Builder {
  payment_request = payment_request.map {
    it.newBuilder()
        .apply { reminders = emptyList() }
        .build()
  }

  return this
}
