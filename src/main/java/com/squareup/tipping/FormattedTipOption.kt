package com.squareup.tipping

/**
 * A tip option as its button shows it: [topLine] (the percentage, or the amount when the option
 * has no percentage) and, for a percentage, the amount on the [bottomLine].
 */
data class FormattedTipOption @JvmOverloads constructor(
  val topLine: CharSequence,
  val bottomLine: CharSequence? = null
)
