/*
 * Stateless function object that turns an entered GTIN into the workflow's
 * UpdateDefaultSellByVariationGTIN action, so it can be passed wherever a (String) -> action is
 * expected.
 */
package com.squareup.inventory.componentinventory

import com.squareup.workflow1.WorkflowAction

internal object UpdateDefaultSellByVariationGtinAction : (String) -> WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
  override fun invoke(gtin: String): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    return RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationGTIN(gtin)
  }
}
