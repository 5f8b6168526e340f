/*
 * Builds the action for an edited default sell-by variation price, pairing the raw text with the
 * unit abbreviation and the workflow's price locale helper.
 */
package com.squareup.inventory.componentinventory

import com.squareup.quantity.UnitDisplayData
import com.squareup.workflow1.WorkflowAction

internal class UpdateDefaultSellByVariationPriceAction(
  private val defaultSellByVariationUnitDisplayData: UnitDisplayData,
  private val workflow: RealEditStockByVariationWorkflow
) : (String) -> WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
  /**
   * Both the abbreviation and the helper are read on each call, so the workflow's current
   * priceLocaleHelper is used.
   */
  override fun invoke(priceText: String): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    return RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationPrice(
        priceText, defaultSellByVariationUnitDisplayData.unitAbbreviation, workflow.priceLocaleHelper
    )
  }
}
