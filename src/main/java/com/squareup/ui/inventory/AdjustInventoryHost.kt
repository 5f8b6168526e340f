/*
 * Declares what an inventory-adjustment flow expects from its host: a relay for publishing
 * adjustment events, a check for whether the initial stock adjustment should be deferred, and two
 * methods that receive a deferred initial stock count with unit cost, or availability state with
 * sold-out expiration, for one variation.
 */
package com.squareup.ui.inventory

import com.jakewharton.rxrelay2.Relay
import com.squareup.protos.client.AvailabilityState
import com.squareup.protos.client.InventoryAdjustmentReason
import com.squareup.protos.common.Money
import java.math.BigDecimal
import org.threeten.bp.Instant

interface AdjustInventoryHost {
  data class InventoryAdjustmentEvent(
    val employeeToken: String?,
    val variationId: String,
    val reason: InventoryAdjustmentReason?,
    val adjustmentQuantity: BigDecimal,
    val adjustmentUnitCost: Money?,
    val newStockQuantity: BigDecimal,
    val isSoldOut: Boolean,
    val soldOutExpirationTime: Instant?
  )

  /**
   * A Relay both accepts and emits events and, unlike a Subject, never sends a completion or
   * error.
   */
  val inventoryAdjustmentEventsRelay: Relay<InventoryAdjustmentEvent>

  fun shouldDeferInitialStockAdjustment(): Boolean

  fun deferInitialStockAdjustment(
    variationId: String,
    receivedStockCount: BigDecimal,
    receivedUnitCost: Money?
  )

  fun deferInitialAvailabilityState(
    variationId: String,
    availabilityState: AvailabilityState,
    soldOutExpirationTime: Instant?
  )
}
