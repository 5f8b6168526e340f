package com.squareup.features.invoices.widgets

import com.squareup.util.filterNotNullOrBlank
import com.squareup.util.joinToCharSequence
import com.squareup.util.setVisibleOrGone

/**
 * Sets [bodyText], except that empty/blank [lines] are filtered out and any remaining lines are
 * joined with a newline.
 *
 * The row is shown only when the resulting text is not blank.
 */
fun FloatingHeaderBodyRow.setBodyAndVisibility(lines: Iterable<CharSequence?>?) {
  val bodyText = lines
      ?.filterNotNullOrBlank()
      ?.joinToCharSequence("\n")

  setVisibleOrGone(!bodyText.isNullOrBlank())
  // When lines is null, the old text is kept while the row is hidden; all-blank lines set empty
  // text.
  if (bodyText != null) {
    this.bodyText = bodyText
  }
}

fun FloatingHeaderBodyRow.setBodyAndVisibility(vararg lines: CharSequence) =
  setBodyAndVisibility(lines.asIterable())
