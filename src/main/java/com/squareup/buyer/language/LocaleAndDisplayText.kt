package com.squareup.buyer.language

import java.util.Locale

/** A language offered to the buyer: its [locale] and the [displayText] naming it. */
data class LocaleAndDisplayText(
  val locale: Locale,
  val displayText: String
)

/** Pairs this locale with its language's name written in that language, e.g. "Français". */
fun Locale.withDisplayText(): LocaleAndDisplayText {
  val name = getDisplayLanguage(this)
  return LocaleAndDisplayText(this, name.replaceFirstChar { it.titlecase(this) })
}
