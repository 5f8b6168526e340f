package com.squareup.printers

/** A text printout (for an impact printer) as the [rows] to send, in order. */
data class RenderedRows(val rows: List<Row>)

/** The printout as plain text: the rows' text and characters, a newline for each line end. */
val RenderedRows.textContent: String
  get() = buildString {
    for (row in rows) {
      when (row) {
        is Row.StyledRow -> append(row.text)
        is Row.RawChars -> append(row.chars)
        is Row.NewLine -> append('\n')
      }
    }
  }
