/*
 * Builds the ChooseDateProps for the estimate's send date, expiry date and sale or service date
 * pickers. Each builder fixes a title, a list of preset options ending in a custom choice, a start
 * date and the currently selected date. The start date comes from the clock except for expiry,
 * which starts from a delivery date worked out by getDeliveryDate. createForEstimate picks between
 * the scheduled and expiry builders by date type, and only the expiry path uses deliveredAtDate.
 */
package com.squareup.estimates.edit

import com.squareup.estimates.edit.impl.R
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.recurrence.getRelativeDaysToEndOfMonth
import com.squareup.invoices.workflow.edit.ChooseDateProps
import com.squareup.invoices.workflow.edit.ChooseDateType
import com.squareup.invoices.workflow.edit.DateOption
import com.squareup.invoices.workflow.edit.DateOption.CustomDate
import com.squareup.invoices.workflow.edit.DateOption.Never
import com.squareup.invoices.workflow.edit.DateOption.RelativeDate
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import com.squareup.util.Res
import javax.inject.Inject
import com.squareup.common.invoices.R as CommonInvoicesR
import com.squareup.features.invoices.R as InvoicesR
import com.squareup.features.invoices.shared.edit.workflow.R as EditWorkflowR
import com.squareup.invoices.estimates.R as EstimatesR

