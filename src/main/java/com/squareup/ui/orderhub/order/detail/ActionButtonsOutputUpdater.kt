/*
 * Maps one output from the order actions child workflow onto this details workflow's update. Most
 * cases emit a matching OrderManagerDetailsOutput, but a print click is resolved here. For
 * printing it looks up enabled printer stations for a ticket type chosen by a feature flag. It
 * then either reports that no printer is available, prints straight away, or switches the view
 * state to printer selection.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow.OrderHubOrderActionsOutput
import com.squareup.workflow1.WorkflowAction

internal class ActionButtonsOutputUpdater(
  private val output: OrderHubOrderActionsOutput,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val props: OrderManagerDetailsProps,
  private val order: Order
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    when (output) {
      is OrderHubOrderActionsOutput.ClickedPrintPackingSlipButton ->
        updater.setOutput(OrderManagerDetailsOutput.ClickedPrintPackingSlipButton)
      is OrderHubOrderActionsOutput.ClickedViewTransactionDetails ->
        updater.setOutput(OrderManagerDetailsOutput.ClickedViewTransactionDetails)
      is OrderHubOrderActionsOutput.ClickedFulfillmentAction ->
        updater.setOutput(OrderManagerDetailsOutput.ClickedFulfillmentAction(output.action))
      is OrderHubOrderActionsOutput.ClickedPrint -> {
        // The feature flag picks which ticket type's enabled stations are looked up, and this one
        // list drives all three branches below.
        val stationEnabledStationsFor =
          if (workflow.features.isEnabled(Features.Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI)) {
            workflow.printerStations.getEnabledStationsFor("OnlineOrderTicket")
          } else {
            workflow.printerStations.getEnabledStationsFor("InPersonOrderTicket")
          }
        when {
          // No printer available.
          stationEnabledStationsFor.isEmpty() -> {
            // An empty station list stops here with an output so the parent can react; nothing is
            // printed and state is unchanged.
            updater.setOutput(OrderManagerDetailsOutput.ClickedPrintWithNoPrinterAvailable)
          }
          !workflow.showSelectPrinterScreen(stationEnabledStationsFor) -> {
            // This branch prints directly without setting state or output, using the order from
            // props rather than the order field.
            workflow.printOrder(props.order, stationEnabledStationsFor)
          }
          else -> {
            // Only viewState is replaced by copy, so other state fields carry over while the user
            // picks among these stations.
            updater.state =
              updater.state.copy(viewState = InternalState.SelectingPrinters(stationEnabledStationsFor))
          }
        }
      }
      is OrderHubOrderActionsOutput.ClickedFulfillmentAPIAction ->
        updater.setOutput(OrderManagerDetailsOutput.ClickedUpdateAddress(order.fulfillments))
    }
  }
}
