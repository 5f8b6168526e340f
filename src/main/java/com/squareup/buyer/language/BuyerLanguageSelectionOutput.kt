package com.squareup.buyer.language

import java.util.Locale

/** How the buyer left the language picker. */
sealed class BuyerLanguageSelectionOutput {
  /** The buyer picked [locale]. */
  data class LanguageSelected(val locale: Locale) : BuyerLanguageSelectionOutput()

  /** The buyer went back without picking a language. */
  object ExitLanguageSelection : BuyerLanguageSelectionOutput()
}
