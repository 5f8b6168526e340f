/*
 * Ends tracking editing, either by going back or by completing with tracking info that may be
 * null.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ordermanagerdata.TrackingInfo

sealed class OrderEditTrackingResult {
  object GoBackFromEditTracking : OrderEditTrackingResult()
  data class EditTrackingComplete(val trackingInfo: TrackingInfo?) : OrderEditTrackingResult()
}
