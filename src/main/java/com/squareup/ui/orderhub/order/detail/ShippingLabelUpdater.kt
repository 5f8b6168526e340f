/*
 * Applies the result of the shipping label flow to the order details view state. A purchase
 * returns to plain order viewing. A cancelled purchase also returns there, but with a generic
 * error whose dialog offers the CurrentOrderUpdated and GoBackFromOrderDetails events.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.shipping.labels.ShippingLabelOutput
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.workflow1.WorkflowAction

internal class ShippingLabelUpdater(
  val output: ShippingLabelOutput
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // The when is an expression with no else, so it compiles only while these two cases cover
    // every ShippingLabelOutput; adding a subtype forces a new branch here.
    action.state = when (output) {
      is ShippingLabelOutput.SuccessfullyPurchased -> action.state.copy(
          viewState = InternalState.ViewingOrder()
      )
      is ShippingLabelOutput.LabelPurchaseCancelled -> action.state.copy(
          viewState = InternalState.ViewingOrder(
              OrderUpdateFailureState(
                  OrderUpdateFailure.GenericError,
                  OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
                  OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
              )
          )
      )
    }
  }
}
