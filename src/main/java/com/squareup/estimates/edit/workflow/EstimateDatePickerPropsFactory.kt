/*
 * Builds the props for the estimate due-date picker. The options are four preset relative offsets
 * (0, 7, 14 and 30 days) plus one custom option, and the option that matches the payment request's
 * relative due date is preselected. create builds the option list first and then picks the
 * selection from that same list, so both steps see the same custom days value.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.datepicker.DateOption
import com.squareup.estimates.edit.datepicker.DatePickerWorkflow
import com.squareup.estimates.edit.impl.R
import com.squareup.invoices.estimates.EstimatePaymentScheduleDateFormatter
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class EstimateDatePickerPropsFactory @Inject constructor(
  private val dateFormatter: EstimatePaymentScheduleDateFormatter
) {

  fun create(paymentRequest: PaymentRequest): DatePickerWorkflow.Props {
    val dateOptions = dateOptions(paymentRequest)

    return DatePickerWorkflow.Props(
        ResourceString(R.string.choosing_due_date),
        ResourceString(R.string.estimate_date_picker_helper_message),
        dateOptions,
        selected(dateOptions, paymentRequest)
    )
  }

  /**
   * The custom option carries the request's own due days only when no preset matches. For example,
   * a due date of 10 days gives a custom option of 10, while a due date of 7 matches a preset and
   * the custom option falls back to the default.
   */
  private fun dateOptions(paymentRequest: PaymentRequest): MutableList<DateOption> {
    val dateOptions = mutableListOf<DateOption>(
        relativeDateOption(0),
        relativeDateOption(7),
        relativeDateOption(14),
        relativeDateOption(30)
    )

    // The cast holds because at this point the list contains only the relative presets added
    // above.
    val daysList = dateOptions.map { (it as DateOption.Relative).days }
    val daysEqual = daysList.any { it == paymentRequest.relative_due_on }

    if (daysEqual) dateOptions.add(
        DateOption.Custom(
            days = DEFAULT_CUSTOM_DAYS,
            label = ResourceString(com.squareup.common.invoices.R.string.invoice_custom)
        )
    ) else {
      dateOptions.add(
          DateOption.Custom(
              days = paymentRequest.relative_due_on,
              label = ResourceString(com.squareup.common.invoices.R.string.invoice_custom)
          )
      )
    }

    return dateOptions
  }

  /**
   * Returns the first option whose days equal the request's relative due date, so a preset wins
   * over the custom option. With the list built above, either a preset or the custom option
   * carries the request's days.
   */
  private fun selected(
    options: MutableList<DateOption>,
    paymentRequest: PaymentRequest
  ) = options.first {
    when (it) {
      is DateOption.Relative -> it.days == paymentRequest.relative_due_on
      is DateOption.Custom -> it.days == paymentRequest.relative_due_on
    }
  }

  /**
   * Labels each preset with text from the shared date formatter, wrapped as fixed text rather than
   * a resource.
   */
  private fun relativeDateOption(days: Long): DateOption.Relative {
    val formattedRelative = dateFormatter.formatRelativeDays(days, false)
    return DateOption.Relative(
        days = days,
        label = FixedText(formattedRelative)
    )
  }

  private companion object {
    // Default days for the custom date option.
    private const val DEFAULT_CUSTOM_DAYS = 45L
  }
}
