/*
 * Declares the input, state and output types for an abstract workflow that renders an
 * OrderHubOrderActionsScreen, while concrete subclasses supply the rendering and state logic. The
 * input carries the order and says whether the actions apply to the whole order or to specific
 * line items. The state is one of two parcelable objects, and each output tells the parent which
 * action the user picked.
 */
package com.squareup.ui.orderhub.order.actions

import android.os.Parcelable
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentApiAction
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.workflow1.StatefulWorkflow
import kotlinx.parcelize.Parcelize

/**
 * Workflow that renders the list of actions available for an order and reports the
 * selected action to its parent.
 */
internal abstract class OrderHubOrderActionsWorkflow :
  StatefulWorkflow<
    OrderHubOrderActionsWorkflow.OrderHubOrderActionsInput,
    OrderHubOrderActionsWorkflow.OrderHubOrderActionsState,
    OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput,
    OrderHubOrderActionsScreen,
    >() {

  /**
   * tendersFinalized defaults to null, separate from true or false, and callers that omit
   * actionTypeInput get whole-order actions.
   */
  data class OrderHubOrderActionsInput(
    val order: Order,
    val tendersFinalized: Boolean? = null,
    val isReadOnly: Boolean,
    val actionTypeInput: ActionTypeInput = ActionTypeInput.OrderActionInput
  )

  /**
   * Chooses between actions for the whole order and actions limited to a set of line items.
   */
  sealed class ActionTypeInput {
    object OrderActionInput : ActionTypeInput()
    /**
     * Only this variant carries data: the line items and quantities that the actions apply to.
     */
    data class LineItemActionInput(val lineItemQuantities: List<OrderManagerLineItemQuantity>) :
      ActionTypeInput()
  }

  sealed class OrderHubOrderActionsState : Parcelable {
    @Parcelize object DisplayActionsState : OrderHubOrderActionsState()

    /**
     * The alternative to DisplayActionsState when there are no actions to show for the order.
     */
    @Parcelize object NoAvailableActionsState : OrderHubOrderActionsState()
  }

  /**
   * Outputs this workflow emits to its parent.
   */
  sealed class OrderHubOrderActionsOutput {
    object ClickedPrint : OrderHubOrderActionsOutput()
    object ClickedPrintPackingSlipButton : OrderHubOrderActionsOutput()
    object ClickedViewTransactionDetails : OrderHubOrderActionsOutput()
    /**
     * Wraps an OrderManagerFulfillmentAction. ClickedFulfillmentAPIAction wraps the separate
     * OrderManagerFulfillmentApiAction type.
     */
    data class ClickedFulfillmentAction(
      val action: OrderManagerFulfillmentAction
    ) : OrderHubOrderActionsOutput()

    data class ClickedFulfillmentAPIAction(
      val fulfillmentApiAction: OrderManagerFulfillmentApiAction
    ) : OrderHubOrderActionsOutput()
  }
}
