/*
 * Starts the edit-stock-by-variation workflow for an item when registered into a Mortar scope,
 * shown as a card over a sheet. A non-null variation produces props for editing that existing
 * stock variation, carrying its sold-out state, inventory tracking, sell-by variations and the
 * original inventory assignment and availability. The elvis branch produces props for creating a
 * new one. Both paths first convert the existing measurement units to selectable units with res.
 * The parent key places the screen under an EditStockByVariationScope that wraps the edit-item
 * scope.
 */
package com.squareup.ui.items.componentinventory

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.inventory.EditInventoryStateController
import com.squareup.inventory.InventoryAvailabilityState
import com.squareup.inventory.componentinventory.EditStockByVariationProps
import com.squareup.inventory.componentinventory.EditStockByVariationWorkflowRunner
import com.squareup.inventory.componentinventory.SellByVariation
import com.squareup.inventory.componentinventory.StockByVariation
import com.squareup.items.unit.toSelectableUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.unit.ItemType
import com.squareup.util.Res
import mortar.MortarScope
import org.threeten.bp.Instant

@CardOverSheetScreen
class EditStockByVariationBootstrapScreen(
  private val itemType: ItemType,
  private val itemId: String,
  private val itemName: String,
  private val isNewItem: Boolean,
  private val editItemScope: EditItemScope,
  private val variation: CatalogItemVariation?,
  private val sellByVariations: List<CatalogItemVariation>,
  private val allVariationsInItem: List<CatalogItemVariation>,
  private val existingMeasurementUnits: List<CatalogMeasurementUnit>,
  private val shouldShowDefaultUnits: Boolean,
  private val res: Res,
  private val inventoryAssignment: EditInventoryStateController.InventoryAssignment?,
  private val localInventoryAvailabilityState: InventoryAvailabilityState?,
  private val shouldUseReadOnlyNameField: Boolean,
  private val existingSellByVariationIdListsByStockByVariationIds: Map<String, List<String>>
) : BackStackedBootstrapTreeKey() {
  /**
   * Only the edit branch passes inventoryAssignment, localInventoryAvailabilityState and
   * shouldUseReadOnlyNameField; the create branch leaves them out even when they are set.
   */
  override fun doRegister(scope: MortarScope) {
    // This is computed once before branching because both the edit and create props take the same
    // selectable units.
    val units = existingMeasurementUnits.map { it.toSelectableUnit(res) }
    variation?.let {
      // A non-blank soldOutExpirationTime goes through Instant.parse, which expects an ISO-8601
      // instant and throws DateTimeParseException on anything else, so a malformed value fails
      // registration. Each sell-by variation is reduced to its id, SKU, GTIN, price and
      // measurement-unit token before it reaches the workflow.
      EditStockByVariationWorkflowRunner.getRunner(scope).start(
          EditStockByVariationProps.EditExistingStockByVariation(
              stockByVariation = StockByVariation(
                  it.id,
                  it.merchantCatalogObjectToken,
                  it.name,
                  it.catalogMeasurementUnitToken,
                  it.isSoldOut,
                  // A blank expiration time means there is none.
                  it.soldOutExpirationTime?.takeIf { string -> string.isNotBlank() }
                      ?.let { soldOutExpirationTime ->
                        Instant.parse(soldOutExpirationTime)
                      },
                  it.isInventoryTracked,
                  sellByVariations.map { sellByVar ->
                    SellByVariation(
                        sellByVar.id,
                        sellByVar.sku,
                        sellByVar.gtin,
                        sellByVar.price,
                        sellByVar.catalogMeasurementUnitToken
                    )
                  }
              ),
              itemType = itemType,
              isNewItem = isNewItem,
              shouldShowDefaultUnits = shouldShowDefaultUnits,
              initialSelectableMeasurementUnits = units,
              itemId = itemId,
              itemName = itemName,
              allExistingVariationsInItem = allVariationsInItem,
              originalInventoryAssignment = inventoryAssignment,
              originalLocalAvailabilityState = localInventoryAvailabilityState,
              shouldUseReadOnlyNameField = shouldUseReadOnlyNameField,
              existingSellByVariationIdListsByStockByVariationIds =
                  existingSellByVariationIdListsByStockByVariationIds
          )
      )
    } ?: EditStockByVariationWorkflowRunner.getRunner(scope).start(
        EditStockByVariationProps.CreateNewStockByVariation(
            itemType = itemType,
            isNewItem = isNewItem,
            shouldShowDefaultUnits = shouldShowDefaultUnits,
            initialSelectableMeasurementUnits = units,
            itemId = itemId,
            itemName = itemName,
            allExistingVariationsInItem = allVariationsInItem,
            existingSellByVariationIdListsByStockByVariationIds =
                existingSellByVariationIdListsByStockByVariationIds
        )
    )
  }

  /**
   * The scope key is rebuilt from editItemScope alone; every other constructor value is read only
   * inside doRegister.
   */
  override fun getParentKey() = EditStockByVariationScope(editItemScope)
}
