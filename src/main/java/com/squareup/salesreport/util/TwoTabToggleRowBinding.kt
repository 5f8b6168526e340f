package com.squareup.salesreport.util

import com.squareup.noho.NohoLabel
import com.squareup.util.Res

/**
 * Binds [SalesReportRow.TwoTabToggleRow].
 */
fun bindSalesReportTwoTabToggleRow(
  tab1: NohoLabel,
  tab2: NohoLabel,
  res: Res
) =
  { _: Int, item: SalesReportRow.TwoTabToggleRow ->
    tab1.text = item.tab1Label
    tab2.text = item.tab2Label
    tab1.setSelection(res, item.tab1Selected)
    tab2.setSelection(res, !item.tab1Selected)

    tab1.setOnClickListener(Tab1ClickListener(item.tab1ClickHandler))
    tab2.setOnClickListener(Tab2ClickListener(item.tab2ClickHandler))
  }
