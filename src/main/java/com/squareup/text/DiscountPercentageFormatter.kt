package com.squareup.text

import java.util.Locale
import javax.inject.Provider

/**
 * A [PercentageFormatter] for discount rates, fees and payment shares, e.g. 10 as "10%".
 */
class DiscountPercentageFormatter(
  localeProvider: Provider<Locale>
) : PercentageFormatter(localeProvider)
