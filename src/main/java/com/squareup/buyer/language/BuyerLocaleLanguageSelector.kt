package com.squareup.buyer.language

import java.util.Locale

/**
 * Maps the device's country to the regional variant of each offered language. Callers pass the
 * device locale, not the buyer's chosen one.
 */
interface BuyerLocaleLanguageSelector {
  /**
   * @param deviceLocale should be the device's locale for this method to
   * return the english locale applicable for current country.
   */
  fun getCurrentEnglishLocale(deviceLocale: Locale): Locale

  /**
   * @param deviceLocale should be the device's locale for this method to
   * return the french locale applicable for current country.
   */
  fun getCurrentFrenchLocale(deviceLocale: Locale): Locale

  /**
   * @param deviceLocale should be the device's locale for this method to
   * return the spanish locale applicable for current country.
   */
  fun getCurrentSpanishLocale(deviceLocale: Locale): Locale
}
