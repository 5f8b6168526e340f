/*
 * Handles the result of printing packing slips from order details. A success logs the slip count
 * and shows a check toast, and a failure shows a warning toast. Either way, the workflow then
 * returns to displaying the same order.
 */
package com.squareup.ui.orderhub.order

import com.squareup.glyph.GlyphTypeface
import com.squareup.packing.slips.PackingSlipsOutput
import com.squareup.packing.slips.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.analytics.PackingSlipsAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal fun packingSlipsOutputUpdater(
  packingSlipsOutput: PackingSlipsOutput,
  workflow: RealOrderDetailsWorkflow
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    when (packingSlipsOutput) {
      is PackingSlipsOutput.Success -> {
        // Only a successful print is logged, with the number of slips printed.
        workflow.analytics.logEvent(
            PackingSlipsAnalytics.PrintSlipFromOrderDetailsEvent(packingSlipsOutput.numberOfPackingSlips))
        workflow.hudToaster.toastShortHud(
            GlyphTypeface.Glyph.CIRCLE_CHECK,
            ResourceString(R.string.packing_slip_print_toast_success),
            null)
      }
      is PackingSlipsOutput.Failed -> {
        workflow.hudToaster.toastShortHud(
            GlyphTypeface.Glyph.CIRCLE_WARNING,
            ResourceString(R.string.packing_slip_print_toast_error),
            null)
      }
    }
    // This runs after either branch, so both outcomes leave the packing slip flow the same way.
    state = DisplayingOrderDetailsState(
        order = state.order,
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
    )
  } }
