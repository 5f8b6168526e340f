/*
 * Handles a scanned barcode by producing an action that sets the default sell-by variation's SKU.
 * The action also carries the item data and existing variations from the props and the workflow's
 * duplicate-SKU validator, so the new SKU can be checked against them. The auto-SKU state comes
 * from the workflow's autoSkuStateAfterBarcodeScan, given the scanned value and the variation's
 * current auto-SKU state.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationState.EditingVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationSKU
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction

internal class UpdateSkuFromBarcodeScan(
  private val variation: EditingVariation,
  private val workflow: RealEditStockByVariationWorkflow,
  private val props: EditStockByVariationProps
) : (String) -> WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
  override fun invoke(
    sku: String
  ): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    // A scanned barcode only sets the SKU when there is a single sell-by variation.
    return if (
      variation.stockByVariation.sellByVariations.size == 1
    ) {
      UpdateDefaultSellByVariationSKU(
          sku = sku,
          duplicateSkuValidator = workflow.duplicateSkuValidator,
          itemID = props.itemId,
          itemName = props.itemName,
          allExistingVariationsInItem = props.allExistingVariationsInItem,
          existingSellByVariationIdListsByStockByVariationIds =
              props.existingSellByVariationIdListsByStockByVariationIds,
          autoSkuState = workflow.autoSkuStateAfterBarcodeScan(
              sku = sku,
              currentAutoSkuState = variation.autoSkuState
          )
      )
    } else {
      // With zero sell-by variations, or with two or more, the scan is ignored: noAction leaves
      // both state and output unchanged.
      noAction()
    }
  }
}
