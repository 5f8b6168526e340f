/*
 * Maps each duplicate-SKU validation result to an UpdateDuplicateSkuValidationResult action, so
 * this object can serve directly as an output handler that turns each result into a state update.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDuplicateSkuValidationResult
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.workflow1.WorkflowAction

internal object ToDuplicateSkuValidationResultAction :
    Function1<DuplicateSkuValidator.DuplicateSkuValidationResult, WorkflowAction<
        EditStockByVariationProps,
        EditStockByVariationState,
        EditStockByVariationOutput>> {
  override fun invoke(result: DuplicateSkuValidator.DuplicateSkuValidationResult): WorkflowAction<
      EditStockByVariationProps,
      EditStockByVariationState, EditStockByVariationOutput> {
    // There is no filtering: every result becomes an action, whatever it reports about duplicates.
    return UpdateDuplicateSkuValidationResult(
        duplicateSkuValidationResult = result
    )
  }
}
