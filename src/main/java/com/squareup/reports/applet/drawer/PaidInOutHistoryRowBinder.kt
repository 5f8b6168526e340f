/*
 * Fills one paid-in or paid-out history row from a cash drawer shift event: the time it occurred,
 * its description, a signed amount and the employee's name. bind is an extension declared inside
 * the binder, so a caller needs a binder instance in scope to call it on a row view.
 */
package com.squareup.reports.applet.drawer

import android.view.View
import android.widget.TextView
import com.squareup.money.MoneyMath
import com.squareup.noho.R as NohoR
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.client.cashdrawers.EmployeeInfo
import com.squareup.protos.common.Money
import com.squareup.reports.applet.R
import com.squareup.text.Formatter
import com.squareup.text.ShortForm
import com.squareup.text.TimeFormat
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Times
import com.squareup.util.Views
import java.text.DateFormat
import javax.inject.Inject

class PaidInOutHistoryRowBinder @Inject constructor(
  @ShortForm private val dateFormatter: DateFormat,
  private val moneyFormatter: Formatter<Money>,
  @TimeFormat private val timeFormatter: DateFormat
) {
  fun View.bind(event: CashDrawerShiftEvent) {
    val dateTime = Views.findById(this, R.id.date_time) as TextView
    val description = Views.findById(this, NohoR.id.description) as TextView
    val amount = Views.findById(this, R.id.amount) as TextView
    val employee = Views.findById(this, R.id.employee) as TextView

    // The phrase is evaluated against the row view's context to give plain text for the TextView.
    dateTime.text =
      Times.tryParseIso8601Date(event.occurred_at.date_string)
        .let { date ->
          PhraseModel(R.string.date_time_format_no_comma)
            .with("date", dateFormatter.format(date))
            .with("time", timeFormatter.format(date))
        }
        .evaluate(context)

    description.text = event.description

    // A paid-in amount is shown as given and a paid-out amount is negated, so a paid-out event of
    // 5.00 shows as -5.00 in the formatter's style. Any other event type leaves the amount text as
    // it was.
    if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN) {
      amount.text = moneyFormatter.format(event.event_money)
    } else if (event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
      amount.text = moneyFormatter.format(MoneyMath.negate(event.event_money))
    }

    // Without employee info, the employee text is cleared.
    employee.text =
      (event.employee?.getFormattedName() ?: TextModel.empty).evaluate(employee.context)
  }

  /**
   * Chooses a phrase by which names are present. Both names give the full-name phrase, and neither
   * gives empty text. With only one name, the single-name phrase uses whichever one exists, so a
   * last name alone fills the name slot.
   */
  private fun EmployeeInfo.getFormattedName(): TextModel<CharSequence> =
    when {
      employee_first_name != null && employee_last_name != null ->
        PhraseModel(R.string.paid_in_out_employee_full_name)
          .with("first_name", employee_first_name)
          .with("last_name", employee_last_name)

      employee_first_name == null && employee_last_name == null -> TextModel.empty

      else ->
        PhraseModel(R.string.paid_in_out_employee_name)
          .with("name", employee_first_name ?: employee_last_name)
    }
}
