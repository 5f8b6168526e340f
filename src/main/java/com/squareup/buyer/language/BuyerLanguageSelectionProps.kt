package com.squareup.buyer.language

import java.util.Locale

/**
 * What the language picker shows: its prompt in the buyer's current [buyerLocale], and the
 * languages offered in the variants of the [deviceLocale].
 */
data class BuyerLanguageSelectionProps(
  val buyerLocale: Locale,
  val deviceLocale: Locale
)
