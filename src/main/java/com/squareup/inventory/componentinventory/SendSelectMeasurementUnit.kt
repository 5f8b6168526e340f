/*
 * Callback that, when invoked, sends the SelectMeasurementUnit action into the captured render
 * context's action sink, so it can serve as a plain no-argument click handler.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class SendSelectMeasurementUnit(
  private val context: StatefulWorkflow<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(RealEditStockByVariationWorkflow.Action.SelectMeasurementUnit)
  }
}
