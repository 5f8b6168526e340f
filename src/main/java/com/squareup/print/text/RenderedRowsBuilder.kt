package com.squareup.print.text

import com.squareup.printers.RenderedRows
import com.squareup.printers.Row
import com.squareup.printers.Style

/** Collects the rows of a text printout; [getRenderedRows] gives what was added so far. */
class RenderedRowsBuilder {
  private val rows = mutableListOf<Row>()

  fun addStyledText(text: String, styles: Set<Style>) {
    // A copy, so later changes to the caller's set don't reach the row.
    rows += Row.StyledRow(text, styles.toSet())
  }

  fun addRawChars(chars: String) {
    rows += Row.RawChars(chars)
  }

  fun addNewLine() {
    rows += Row.NewLine
  }

  fun getRenderedRows(): RenderedRows = RenderedRows(rows.toList())
}
