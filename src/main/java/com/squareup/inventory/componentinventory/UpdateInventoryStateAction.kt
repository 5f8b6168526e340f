/*
 * Turns an EditInventoryState into an UpdateInventoryState action for the variation being edited.
 * Each per-variation value is looked up by the id of the stock-by-variation captured at
 * construction: stock count, unit cost, whether the server has a count, availability and tracking
 * flag. The count-related values and the overall load status are bundled into InventoryInfo.
 * Availability and tracking are passed as separate fields of the action.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.EditInventoryState
import com.squareup.inventory.componentinventory.EditStockByVariationState.EditingVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateInventoryState
import com.squareup.workflow1.WorkflowAction

/**
 * The variation is captured when the handler is built, so every inventory state passed in is read
 * for that same stock-by-variation id.
 */
internal class UpdateInventoryStateAction(
  private val variation: EditingVariation
) : Function1<EditInventoryState, WorkflowAction<EditStockByVariationProps,
    EditStockByVariationState, EditStockByVariationOutput>> {
  override fun invoke(
    inventoryState: EditInventoryState
  ): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    val currentStockCount = inventoryState.getCurrentStockCountForVariation(
        variationId = variation.stockByVariation.id
    )
    val currentUnitCost = inventoryState.getCurrentUnitCostForVariation(
        variationId = variation.stockByVariation.id
    )
    val hasServerStockCount = inventoryState.hasServerStockCountForVariation(
        variationId = variation.stockByVariation.id
    )
    val inventoryAvailabilityState = inventoryState.getInventoryAvailabilityStateForVariation(
        variationId = variation.stockByVariation.id
    )
    val isInventoryTracked = inventoryState.getIsInventoryTrackedForVariation(
        variationId = variation.stockByVariation.id
    )
    // Only the load status is read without a variation id; it comes from the inventory state as a
    // whole, while the other values are specific to this variation.
    return UpdateInventoryState(
        inventoryInfo = InventoryInfo(
            stockCountsLoadStatus = inventoryState.getInventoryStockCountsLoadStatus(),
            stockCount = currentStockCount,
            unitCost = currentUnitCost,
            hasServerStockCount = hasServerStockCount
        ), availabilityState = inventoryAvailabilityState,
        isInventoryTracked = isInventoryTracked
    )
  }
}
