/*
 * Turns a servicing Plan and whether it is the current or a previous flex plan into
 * CapitalPlanScreenData. mapPlanToScreenData fills each field from a private helper. Most helpers
 * read the plan's loan_portion_of_sales and branch on isPastDue: past-due plans show the past-due
 * amount, start date and overdue colors, and others show the period's remaining payment and the
 * period end date. Money goes through the injected short formatter, dates through the medium
 * DateFormat, and texts through Resources and Phrase templates. The three percentages split paid
 * plus remaining money into paid, due and further outstanding shares.
 */
package com.squareup.capital.flexloan.plan

import android.content.res.Resources
import com.squareup.capital.flexloan.CapitalFlexPlanType
import com.squareup.capital.flexloan.impl.R
import com.squareup.money.Shorter
import com.squareup.phrase.Phrase
import com.squareup.protos.capital.servicing.plan.models.Plan
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Times
import java.text.DateFormat
import javax.inject.Inject
import kotlin.math.floor

class CapitalPlanScreenMapper @Inject constructor(
  @Shorter private val moneyFormatter: Formatter<Money>,
  @MediumForm private val dateFormatter: DateFormat,
  private val res: Resources
) {
  /**
   * No state is kept between calls, and each field is computed from plan and flexPlanStatus alone.
   */
  fun mapPlanToScreenData(
    plan: Plan,
    flexPlanStatus: CapitalFlexPlanType
  ): CapitalPlanScreenData {
    return CapitalPlanScreenData(
        buttonLinkText = getCapitalButtonLinkText(flexPlanStatus),
        displayAmountDue = getDisplayAmountDue(flexPlanStatus),
        isPastDue = isPastDue(plan),
        outstandingAmountText = getOutstandingAmountText(plan),
        paymentDueAmountText = getPaymentDueAmount(plan),
        paymentDueBulletColor = getPaymentDueBulletColor(plan),
        paymentDueDateColor = getPaymentDueDateColor(plan),
        paymentDueDateText = getPaymentDueDateText(plan),
        paymentDueText = getPaymentDueText(plan),
        percentDue = getPercentDue(plan),
        percentOutstanding = getPercentOutstanding(plan),
        percentPaid = getPercentPaid(plan),
        percentPaidText = getPercentPaidText(plan),
        totalPaid = getTotalPaid(plan)
    )
  }

  private fun getCapitalButtonLinkText(flexPlanType: CapitalFlexPlanType): CharSequence {
    // As an expression over the enum, this when must cover every CapitalFlexPlanType, so adding a
    // value forces a new branch here.
    return when (flexPlanType) {
      CapitalFlexPlanType.CURRENT_PLAN -> res.getText(R.string.capital_manage_plan)
      CapitalFlexPlanType.PREVIOUS_PLAN -> res.getText(R.string.square_go_dashboard)
    }
  }

  private fun getTotalPaid(plan: Plan): CharSequence {
    return moneyFormatter.format(plan.loan_portion_of_sales.paid_money)
  }

  /**
   * Only a strictly positive past-due amount counts, so zero or negative amounts take the
   * minimum-payment branches everywhere below.
   */
  private fun isPastDue(plan: Plan) = plan.loan_portion_of_sales.past_due_money.amount > 0L

  /**
   * Only the current plan shows an amount due; previous plans hide it regardless of their money
   * values.
   */
  private fun getDisplayAmountDue(flexPlanType: CapitalFlexPlanType): Boolean =
    flexPlanType == CapitalFlexPlanType.CURRENT_PLAN

  private fun getPaymentDueText(plan: Plan): CharSequence {
    return res.getString(
        if (isPastDue(plan)) {
          R.string.capital_plan_screen_past_due
        } else {
          R.string.capital_plan_screen_min_payment
        }
    )
  }

  /**
   * Returns a color resource id, not a resolved color, so the view must resolve it before use.
   */
  private fun getPaymentDueBulletColor(plan: Plan): Int {
    return when {
      isPastDue(plan) -> {
        R.color.capital_plan_overdue_due_bullet
      }

      else -> {
        R.color.capital_plan_minimum_due_bullet
      }
    }
  }

  private fun getPaymentDueDateColor(plan: Plan): Int {
    return when {
      isPastDue(plan) -> {
        R.color.capital_plan_overdue_text
      }

      else -> {
        R.color.capital_plan_standard_text
      }
    }
  }

  private fun getPaymentDueDateText(plan: Plan): CharSequence {
    return when {
      isPastDue(plan) -> {
        // Past-due plans show when the overdue state began instead of the period end date.
        val paymentDate = plan.loan_portion_of_sales.past_due_started_at
        Phrase.from(res, R.string.square_capital_flex_plan_overdue_since)
            .put(DUE_DATE, getDate(paymentDate))
            .format()
      }

      else -> {
        Phrase.from(res, R.string.square_capital_flex_plan_due_date)
            .put(DUE_DATE, getDate(plan.loan_portion_of_sales.payment_period_ended_at))
            .format()
      }
    }
  }

  private fun getPaymentDueAmount(plan: Plan): CharSequence {
    return when {
      isPastDue(plan) -> {
        getPastDueAmountText(plan)
      }

      else -> {
        getMinimumPaymentAmountText(plan)
      }
    }
  }

  /**
   * The period's remaining money is what the screen presents as the minimum payment.
   */
  private fun getMinimumPaymentAmountText(plan: Plan): CharSequence {
    return moneyFormatter.format(plan.loan_portion_of_sales.period_remaining_money)
  }

  private fun getPastDueAmountText(plan: Plan): CharSequence {
    return moneyFormatter.format(plan.loan_portion_of_sales.past_due_money)
  }

  private fun getOutstandingAmountText(plan: Plan): CharSequence {
    return moneyFormatter.format(plan.loan_portion_of_sales.remaining_money)
  }

  /**
   * Example: 2500 paid and 7500 remaining gives 2500 / 10000 = 0.25, floored to 0.25, shown as
   * 25.0.
   */
  private fun getPercentPaid(plan: Plan): Float =
    roundPercentageDown(getAmountPaid(plan) / getTotalPayment(plan)) * 100

  private fun getPercentPaidText(plan: Plan): CharSequence {
    return Phrase.from(res, R.string.square_capital_flex_plan_percent_paid)
        .put(PERCENT_PAID, getPercentPaid(plan).toInt().toString())
        .format()
  }

  private fun getPercentDue(plan: Plan): Float =
    when {
      // With nothing remaining the due share is 0, even if a past-due amount is still set.
      getAmountOutstanding(plan) <= 0L -> 0f
      else -> roundPercentageDown(getAmountDue(plan) / getTotalPayment(plan)) * 100
    }

  /**
   * The outstanding share excludes the amount due, so the paid, due and outstanding segments do
   * not overlap. Example: 7500 remaining, 1000 due and 2500 paid gives 6500 / 10000 = 65.0. The
   * coercion keeps it at 0 when the amount due exceeds the amount remaining.
   */
  private fun getPercentOutstanding(plan: Plan): Float =
    roundPercentageDown(
        (getAmountOutstanding(plan) - getAmountDue(plan)).coerceAtLeast(0L) / getTotalPayment(plan)
    ) * 100

  private fun getAmountPaid(plan: Plan): Long = plan.loan_portion_of_sales.paid_money.amount

  /**
   * Picks the same amount that getPaymentDueAmount displays, so the bar and the text agree.
   */
  private fun getAmountDue(plan: Plan): Long =
    when {
      isPastDue(plan) -> plan.loan_portion_of_sales.past_due_money.amount
      else -> plan.loan_portion_of_sales.period_remaining_money.amount
    }

  private fun getAmountOutstanding(plan: Plan): Long =
    plan.loan_portion_of_sales.remaining_money.amount

  /**
   * The total is converted to Float, so the Long numerators above divide in floating point rather
   * than as integers.
   */
  private fun getTotalPayment(plan: Plan): Float =
    (getAmountOutstanding(plan) + getAmountPaid(plan)).toFloat()

  /**
   * Floors to three decimals, for example 0.33333 becomes 333.33, then 333, then 0.333, which the
   * callers turn into 33.3 percent.
   */
  private fun roundPercentageDown(fraction: Float): Float =
    floor(
        fraction * 1000f
    )
        .toFloat() / 1000f

  /**
   * A null input gives an empty string, and a string that does not parse to a date is shown
   * unchanged.
   */
  private fun getDate(dateString: String?): String {
    return dateString?.let {
      val date = Times.Iso8601ToNormalizedDate(it)
      if (date != null) {
        dateFormatter.format(date)
      } else {
        dateString
      }
    } ?: ""
  }

  companion object {
    /**
     * These keys must match the placeholder names in the Phrase string templates they fill.
     */
    private const val DUE_DATE = "due_date"
    private const val PERCENT_PAID = "percent_paid"
  }
}
