package com.squareup.printers

/** One piece of a text printout, in printing order. */
sealed class Row {
  /** Text printed in [styles]. */
  data class StyledRow(val text: String, val styles: Set<Style>) : Row()

  /** Characters sent as they are: padding or printer commands. */
  data class RawChars(val chars: String) : Row()

  /** The end of a printed line. */
  object NewLine : Row() {
    override fun toString(): String = "NewLine"
  }
}
