/*
 * Binds a plain section header. It sets the title and hides the button on every bind, so this row
 * never shows a button even when the view displayed one before.
 */
package com.squareup.salesreport.util

import android.widget.TextView
import com.squareup.salesreport.util.SalesReportRow.SectionHeaderRow
import com.squareup.util.Views

internal class SectionHeaderBinder(
  private val title: TextView,
  private val button: TextView
) : (Int, SectionHeaderRow) -> Unit {
  override fun invoke(
    index: Int,
    sectionHeaderRow: SectionHeaderRow
  ) {
    title.text = sectionHeaderRow.title
    Views.setGone(button)
  }
}
