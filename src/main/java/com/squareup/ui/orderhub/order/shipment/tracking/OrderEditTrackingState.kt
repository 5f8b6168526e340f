/*
 * Models editing shipment tracking for an order as two states: editing, or printing a packing slip
 * while keeping the editing state it came from. The extension property below turns an editing
 * state into the screen data.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.util.modelextensions.primaryAction

sealed interface OrderEditTrackingState {
  data class EditTrackingState(
    val order: Order,
    val isReadOnly: Boolean,
    val showCustomCarrierOnly: Boolean,
    val shouldShowRemoveTracking: Boolean,
    val orderUpdateFailureState: OrderUpdateFailureState?,
    val displayTrackingInfo: TrackingInfo? = null,
    val unsubmittedTrackingNumber: String? = null,
    val unsubmittedCarrierName: String? = null,
    val otherCarrierName: String? = null,
    val shouldShowPackingSlips: Boolean
) : OrderEditTrackingState

  /**
   * The whole editing state is kept here, including any unsubmitted text, so it is still at hand
   * while the packing slip prints.
   */
  data class PrintPackingSlipState(
    val editTrackingState: EditTrackingState
  ) : OrderEditTrackingState
}

/**
 * The arguments are passed by position, so their order must match the TrackingScreenData
 * constructor. The line-item flag is false when the order has no primary action.
 */
val OrderEditTrackingState.EditTrackingState.trackingScreenData: TrackingScreenData
  get() = TrackingScreenData(
    isReadOnly,
    shouldShowRemoveTracking,
    showCustomCarrierOnly,
    order.primaryAction?.canApplyToLineItems ?: false,
    unsubmittedCarrierName,
    shouldShowPackingSlips,
  )
