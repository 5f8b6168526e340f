package com.squareup.salesreport.util

import android.content.res.Resources
import com.squareup.cycler.StandardRowSpec
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoLabel

/**
 * Binds [SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow].
 */
fun bindTruncatedSalesDetailsRow(
  res: Resources,
  creator: StandardRowSpec.Creator<SalesReportRow, SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow, *>,
  nameView: NohoLabel,
  moneyView: NohoLabel,
  glyphView: SquareGlyphView
) =
  { _: Int, item: SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow ->
    bindSalesDetailRow(res, item, creator.view, nameView, moneyView, glyphView)
  }
