/*
 * Applies the result of a packing slip print to the order details state. It logs analytics and
 * shows a toast as side effects, then returns the screen to viewing the order.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.glyph.GlyphTypeface
import com.squareup.packing.slips.PackingSlipsOutput
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.analytics.PackingSlipsAnalytics
import com.squareup.workflow1.WorkflowAction

internal class PackingSlipUpdater(
  val output: PackingSlipsOutput,
  val workflow: RealOrderManagerDetailsWorkflow
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Any other output falls to the empty else branch and leaves state as it was.
    when (output) {
      is PackingSlipsOutput.Success -> {
        // Success is logged with the flag true; the failure branch logs no analytics event.
        workflow.analytics.logEvent(PackingSlipsAnalytics.PrintSlipFromMarkAsFlowEvent(true))
        workflow.hudToaster.toastShortHud(
            GlyphTypeface.Glyph.CIRCLE_CHECK,
            ResourceString(com.squareup.orderhub.applet.R.string.orderhub_order_print_packing_slip_printed),
            null
        )
        action.state = action.state.copy(
            viewState = InternalState.ViewingOrder()
        )
      }
      is PackingSlipsOutput.Failed -> {
        workflow.hudToaster.toastShortHud(
            GlyphTypeface.Glyph.CIRCLE_WARNING,
            ResourceString(com.squareup.orderhub.applet.R.string.orderhub_order_print_packing_slip_error),
            null
        )
        // A failure also returns to the order view, but with a generic error attached that carries
        // the CurrentOrderUpdated and GoBackFromOrderDetails events for its dialog.
        action.state = action.state.copy(
            viewState = InternalState.ViewingOrder(
                OrderUpdateFailureState(
                    OrderUpdateFailure.GenericError,
                    OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
                    OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
                )
            )
        )
      }
      is PackingSlipsOutput.Canceled -> action.state = action.state.copy(
          viewState = InternalState.ViewingOrder()
      )
      else -> { /* NOP */
      }
    }
  }
}
