package com.squareup.print.text

import com.squareup.printers.RenderedRows
import com.squareup.printers.Row
import com.squareup.printers.Style
import com.squareup.util.Strings

/**
 * [mapRenderedRowsToString] translates all [Row]s into raw Star Micronics printer commands.
 */
object StarMicronicsRenderRowsUtil {
  fun mapRenderedRowsToString(renderedRows: RenderedRows) = buildString {
    // Sent once before any row, so even an empty row list still gets this command and the trailing
    // commands.
    append("\u001bW1")

    for (row in renderedRows.rows) {
      when (row) {
        is Row.StyledRow -> {
          appendStyledText(row.text, row.styles)
        }
        is Row.RawChars -> append(row.chars)
        is Row.NewLine -> append("\n")
      }
    }

    append("\u001bW0")
    append("\u001bd\u0002")
  }

  /**
   * Styles and then appends the text. Additionally, we make a pass through the text to replace
   * the multiplication sign with x and sanitize the rest to ASCII letters.
   */
  private fun StringBuilder.appendStyledText(text: String, styles: Set<Style>) {
    val reversedStyles = styles.toList()

    // Styles other than BOLD and RED add no command, and later add no closing command either.
    reversedStyles.forEach { style ->
      when (style) {
        Style.BOLD -> append("\u001bE")
        Style.RED -> append("\u001b4")
        else -> Unit
      }
    }

    append(sanitizeText(text))

    // Closing commands go in the reverse of the opening order, so nested styles close innermost
    // first.
    reversedStyles.asReversed().forEach { style ->
      when (style) {
        Style.BOLD -> append("\u001bF")
        Style.RED -> append("\u001b5")
        else -> Unit
      }
    }
  }

  /**
   * The multiplication sign is swapped for x before sanitizing, so it prints as x instead of the
   * "?" replacement.
   */
  private fun sanitizeText(text: String): String =
    Strings.sanitizeTextToAsciiLetters(
        text
            .replace("\u00d7", "x"),
        "?"
    )
}
