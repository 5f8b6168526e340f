package com.squareup.balance.core.utility

/**
 * Fits a business name to the line a Square card prints it on: surrounding blanks and runs of
 * blanks are dropped, and a name longer than the line is cut to it.
 */
object BusinessNameFormatter {
  /** The most characters the business-name line of the card holds. */
  const val MAX_LENGTH = 24

  sealed class FormatResult {
    abstract val text: String

    /** The whole name fits. */
    data class Full(override val text: String) : FormatResult()

    /** The name was cut to [MAX_LENGTH] characters. */
    data class Truncated(override val text: String) : FormatResult()
  }

  @JvmStatic
  fun formatBusinessName(businessName: String?): FormatResult {
    val name = businessName.orEmpty().trim().replace(Regex("\\s+"), " ")
    return if (name.length <= MAX_LENGTH) {
      FormatResult.Full(name)
    } else {
      FormatResult.Truncated(name.substring(0, MAX_LENGTH).trimEnd())
    }
  }
}
