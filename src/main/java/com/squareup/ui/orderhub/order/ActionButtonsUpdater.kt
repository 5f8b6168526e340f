/*
 * Translates a click from the order actions child workflow into the next order details state, and
 * sometimes also prints the order or logs an analytics event. Fulfillment clicks are passed to the
 * workflow's getNextOrderDetailsState, and the packing-slip and transaction-details clicks build
 * fresh states from the current one. Print clicks pick printer stations using a feature flag. If
 * any branch yields null, the current state is kept, so the single assignment at the end always
 * writes a state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingPrinterNotAvailableState
import com.squareup.ui.orderhub.order.OrderDetailsState.PrintPackingSlipState
import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedFulfillmentAPIAction
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedFulfillmentAction
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedPrint
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedPrintPackingSlipButton
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput.ClickedViewTransactionDetails
import com.squareup.workflow1.WorkflowAction
import org.threeten.bp.OffsetDateTime

/**
 * Updates [OrderDetailsState] with new state based on [output].
 */
internal class ActionButtonsUpdater(
  private val output: OrderHubOrderActionsOutput,
  private val workflow: RealOrderDetailsWorkflow,
  private val workflowState: OrderDetailsState,
  private val pickupTimeOverride: OffsetDateTime?
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  /**
   * Runs inside the Updater's scope, so props and state refer to the workflow's current props and
   * state.
   */
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The local output shadows the property so that smart casts on its subtypes work in the
    // branches below.
    val newState = when (val output = this@ActionButtonsUpdater.output) {
      is ClickedFulfillmentAPIAction -> {
        // The fulfillment API action, current state, optional pickup time override and a true flag
        // all go to the workflow, which decides the next state.
        workflow.getNextOrderDetailsState(
            output.fulfillmentApiAction,
            workflowState,
            pickupTimeOverride,
            true
        )
      }
      is ClickedFulfillmentAction -> {
        workflow.getNextOrderDetailsState(
            output.action,
            workflowState,
            pickupTimeOverride,
            true
        )
      }
      is ClickedPrintPackingSlipButton -> {
        // Carries over only the order, the action bar flag and the dine-in tenders flag. The other
        // fields of the packing-slip state are not set from the current state.
        PrintPackingSlipState(
            order = workflowState.order,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
        )
      }
      // Only acts when the current state is DisplayingOrderDetailsState. For any other state the
      // safe cast yields null, and the elvis below keeps workflowState.
      ClickedPrint -> {
        (workflowState as? DisplayingOrderDetailsState)?.let {
          // With the new-station-UI feature enabled, the enabled stations for "OnlineOrderTicket"
          // are used. Otherwise those for "InPersonOrderTicket" are used.
          val stations = when {
            workflow.features.isEnabled(Features.Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI) ->
              workflow.printerStations.getEnabledStationsFor("OnlineOrderTicket")
            else -> workflow.printerStations.getEnabledStationsFor("InPersonOrderTicket")
          }

          // No enabled station means nothing can print, so the display state is copied field by
          // field into the printer-not-available state to show that.
          if (stations.isEmpty()) {
            DisplayingPrinterNotAvailableState(
                isReadOnly = it.isReadOnly,
                showOrderIdInActionBar = it.showOrderIdInActionBar,
                order = it.order,
                showSpinner = it.showSpinner,
                dineInOrderTendersFinalized = it.dineInOrderTendersFinalized,
                orderUpdateFailureState = it.orderUpdateFailureState,
                action = it.action,
                pickupTimeOverride = it.pickupTimeOverride,
                scrollToTop = it.scrollToTop,
                dineInDetailsState = it.dineInDetailsState
            )
          } else {
            // Prints the order from props, not from workflowState, to the chosen stations.
            workflow.printOrder(props.order, stations)
            // Returning null after printing leaves the state unchanged through the elvis.
            null
          }
        }
      }
      is ClickedViewTransactionDetails -> {
        // The non-null assertion throws if the order has no id, before the bill retrieval state is
        // built.
        workflow.orderHubAnalytics.logEvent(
            workflowState.order.id!!,
            OrderHubAnalytics.OrderHubActionName.ORDER_HUB_VIEW_TRANSACTION_DETAIL
        )
        RetrievingBillState(
            isReadOnly = workflowState.isReadOnly,
            showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
            order = workflowState.order,
            dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
        )
      }
    } ?: workflowState

    // This is the only write to state in this method.
    state = newState
  }
}
