package com.squareup.salesreport.util

import android.widget.TextView
import com.squareup.cycler.StandardRowSpec

/**
 * Binds [SalesReportRow.FeesRow].
 */
fun bindFeesRow(
  nameView: TextView,
  amountView: TextView,
  creator: StandardRowSpec.Creator<SalesReportRow, SalesReportRow.FeesRow, *>
) =
  { _: Int, item: SalesReportRow.FeesRow ->
    nameView.text = item.name
    amountView.text = item.amount
    creator.view.setOnClickListener(FeesRowClickListener(item.clickHandler))
  }