class EstimateChooseDatePropsFactory @Inject constructor(
  private val res: Res,
  private val clock: Clock
) {
  fun createForEstimate(
    type: ChooseDateType.EstimateDateType,
    estimate: Estimate,
    deliveredAtDate: ISO8601Date? = null
  ): ChooseDateProps {
    return when (type) {
      // deliveredAtDate is ignored on this path because the send-date picker starts from today.
      ChooseDateType.EstimateDateType.Scheduled -> createForEstimateScheduledDate(estimate)
      ChooseDateType.EstimateDateType.Expiry -> {
        // deliveredAtDate, when given, decides the earliest day on which the estimate can expire.
        createForEstimateExpiryDate(estimate, deliveredAtDate)
      }
    }
  }

  private fun createForEstimateScheduledDate(estimate: Estimate): ChooseDateProps {
    // today serves as both the start date and the fallback selection, so an estimate without
    // scheduled_on shows today as selected.
    val today = InvoiceDateUtility.getToday(clock)
    return ChooseDateProps(
        title = res.getString(R.string.invoice_choose_send_date),
        dateOptions = scheduledDateOptions(today),
        startDate = today,
        selectedDate = estimate.scheduled_on ?: today,
        customDate = null,
        shouldShowActualDate = true
    )
  }

  private fun createForEstimateExpiryDate(
    estimate: Estimate,
    deliveredAtDate: ISO8601Date?
  ): ChooseDateProps {
    val deliveryMethod = estimate.delivery_method
    // Resolved once and used both as the picker's start date and as the base for the end-of-month
    // preset, so the two agree.
    val deliveryDate = getDeliveryDate(deliveredAtDate, deliveryMethod, estimate.scheduled_on)
    // selectedDate is expires_on as it stands, so it may be null, unlike the send-date picker,
    // which falls back to today.
    return ChooseDateProps(
        title = res.getString(EstimatesR.string.choose_expiration_date),
        dateOptions = expiryDateOptions(deliveryDate),
        startDate = deliveryDate,
        selectedDate = estimate.expires_on,
        customDate = null,
        shouldShowActualDate = true
    )
  }

  /**
   * Send presets are immediately (offset 0), 7, 14 and 30 days, end of month, and custom, with no
   * never option. The end-of-month offset is computed from startDate, which the only caller passes
   * as today.
   */
  private fun scheduledDateOptions(startDate: YearMonthDay): List<DateOption> {
    return listOf(
        RelativeDate(
            relativeDays = 0,
            title = res.getString(
                CommonInvoicesR.string.invoice_send_immediately
            )
        ),
        RelativeDate(
            relativeDays = 7,
            title = res.getString(
                CommonInvoicesR.string.invoice_in_seven_days
            )
        ),
        RelativeDate(
            relativeDays = 14,
            title = res.getString(
                CommonInvoicesR.string.invoice_in_fourteen_days
            )
        ),
        RelativeDate(
            relativeDays = 30,
            title = res.getString(
                CommonInvoicesR.string.invoice_in_thirty_days
            )
        ),
        RelativeDate(
            relativeDays = startDate.getRelativeDaysToEndOfMonth(),
            title = res.getString(
                CommonInvoicesR.string.invoice_end_of_month
            )
        ),
        CustomDate(
            title = res.getString(CommonInvoicesR.string.invoice_custom)
        )
    )
  }

  /**
   * Expiry presets start with never and have no zero-day offset. The end-of-month offset is
   * counted from startDate, which is the resolved delivery date rather than today.
   */
  private fun expiryDateOptions(startDate: YearMonthDay): List<DateOption> {
    return listOf(
        Never(
            title = res.getString(InvoicesR.string.never)
        ),
        RelativeDate(
            relativeDays = 7,
            title = res.getString(CommonInvoicesR.string.invoice_in_seven_days)
        ),
        RelativeDate(
            relativeDays = 14,
            title = res.getString(CommonInvoicesR.string.invoice_in_fourteen_days)
        ),
        RelativeDate(
            relativeDays = 30,
            title = res.getString(CommonInvoicesR.string.invoice_in_thirty_days)
        ),
        RelativeDate(
            relativeDays = startDate.getRelativeDaysToEndOfMonth(),
            title = res.getString(CommonInvoicesR.string.invoice_end_of_month)
        ),
        CustomDate(
            title = res.getString(CommonInvoicesR.string.invoice_custom)
        )
    )
  }

  /**
   * Unlike the other two pickers, this one sets shouldAllowMinCustomDate. serviceDate may be null,
   * matching the none option listed first.
   */
  fun createForEstimateServiceDate(serviceDate: YearMonthDay?): ChooseDateProps {
    return ChooseDateProps(
        title = res.getString(CommonInvoicesR.string.sale_or_service_date_title),
        dateOptions = forServiceDate(),
        startDate = InvoiceDateUtility.getToday(clock),
        selectedDate = serviceDate,
        customDate = null,
        shouldShowActualDate = true,
        shouldAllowMinCustomDate = true
    )
  }

  /**
   * Service presets include today and fixed 7, 14 and 30 day offsets but no end-of-month option,
   * so they need no start date argument.
   */
  private fun forServiceDate(): List<DateOption> {
    return listOf(
        Never(
            title = res.getString(CommonInvoicesR.string.service_date_none)
        ),
        RelativeDate(
            relativeDays = 0,
            title = res.getString(
                CommonInvoicesR.string.sale_or_service_date_today_value
            )
        ),
        RelativeDate(
            relativeDays = 7,
            title = res.getString(
                EditWorkflowR.string.service_date_in_7_days
            )
        ),
        RelativeDate(
            relativeDays = 14,
            title = res.getString(
                EditWorkflowR.string.service_date_in_14_days
            )
        ),
        RelativeDate(
            relativeDays = 30,
            title = res.getString(
                EditWorkflowR.string.service_date_in_30_days
            )
        ),
        CustomDate(
            title = res.getString(CommonInvoicesR.string.invoice_custom)
        )
    )
  }

  // If the estimate has already been delivered, use the actual delivery date
  // In case if estimate is being scheduled now using date picker, use the guessed delivery date
  private fun getDeliveryDate(
    deliveredAtDate: ISO8601Date?,
    deliveryMethod: Estimate.DeliveryMethod,
    scheduledOn: YearMonthDay?
  ): YearMonthDay {
    // Share-link estimates measure expiry from today and ignore any delivered or scheduled date.
    return if (deliveryMethod == Estimate.DeliveryMethod.SHARE_LINK) {
      InvoiceDateUtility.getToday(clock)
    } else {
      // The actual delivery timestamp wins, and scheduledOn is used only when the conversion
      // yields null; today is the last fallback on the next line.
      val deliveredOn = InvoiceDateUtility.convertISOtoYMD(deliveredAtDate) ?: scheduledOn
      val deliveryDate = deliveredOn ?: InvoiceDateUtility.getToday(clock)
      // Past dates are clamped to today. For example, an estimate scheduled for last week but not
      // yet delivered starts its expiry picker today, while one scheduled for next week starts on
      // that later date.
      if (InvoiceDateUtility.beforeToday(deliveryDate, clock)) {
        InvoiceDateUtility.getToday(clock)
      } else {
        deliveryDate
      }
    }
  }
}
