package com.squareup.salesreport.util

import android.widget.TextView

/**
 * Binds [SalesReportRow.SubsectionHeaderRow]
 */
fun bindSubsectionHeaderRow(
  label1View: TextView,
  label2View: TextView,
  label3View: TextView
) =
  { _: Int, item: SalesReportRow.SubsectionHeaderRow ->
    label1View.text = item.label1
    label2View.text = item.label2
    label3View.text = item.label3
  }
