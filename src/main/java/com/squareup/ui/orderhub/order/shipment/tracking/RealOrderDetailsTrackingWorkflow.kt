/*
 * Turns tracking input into a rendering for one fulfillment. render copies the fulfillment id,
 * read-only flag and tracking number from props. It picks the name to show with getServiceName and
 * exactly one button with getTrackingButton. The button's handler emits an output naming the
 * fulfillment for the parent to act on.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput.EditTrackingInfo
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput.ViewTrackingDetails
import com.squareup.ui.orderhub.order.shipment.tracking.TrackingButtonAction.EDIT
import com.squareup.ui.orderhub.order.shipment.tracking.TrackingButtonAction.NO_BUTTON
import com.squareup.ui.orderhub.order.shipment.tracking.TrackingButtonAction.VIEW_DETAILS
import javax.inject.Inject

/**
 * Displays a summary of order details tracking.
 */
class RealOrderDetailsTrackingWorkflow @Inject constructor(
  private val orderHubAnalytics: OrderHubAnalytics
): OrderDetailsTrackingWorkflow() {

  override fun render(
    props: OrderDetailsTrackingInput,
    context: RenderContext
  ) = OrderDetailsTrackingLayerRendering(
      props.fulfillmentId,
      shippingServiceName = getServiceName(props.isManualTracking, props.trackingInfo),
      isReadOnly = props.isReadOnly,
      shippingLabelNumber = props.trackingInfo?.trackingNumber,
      button = getTrackingButton(props, context))

  private fun getServiceName(isManualTracking: Boolean, trackingInfo: TrackingInfo?): String? {
    // In manual tracking mode, use the carrier. Otherwise use the service if there is one,
    // and fall back to the carrier when there is no service.
    return when {
      isManualTracking -> trackingInfo?.carrierName
      // A null trackingInfo also matches here and yields null, which lets the else branch read
      // serviceName through a smart cast with no null check.
      trackingInfo?.serviceName == null -> trackingInfo?.carrierName
      else -> trackingInfo.serviceName
    }
  }

  private fun getTrackingButton(
    input: OrderDetailsTrackingInput,
    context: RenderContext
  ): TrackingButton {
    // Branches are checked in order. Manual tracking on an unfinished order gets EDIT even when
    // labels can be bought. Manual tracking on a finished order falls through to NO_BUTTON,
    // because the second branch needs non-manual tracking.
    return when {
      input.isManualTracking && !input.isOrderFinished -> TrackingButton(
          EDIT,
          context.eventHandler {
            setOutput(EditTrackingInfo(props.fulfillmentId))
          }
      )

      input.canBuyShippingLabels && !input.isManualTracking -> TrackingButton(
          VIEW_DETAILS,
          context.eventHandler {
            setOutput(ViewTrackingDetails(props.fulfillmentId))
          }
      )

      else -> TrackingButton(
          NO_BUTTON, context.eventHandler {}
      )
    }
  }
}
