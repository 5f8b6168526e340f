package com.squareup.inventory.componentinventory

import com.squareup.inventory.EditInventoryStateController
import com.squareup.inventory.InventoryAvailabilityState
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import java.math.BigDecimal
import org.threeten.bp.Instant

/**
 * Outputs emitted while editing the stock of a variation.
 */
sealed class EditStockByVariationOutput {
  /**
   *  User had edited the stock by variation, along with the set of generated SKUs.
   */
  data class StockByVariationUpdated(
    val stockByVariation: StockByVariation,
    val generatedSkus: Set<String>
  ) : EditStockByVariationOutput()

  /**
   *  User had created the stock by variation, along with the set of generated SKUs.
   */
  data class StockByVariationCreated(
    val stockByVariation: StockByVariation,
    val generatedSkus: Set<String>
  ) : EditStockByVariationOutput()

  /**
   *  User had removed the stock by variation with the given variation id.
   */
  data class StockByVariationRemoved(val variationId: String) : EditStockByVariationOutput()

  /**
   *  User wants to adjust the inventory of the current variation.
   */
  data class AdjustInventoryRequested(
    val variationId: String,
    val variationName: String?,
    val variationMerchantCatalogToken: String?,
    val currentStockCount: BigDecimal?,
    val currentUnitCost: Money?,
    val hasServerStockCount: Boolean,
    val isInitiallySoldOut: Boolean,
    val initialSoldOutExpirationTime: Instant?,
    val isInitiallyInventoryTracked: Boolean,
    val precision: Int,
    val unitAbbreviation: String
  ) : EditStockByVariationOutput()

  /**
   * User had assigned a measurement unit id to a variation.
   */
  data class MeasurementUnitAssigned(
    val variationId: String,
    val measurementUnitId: String,
    val createdMeasurementUnits:
    List<CatalogMeasurementUnit>,
    val previousMeasurementUnitToken: String?
  ) : EditStockByVariationOutput()

  /**
   *  User had attempted to discard changes.
   */
  data class Discarded(
    val isCreatingNewStockByVariation: Boolean,
    val originalStockByVariation: StockByVariation?,
    val originalInventoryAssignment: EditInventoryStateController.InventoryAssignment?,
    val originalLocalAvailabilityState: InventoryAvailabilityState?
  ) : EditStockByVariationOutput()

  /**
   * When user requests viewing local inventory count, but inventory isn't allowed for this
   * variation.
   */
  object ViewStockCountRequestedWithInventoryDisallowed : EditStockByVariationOutput()
}
