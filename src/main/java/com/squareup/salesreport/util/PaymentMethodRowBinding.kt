/*
 * Returns a bind lambda that sets the name, formatted percentage and sales text, colours the bar,
 * then re-weights the row's ConstraintSet so the filled and empty bars split the width.
 */
package com.squareup.salesreport.util

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.cycler.StandardRowSpec
import com.squareup.salesreport.impl.R
import com.squareup.text.Formatter
import com.squareup.util.Percentage

/**
 * Binds [SalesReportRow.PaymentMethodRow].
 */
fun bindPaymentMethodRow(
  nameView: TextView,
  quantityView: TextView,
  wholeNumberPercentageFormatter: Formatter<Percentage>,
  salesView: TextView,
  barView: View,
  creator: StandardRowSpec.Creator<SalesReportRow, SalesReportRow.PaymentMethodRow, *>
) =
  { _: Int, item: SalesReportRow.PaymentMethodRow ->
    nameView.text = item.name
    quantityView.text = wholeNumberPercentageFormatter.format(item.percentage)
    salesView.text = item.sales
    barView.setBackgroundResource(item.colorResId)

    val percentage = item.percentage?.doubleValue()?.toFloat() ?: 0f
    ConstraintSet()
        .apply {
          // Cloning keeps the row's existing constraints so applyTo changes only the weights; the
          // cast fails if the row view is not a ConstraintLayout.
          clone(creator.view as ConstraintLayout)
          setHorizontalWeight(R.id.sales_report_payment_method_bar, percentage)
          // The weights always sum to 100, so a percentage of 25 gives 25 and 75; null gives 0 and
          // 100.
          setHorizontalWeight(
              R.id.sales_report_payment_method_empty_bar,
              EMPTY_BAR_TOTAL - percentage
          )
        }
        .applyTo(creator.view as ConstraintLayout)
  }

/**
 * Sum of the filled and empty bar weights.
 */
private const val EMPTY_BAR_TOTAL = 100
