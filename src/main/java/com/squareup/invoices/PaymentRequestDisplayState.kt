package com.squareup.invoices

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.common.invoices.R
import com.squareup.util.Clock
import javax.inject.Inject

/** The status of one request of a payment schedule, with the text and colour it is shown in. */
enum class PaymentRequestDisplayState(
  @StringRes val title: Int,
  @ColorRes val color: Int
) {
  PAID(R.string.partial_payments_paid, com.squareup.marin.R.color.marin_green),
  PARTIALLY_PAID(R.string.partial_payments_partially_paid, com.squareup.marin.R.color.marin_blue),
  OVERDUE(R.string.partial_payments_overdue, com.squareup.marin.R.color.marin_red),
  UNPAID(R.string.partial_payments_unpaid, com.squareup.marin.R.color.marin_medium_gray);

  class Factory @Inject constructor(
    private val clock: Clock
  ) {
    /**
     * Paid once what was paid reaches what is asked, partly paid while something short of it
     * was; an unpaid request is overdue once its due day has passed.
     */
    fun create(info: PaymentRequestReadOnlyInfo): PaymentRequestDisplayState {
      val completed = info.completedAmount.amount ?: 0L
      val requested = info.requestedAmount.amount ?: 0L
      return when {
        completed >= requested && completed > 0L -> PAID
        completed > 0L -> PARTIALLY_PAID
        InvoiceDateUtility.beforeToday(info.dueDate, clock) -> OVERDUE
        else -> UNPAID
      }
    }
  }
}
