/*
 * Builds the ordered rows for the all-disputes list from a DataScreen rendering: a summary row,
 * then open disputes under a header, then closed disputes under a header, then an optional
 * load-more row. The list order is the order the rows are shown in. Money goes through the
 * injected formatter. Dates go through the two injected DateFormat instances, and DateTime values
 * are converted with the provided Locale. Each row's callback forwards to the rendering's
 * handlers, so this helper holds no state of its own.
 */
package com.squareup.disputes

import android.content.Context
import com.squareup.disputes.AllDisputesLayoutRunner.RowData
import com.squareup.disputes.AllDisputesScreen.DataScreen
import com.squareup.disputes.MoreType.LOAD_MORE_ERROR
import com.squareup.disputes.MoreType.NO_MORE
import com.squareup.disputes.impl.R
import com.squareup.phrase.Phrase
import com.squareup.protos.client.cbms.ActionableStatus.ACTIONABLE
import com.squareup.protos.client.cbms.ActionableStatus.NOT_ACTIONABLE
import com.squareup.protos.client.cbms.ActionableStatus.NO_ACTION_DISPUTED_AMOUNT_TOO_LOW
import com.squareup.protos.client.cbms.ActionableStatus.NO_ACTION_REFUNDED
import com.squareup.protos.client.cbms.ActionableStatus.VIEWABLE
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.ACCEPTED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.LOST
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.REVERSED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.WON
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.text.MediumFormNoYear
import com.squareup.util.ProtoDates
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * The locale is a Provider, so each DateTime conversion calls get() again instead of keeping one
 * Locale for the helper's lifetime.
 */
class AllDisputesDataHelper @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  @MediumForm private val mediumDateFormat: DateFormat,
  @MediumFormNoYear private val mediumDateNoYearFormat: DateFormat,
  private val locale: Provider<Locale>
) {
  fun getDisputesDataForUi(
    rendering: DataScreen,
    context: Context
  ): MutableList<RowData> {
    // A new list is built on every call and handed to the caller, who owns it.
    val data = mutableListOf<RowData>()

    val disputeTotal = rendering.disputed
    // The summary row is always added first, even when both dispute lists are empty, so the result
    // always has at least one row.
    val summaryRow = RowData.SummaryRow(count = rendering.count, disputed = format(disputeTotal))
    data.add(summaryRow)

    // A section header is added only when its list is non-empty, so an empty section shows neither
    // a header nor rows.
    if (rendering.unresolvedDisputes.isNotEmpty()) {
      data.add(RowData.HeaderRow(R.string.uppercase_open_disputes))

      rendering.unresolvedDisputes.forEach { payment ->
        val row = when (payment.current_actionable_status) {
          // Actionable disputes show the due date of the first information request, without the
          // year, in the action-required phrase. The format overload is chosen by that field's
          // type.
          ACTIONABLE -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = format(payment.information_request.first().customer_due_at, R.string.dispute_list_action_required, context),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Actionable,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { disputedPayment -> rendering.onSelectDispute(disputedPayment) }
            )
          }
          // Every other listed status is shown as pending, with the expected resolution date put
          // into the pending phrase.
          VIEWABLE, NOT_ACTIONABLE, NO_ACTION_DISPUTED_AMOUNT_TOO_LOW, NO_ACTION_REFUNDED -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = format(payment.expected_resolution_date, R.string.dispute_list_pending, context),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Pending,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { disputedPayment -> rendering.onSelectDispute(disputedPayment) }
            )
          }
          else -> {
            // Any status not listed above throws, so one such payment stops the whole list from
            // being built.
            throw IllegalStateException("Invalid resolution: ${payment.resolution}")
          }
        }
        data.add(row)
      }
    }

    if (rendering.resolvedDisputes.isNotEmpty()) {
      data.add(RowData.HeaderRow(R.string.uppercase_closed_disputes))

      rendering.resolvedDisputes.forEach { payment ->
        val row = when (payment.resolution) {
          // Closed rows are chosen by resolution, each with its own string. WON, ACCEPTED and
          // REVERSED share the Won text style, and only LOST uses the Lost style.
          WON -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = context.getString(R.string.dispute_list_resolved_merchant),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Won,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { rendering.onSelectDispute(it) }
            )
          }
          LOST -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = context.getString(R.string.dispute_list_resolved_cardholder),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Lost,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { rendering.onSelectDispute(it) }
            )
          }
          ACCEPTED -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = context.getString(R.string.dispute_list_resolved_accepted),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Won,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { rendering.onSelectDispute(it) }
            )
          }
          REVERSED -> {
            RowData.DisputeRow(
              date = payment.latest_reporting_date.formatMedium(),
              description = context.getString(R.string.dispute_list_resolved_reversed),
              descriptionStyle = R.style.TextAppearance_Disputes_Description_Won,
              amount = format(payment.current_disputed_amount),
              disputedPayment = payment,
              onSelectDispute = { rendering.onSelectDispute(it) }
            )
          }
          else -> {
            // A resolution outside these four throws, which aborts the whole list just as in the
            // open section.
            throw IllegalStateException("Invalid resolution: ${payment.resolution}")
          }
        }
        data.add(row)
      }
    }

    val moreType = rendering.moreType
    // The load-more row is added only when moreType is neither NO_MORE nor LOAD_MORE_ERROR. It
    // carries nextCursor so the rendering's handler can ask for the following page.
    if (moreType != NO_MORE && moreType != LOAD_MORE_ERROR) {
      data.add(RowData.LoadMoreRow(moreType, rendering.nextCursor, { rendering.onLoadMoreFromAllDisputes(it) }))
    }

    return data
  }

  private fun format(money: Money): CharSequence = moneyFormatter.format(money)

  /**
   * The YearMonthDay overload goes through asDate and needs no locale. The DateTime overload below
   * converts through ProtoTimes with the current locale.
   */
  private fun YearMonthDay.formatMediumNoYear(): CharSequence =
    mediumDateNoYearFormat.format(asDate())

  private fun DateTime.formatMediumNoYear(): CharSequence =
    mediumDateNoYearFormat.format(ProtoTimes.asDate(this, locale.get()))

  private fun YearMonthDay.formatMedium(): CharSequence =
    mediumDateFormat.format(asDate())

  /**
   * Phrase fills the "date" key of the string resource with the year-less date. For example, a
   * template with a date placeholder and a due day in the current year yields text with only the
   * month and day.
   */
  private fun format(
    yearMonthDay: YearMonthDay,
    phraseId: Int,
    context: Context
  ): CharSequence = Phrase.from(context, phraseId)
    .put("date", yearMonthDay.formatMediumNoYear())
    .format()

  private fun format(
    date: DateTime,
    phraseId: Int,
    context: Context
  ): CharSequence = Phrase.from(context, phraseId)
    .put("date", date.formatMediumNoYear())
    .format()
}

/**
 * A public extension shared by both YearMonthDay formatters above, which turns the proto date into
 * a java.util.Date through ProtoDates.
 */
fun YearMonthDay.asDate(): Date = ProtoDates.getDateForYearMonthDay(this)
