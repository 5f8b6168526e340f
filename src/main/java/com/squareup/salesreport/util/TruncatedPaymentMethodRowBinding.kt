/*
 * Returns a bind lambda that sets name and sales text, colours the bar, and splits the row width
 * between filled and empty bars.
 */
package com.squareup.salesreport.util

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.cycler.StandardRowSpec
import com.squareup.salesreport.impl.R

/**
 * Binds [SalesReportRow.TruncatedPaymentMethodRow].
 */
fun bindTruncatedPaymentMethodRow(
  nameView: TextView,
  salesView: TextView,
  barView: View,
  creator: StandardRowSpec.Creator<SalesReportRow, SalesReportRow.TruncatedPaymentMethodRow, *>
) =
  { _: Int, item: SalesReportRow.TruncatedPaymentMethodRow ->
    nameView.text = item.name
    salesView.text = item.sales
    barView.setBackgroundResource(item.colorResId)

    val percentage = item.percentage?.doubleValue()?.toFloat() ?: 0f
    ConstraintSet()
        .apply {
          // Starts from the row's current constraints so applying changes only the two weights.
          clone(creator.view as ConstraintLayout)
          // A null percentage becomes 0f, leaving the filled bar with zero weight.
          setHorizontalWeight(
              R.id.sales_report_two_col_payment_method_bar,
              percentage
          )
          // The two weights sum to 100, so 40 gives the empty bar 60.
          setHorizontalWeight(
              R.id.sales_report_two_col_payment_method_empty_bar,
              EMPTY_BAR_TOTAL - percentage
          )
        }
        .applyTo(creator.view as ConstraintLayout)
  }

/**
 * Total weight shared by the two bars.
 */
private const val EMPTY_BAR_TOTAL = 100
