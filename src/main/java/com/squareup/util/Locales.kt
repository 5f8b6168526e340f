package com.squareup.util

import java.util.Locale

/** Locales that [Locale] has no constant for. */
object Locales {
  @JvmField val AUSTRALIA: Locale = Locale("en", "AU")
  @JvmField val SPANISH: Locale = Locale("es")
  @JvmField val SPAIN: Locale = Locale("es", "ES")
  @JvmField val MEXICO: Locale = Locale("es", "MX")
  @JvmField val US_SPANISH: Locale = Locale("es", "US")

  /** The accept-language value of [locale]: its BCP 47 tag, e.g. Locale.US gives "en-US". */
  @JvmStatic fun getAcceptLanguage(locale: Locale): String = locale.toLanguageTag()
}
