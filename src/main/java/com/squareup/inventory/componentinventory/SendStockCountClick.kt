/*
 * Click handler for the stock count field that picks a workflow action from the current stock
 * count state. It uses props, the workflow's controller and unit data captured at render time.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.PosLayering
import com.squareup.items.unit.SelectableUnit
import com.squareup.quantity.UnitDisplayData
import com.squareup.ui.inventory.StockCountState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class SendStockCountClick(
  private val stockCountState: StockCountState,
  private val context: StatefulWorkflow<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val props: EditStockByVariationProps,
  private val workflow: RealEditStockByVariationWorkflow,
  private val selectableMeasurementUnit: SelectableUnit?,
  private val stockByVariationUnitDisplayData: UnitDisplayData
) : () -> Unit {
  override fun invoke() {
    // An error reloads inventory, loading ignores the click, and disallow shows the stock count
    // instead. Every other state starts an adjustment, where a missing selected unit gives
    // precision 0. For example, a null unit with abbreviation "kg" sends AdjustInventory(0, "kg").
    when (stockCountState) {
      is StockCountState.Loaded.Error -> context.actionSink.send(RealEditStockByVariationWorkflow.Action.ReloadInventory(
              props.isNewItem, props.variationIdsByMerchantCatalogTokens,
              workflow.editInventoryStateController
          ))
      is StockCountState.Loading -> {
      }
      is StockCountState.Disallow -> context.actionSink.send(RealEditStockByVariationWorkflow.Action.ViewStockCount)
      else -> context.actionSink.send(
          RealEditStockByVariationWorkflow.Action.AdjustInventory(
              selectableMeasurementUnit?.precision ?: 0,
              stockByVariationUnitDisplayData.unitAbbreviation
          )
      )
    }
  }
}
