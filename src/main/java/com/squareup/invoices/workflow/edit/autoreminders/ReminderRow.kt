package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.MediumForm
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.compareTo
import java.text.DateFormat
import javax.inject.Inject

data class ReminderRow(
  val title: String,
  val subtitle: String? = null,
  val icon: Int? = null
) {
  class Factory @Inject constructor(
    private val res: Res,
    @MediumForm private val dateFormat: DateFormat,
    private val clock: Clock
  ) {
    /**
     * A getter, so today is read from the clock on every access rather than fixed when the factory
     * is built.
     */
    private val today get() = InvoiceDateUtility.getToday(clock)

    fun fromInfo(info: InvoiceRemindersListInfo): List<ReminderRow> =
      when (info) {
        is InvoiceRemindersListInfo.ConfigsInfo -> info.configs.map { fromConfig(it) }
        is InvoiceRemindersListInfo.InstancesInfo -> info.instances.map { fromInstance(
            invoiceFirstSentDate = info.invoiceFirstSentDate,
            dueDate = info.paymentRequestDueDate,
            reminder = it
        ) }
      }

    /**
     * Config rows get only a title, with no subtitle or icon, because no dates are checked.
     */
    private fun fromConfig(reminder: InvoiceReminder.Config) = ReminderRow(reminder.getReminderText(res))

    private fun fromInstance(
      invoiceFirstSentDate: YearMonthDay,
      dueDate: YearMonthDay,
      reminder: InvoiceReminder.Instance
    ): ReminderRow {
      val reminderText = reminder.getReminderText(res)

      val sendDate = reminder.sendDate(dueDate)
      // Order matters. The send-date checks run before the today checks, so a reminder dated on or
      // before the invoice's first send date is always invalid, even if it was sent. For example,
      // first sent on the 10th with a reminder dated the 10th gives the "on send date" row.
      return when {
        // Check to see if the date on which the reminder should be sent is prior to the date on
        // which the invoice was(or would have been) sent.
        sendDate < invoiceFirstSentDate -> invalidRow(
            reminderText,
            res.getString(R.string.invalid_reminder_prior_to_send_date)
        )

        // Check to see if the date on which the reminder should be sent falls on the same day as
        // when invoice was(or would have been) sent.
        sendDate == invoiceFirstSentDate -> invalidRow(
            reminderText,
            res.getString(R.string.invalid_reminder_on_invoice_send_date)
        )

        // Check to see if the reminder's scheduled for date is in the past.
        sendDate < today ->
          // If the scheduled for date is in the past but is also when the reminder was actually
          // sent, display it as a valid reminder.
          if (sendDate == reminder.sentOn) validRow(reminderText, sendDate, true)
          // Otherwise the scheduled for date is in the past and was not sent, so display as invalid.
          else invalidRow(
              reminderText,
              res.getString(R.string.invalid_reminder_in_past)
          )

        // Reminder's scheduled date is today.
        sendDate == today -> validRow(reminderText, sendDate, sendDate == reminder.sentOn)

        // None of the checks above returned true, therefor reminder is valid.
        else -> validRow(reminderText, sendDate)
      }
    }

    /**
     * Invalid rows always use the crossed-out bell, with the reason as subtitle.
     */
    private fun invalidRow(
      title: String,
      subtitle: String
    ) = ReminderRow(title, subtitle, R.drawable.crossed_out_bell)

    private fun validRow(
      title: String,
      date: YearMonthDay,
      wasSent: Boolean = false
    ): ReminderRow {
      // The date is the scheduled send date in both cases; only the wording changes.
      val subtitleId = when {
        wasSent -> R.string.invoice_automatic_reminders_sent_on
        else -> R.string.invoice_automatic_reminders_schedule_for
      }

      return ReminderRow(
          title,
          res.phrase(subtitleId).put("date", format(date)).format().toString(),
          R.drawable.bell
      )
    }

    private fun format(ymd: YearMonthDay): String = dateFormat.format(ProtoDates.calendarFromYmd(ymd).time)
  }
}
