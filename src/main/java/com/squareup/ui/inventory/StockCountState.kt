/*
 * Models what a stock count row can show: a loading placeholder, a disallowed state, or a loaded
 * outcome, each carrying a display label except Loading.
 */
package com.squareup.ui.inventory

import com.squareup.protos.common.Money
import java.math.BigDecimal

/**
 * Possible states for stock count row.
 */
sealed class StockCountState {
  object Loading : StockCountState()

  sealed class Loaded(open val label: String) : StockCountState() {
    data class NoRecord(override val label: String) : Loaded(label)
    data class HasStock(
      val currentStockCount: BigDecimal?,
      val currentUnitCost: Money?,
      override val label: String
    ) : Loaded(label) {
      /**
       * Computed once when the value is built; a null count gives false, so only a known count of
       * zero or less sets it.
       */
      val isCurrentStockCountNonPositive = doesVariationHaveZeroOrLessInventory(currentStockCount)
    }

    data class SoldOut(override val label: String, val hasExpirationTime: Boolean) : Loaded(label)
    data class Error(override val label: String) : Loaded(label)
  }

  data class Disallow(val label: String) : StockCountState()
}
