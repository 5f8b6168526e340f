package com.squareup.customers.marketing

import com.squareup.util.LocaleHelper
import java.util.Locale

/**
 * The entry written for [buyerLocale]: one with the same language and country first, else one
 * with the same language; null when none is in the buyer's language. [locale] reads an entry's
 * locale ("en-US", "en_US" or "en").
 */
fun <T> List<T>.toBestMatchingCopyFor(
  buyerLocale: Locale,
  locale: (T) -> String?
): T? {
  val locales = map { LocaleHelper.getLocaleFromDelimitedString(locale(it), null) }
  val sameLanguage = indices.filter { locales[it]?.language == buyerLocale.language }
  val index = sameLanguage.firstOrNull { locales[it]?.country == buyerLocale.country }
      ?: sameLanguage.firstOrNull()
  return index?.let { get(it) }
}
