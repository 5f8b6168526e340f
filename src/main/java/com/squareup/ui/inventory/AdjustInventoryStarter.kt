/*
 * Declares a single entry point that starts the adjust-inventory flow under a parent key, given a
 * variation's identity, its initial sold-out and tracking state, current count and cost, quantity
 * precision and unit abbreviation.
 */
package com.squareup.ui.inventory

import com.squareup.protos.common.Money
import com.squareup.ui.main.RegisterTreeKey
import java.math.BigDecimal
import org.threeten.bp.Instant

interface AdjustInventoryStarter {
  fun startAdjustInventoryFlow(
    parentPath: RegisterTreeKey,
    hasServerStockCount: Boolean,
    variationId: String,
    variationName: String?,
    variationMerchantCatalogToken: String?,
    isInitiallySoldOut: Boolean,
    initialSoldOutExpirationTime: Instant?,
    isInitiallyInventoryTracked: Boolean,
    currentCount: BigDecimal?,
    currentCost: Money?,
    precision: Int,
    unitAbbreviation: String
  )
}
