package com.squareup.inventory

import com.squareup.protos.common.Money
import java.math.BigDecimal

/**
 * Interface to notify the subscriber when current stock and unit cost of a variation are loaded.
 * These values are nonnull when there exists an inventory count for the variation on the server.
 * Otherwise, these are null.
 */
interface EditInventoryState {

  /**
   * The status that indicates whether stock counts of all loaded variations are loaded or not.
   */
  fun getInventoryStockCountsLoadStatus(): EditInventoryStateController.InventoryStockCountsLoadStatus

  /**
   * The current inventory availability state for a particular variation.
   */
  fun getInventoryAvailabilityStateForVariation(variationId: String): InventoryAvailabilityState

  /**
   * The current server stock count for a particular variation.
   */
  fun getCurrentStockCountForVariation(variationId: String): BigDecimal?

  /**
   * The current unit cost for a particular variation.
   */
  fun getCurrentUnitCostForVariation(variationId: String): Money?

  /**
   * The count being tracked for InventoryStateAdjustments for the variation.
   */
  fun getInventoryAssignmentCountForVariation(variationId: String): BigDecimal?

  /**
   * The unit cost being tracked for the variation to be used in the next [AddAdjustments] or
   * [SetAdjustment].
   */
  fun getInventoryAssignmentUnitCostForVariation(variationId: String): Money?

  /**
   * Whether inventory of the variation is tracked.
   */
  fun getIsInventoryTrackedForVariation(variationId: String): Boolean?

  /**
   * Whether the variation has a current server stock count.
   */
  fun hasServerStockCountForVariation(variationId: String): Boolean

  /**
   * Updates the inventory availability state for a particular variation locally.
   */
  fun updateLocalInventoryAvailabilityStateForVariation(
      variationId: String,
      availabilityState: InventoryAvailabilityState
    )
}
