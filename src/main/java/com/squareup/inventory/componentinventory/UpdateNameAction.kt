/*
 * Wraps each name string it receives into an UpdateName action, so this object can serve as a
 * function from a new name to a workflow state update.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateName
import com.squareup.workflow1.WorkflowAction

internal object UpdateNameAction : Function1<String, WorkflowAction<EditStockByVariationProps,
    EditStockByVariationState, EditStockByVariationOutput>> {
  override fun invoke(
    name: String
  ): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    return UpdateName(
        name = name
    )
  }
}
