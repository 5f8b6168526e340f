/*
 * Defines the rendering for the order-update failure alert. It pairs a failure state with a
 * callback, and each button of the dialog built from it sends one of the listed events.
 */
package com.squareup.ui.orderhub.alerts

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * A screen that can be used to alert the operator of failures related to updating an order.
 */
data class OrderHubOrderUpdateFailedDialogScreen(
  val data: OrderUpdateFailureState,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  /**
   * These are the events the dialog can send back. Two of them carry the fulfillment action or
   * tracking info that a retry would resubmit.
   */
  sealed class Event {
    object CurrentOrderUpdated : Event()
    object GoBackFromOrderDetails : Event()
    object RetryInventoryAdjustment : Event()
    object CancelInventoryAdjustment : Event()
    object RetryBillRetrieval : Event()
    object CancelBillRetrieval : Event()
    object CancelSaveTracking : Event()
    object ResetOrderDetailsScreen : Event()
    data class RetryFulfillmentAction(val action: OrderManagerFulfillmentAction) : Event()
    data class RetrySaveTracking(val tracking: TrackingInfo?) : Event()
  }

  companion object {
    /**
     * This key identifies the screen in legacy screen containers.
     */
    val KEY = OrderHubOrderUpdateFailedDialogScreen::class.asLegacyScreenKey()
  }
}
