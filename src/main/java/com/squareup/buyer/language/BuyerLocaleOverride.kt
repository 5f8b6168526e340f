package com.squareup.buyer.language

import com.squareup.locale.LocaleOverrideFactory
import io.reactivex.Observable
import java.util.Locale
import mortar.Scoped

/**
 * The locale that buyer-facing screens show in: the device's, until a language is chosen for the
 * buyer.
 */
interface BuyerLocaleOverride : BuyerLocaleResources, Scoped {
  /** The locale buyer-facing screens show in now. */
  val buyerLocale: Locale

  /** The device's own locale. */
  val deviceLocale: Locale

  /** Emits the current buyer locale's factory, then one each time the locale is set. */
  fun localeOverrideFactory(): Observable<LocaleOverrideFactory>

  /** Shows buyer-facing screens in [locale]. */
  fun updateLocale(locale: Locale)

  /** Goes back to the default locale for the device. */
  fun reset()
}
