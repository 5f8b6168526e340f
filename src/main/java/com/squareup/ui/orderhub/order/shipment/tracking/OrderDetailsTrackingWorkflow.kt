package com.squareup.ui.orderhub.order.shipment.tracking

import android.os.Parcelable
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.workflow1.StatelessWorkflow
import kotlinx.parcelize.Parcelize

/**
 * Renders the tracking row of an order's details and emits an output when the tracking info
 * should be edited or the tracking details should be viewed.
 */
abstract class OrderDetailsTrackingWorkflow :
  StatelessWorkflow<OrderDetailsTrackingWorkflow.OrderDetailsTrackingInput, OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput, OrderDetailsTrackingLayerRendering>() {

  /**
   * The fulfillment ID is passed back unchanged in either output, so the parent can tell which
   * fulfillment's tracking to edit or show.
   */
  data class OrderDetailsTrackingInput(
    val fulfillmentId: String,
    val trackingInfo: TrackingInfo?,
    val isManualTracking: Boolean,
    val canBuyShippingLabels: Boolean,
    val isOrderFinished: Boolean,
    val isReadOnly: Boolean
  )

  /**
   * Both outputs are Parcelable, so they can be stored in a Bundle or saved state.
   */
  sealed class OrderDetailsTrackingOutput : Parcelable {
    @Parcelize
    data class EditTrackingInfo(val fulfillmentId: String) : OrderDetailsTrackingOutput()

    @Parcelize
    data class ViewTrackingDetails(val fulfillmentId: String) : OrderDetailsTrackingOutput()
  }
}
