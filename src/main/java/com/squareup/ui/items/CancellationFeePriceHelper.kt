/*
 * Gives the largest cancellation fee allowed for a currency, as Money in that same currency.
 */
package com.squareup.ui.items

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

object CancellationFeePriceHelper {
  /**
   * Used for currencies that have no entry in [MAX_CANCELLATION_FEES].
   */
  private const val DEFAULT_MAX_CANCELLATION_FEE = 500_000L

  private val MAX_CANCELLATION_FEES =
    mapOf(
        CurrencyCode.USD to 500_000L,
        CurrencyCode.AUD to 750_000L,
        CurrencyCode.CAD to 650_000L,
        CurrencyCode.GBP to 380_000L,
        CurrencyCode.EUR to 500_000L
    )

  fun getMaxCancellationFee(currencyCode: CurrencyCode): Money {
    // Currencies missing from the map fall back to the default, so an unlisted currency yields
    // 500_000 while CAD yields 650_000.
    return Money(MAX_CANCELLATION_FEES[currencyCode] ?: DEFAULT_MAX_CANCELLATION_FEE, currencyCode)
  }
}
