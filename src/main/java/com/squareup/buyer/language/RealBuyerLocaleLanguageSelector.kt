/*
 * Picks the English, French and Spanish variant to offer by matching only the device locale's
 * country against a short list. Any other country falls back to the plain language locale.
 */
package com.squareup.buyer.language

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.util.Locales
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBuyerLocaleLanguageSelector @Inject constructor() : BuyerLocaleLanguageSelector {

  override fun getCurrentEnglishLocale(deviceLocale: Locale): Locale {
    // The device's language plays no part: an es_US device yields Locale.US here, and an en_GB
    // device gets Locale.FRENCH from the French lookup.
    return when (deviceLocale.country) {
      Locale.US.country -> Locale.US
      Locale.CANADA.country -> Locale.CANADA
      Locale.UK.country -> Locale.UK
      Locales.AUSTRALIA.country -> Locales.AUSTRALIA
      else -> Locale.ENGLISH
    }
  }

  override fun getCurrentFrenchLocale(deviceLocale: Locale): Locale {
    return when (deviceLocale.country) {
      Locale.CANADA.country -> Locale.CANADA_FRENCH
      Locale.FRANCE.country -> Locale.FRANCE
      else -> Locale.FRENCH
    }
  }

  override fun getCurrentSpanishLocale(deviceLocale: Locale): Locale {
    return when (deviceLocale.country) {
      Locale.US.country -> Locales.US_SPANISH
      Locales.SPAIN.country -> Locales.SPAIN
      Locales.MEXICO.country -> Locales.MEXICO
      else -> Locales.SPANISH
    }
  }
}
