/*
 * Builds a cancel callback whose Cancel action depends on whether the props describe a new or an
 * existing stock-by-variation. For a new variation only the flag is sent. For an existing one, the
 * original stock-by-variation, inventory assignment and local availability from the props are also
 * passed along, so the Cancel action receives the values from before the edit.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.PosLayering
import com.squareup.inventory.componentinventory.EditStockByVariationProps.CreateNewStockByVariation
import com.squareup.inventory.componentinventory.EditStockByVariationProps.EditExistingStockByVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.Cancel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class SendCancelAction(
  context: StatefulWorkflow<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val props: EditStockByVariationProps
) : () -> Unit {
  private val renderContext = context
  override fun invoke() {
    // The when is used as an expression with no else branch, so it must cover every props subtype,
    // and a new subtype needs its own branch here. The props are the ones captured at
    // construction.
    renderContext.actionSink.send(
        when (props) {
          is CreateNewStockByVariation -> Cancel(isNewVariation = true)
          is EditExistingStockByVariation -> Cancel(
              isNewVariation = false,
              originalStockByVariation = props.stockByVariation,
              originalInventoryAssignment = (props as EditExistingStockByVariation)
                  .originalInventoryAssignment,
              originalLocalInventoryAvailability = (props as EditExistingStockByVariation)
                  .originalLocalAvailabilityState
          )
        }
    )
  }
}
