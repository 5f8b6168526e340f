/*
 * Binds a section header that has a button. It sets the title, the button's text and its click
 * handler from the row, and replaces the handler on each bind so a reused view only triggers the
 * current row's handler.
 */
package com.squareup.salesreport.util

import android.widget.TextView
import com.squareup.salesreport.util.SalesReportRow.SectionHeaderWithButtonRow

class SectionHeaderWithButtonBinder(
  private val title: TextView,
  private val button: TextView
) : (Int, SectionHeaderWithButtonRow) -> Unit {
  override fun invoke(
    index: Int,
    sectionHeaderWithButtonRow: SectionHeaderWithButtonRow
  ) {
    title.text = sectionHeaderWithButtonRow.title
    button.apply {
      text = sectionHeaderWithButtonRow.buttonText
      setOnClickListener(sectionHeaderWithButtonRow.buttonClickHandler)
    }
  }

}
