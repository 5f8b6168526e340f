package com.squareup.locale

import java.util.Locale

/** Shows a locale to a reader of that locale's own language. */
class LocaleFormatter(private val locale: Locale) {
  /** The locale's language named in that language, capitalized as a label ("Español"). */
  fun displayLanguage(): String {
    val name = locale.getDisplayLanguage(locale)
    if (name.isEmpty()) return name
    return name.substring(0, 1).uppercase(locale) + name.substring(1)
  }
}
