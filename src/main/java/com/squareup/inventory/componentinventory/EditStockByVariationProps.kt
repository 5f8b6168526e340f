/*
 * Holds the item context that both cases of the edit stock by variation flow share, as abstract
 * members that each data class overrides, plus the extra inputs for editing an existing variation.
 * variationIdsByMerchantCatalogTokens is rebuilt from allExistingVariationsInItem on every read
 * and skips variations without a token. If two variations share a token, associate keeps the later
 * one.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.EditInventoryStateController.InventoryAssignment
import com.squareup.inventory.InventoryAvailabilityState
import com.squareup.items.unit.SelectableUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.unit.ItemType

/**
 * What the edit stock by variation workflow starts from: a new stock-by variation of the item, or
 * an existing one with the inventory it had when editing began.
 */
sealed class EditStockByVariationProps {
  abstract val itemType: ItemType
  abstract val isNewItem: Boolean
  abstract val shouldShowDefaultUnits: Boolean
  abstract val initialSelectableMeasurementUnits: List<SelectableUnit>
  abstract val itemId: String
  abstract val itemName: String
  abstract val allExistingVariationsInItem: List<CatalogItemVariation>
  /**
   * Has the shape that ItemStockConversionEngine.sellByVariationIdListsByStockByVariationIds
   * returns: the ids of each stock-by variation's sell-by variations, keyed by the stock-by
   * variation's id.
   */
  abstract val existingSellByVariationIdListsByStockByVariationIds: Map<String, List<String>>

  /** The ids of the item's variations by their merchant catalog tokens (those that have one). */
  val variationIdsByMerchantCatalogTokens: Map<String, String>
    get() = allExistingVariationsInItem
        .filter { it.merchantCatalogObjectToken != null }
        .associate { it.merchantCatalogObjectToken to it.id }

  /**
   * A new stock-by variation: only the shared members, with no original inventory or availability
   * to compare against.
   */
  data class CreateNewStockByVariation(
    override val itemType: ItemType,
    override val isNewItem: Boolean,
    override val shouldShowDefaultUnits: Boolean,
    override val initialSelectableMeasurementUnits: List<SelectableUnit>,
    override val itemId: String,
    override val itemName: String,
    override val allExistingVariationsInItem: List<CatalogItemVariation>,
    override val existingSellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) : EditStockByVariationProps()

  /**
   * Adds the variation being edited, its inventory assignment and availability state as they were
   * when editing began (either may be null), and whether its name field is read-only.
   */
  data class EditExistingStockByVariation(
    val stockByVariation: StockByVariation,
    override val itemType: ItemType,
    override val isNewItem: Boolean,
    override val shouldShowDefaultUnits: Boolean,
    override val initialSelectableMeasurementUnits: List<SelectableUnit>,
    override val itemId: String,
    override val itemName: String,
    override val allExistingVariationsInItem: List<CatalogItemVariation>,
    val originalInventoryAssignment: InventoryAssignment?,
    val originalLocalAvailabilityState: InventoryAvailabilityState?,
    val shouldUseReadOnlyNameField: Boolean,
    override val existingSellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
  ) : EditStockByVariationProps()
}
