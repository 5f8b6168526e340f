/*
 * Binds a full sales details row. It gives the sub value its text, its weight and its color, then
 * passes the creator's view and the name, money and glyph views to the shared bindSalesDetailRow.
 */
package com.squareup.salesreport.util

import android.content.res.Resources
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketUtils
import com.squareup.salesreport.util.SalesReportRow.SalesDetailsRow.FullSalesDetailsRow

class SalesDetailsRowBinder(
  private val subValue: TextView,
  private val resources: Resources,
  private val creator: StandardRowSpec.Creator<SalesReportRow, FullSalesDetailsRow, *>,
  private val name: TextView,
  private val money: TextView,
  private val glyph: SquareGlyphView
) : (Int, FullSalesDetailsRow) -> Unit {
  override fun invoke(
    index: Int,
    salesDetailsRow: FullSalesDetailsRow
  ) {
    // A bold row gets the medium weight and any other row gets regular; here it is applied to the
    // sub value only.
    val weight = when (salesDetailsRow.bold) {
      true -> MarketFont.Weight.MEDIUM
      false -> MarketFont.Weight.REGULAR
    }
    subValue.apply {
      text = salesDetailsRow.subValue
      MarketUtils.setTextViewTypeface(this, weight)
    }

    // An explicit subValueColor wins, and textColor is the fallback. The color is set on every
    // bind, so a recycled row never keeps an earlier one.
    subValue.setTextColor(
        resources.getColor(
            salesDetailsRow.subValueColor ?: salesDetailsRow.textColor
        )
    )

    // Runs after the sub value is styled and receives the same resources and row, so both parts
    // use one source of colors and text.
    bindSalesDetailRow(
        resources = resources,
        salesDetailsRow = salesDetailsRow,
        view = creator.view,
        name = name,
        money = money,
        glyph = glyph
    )
  }


}
