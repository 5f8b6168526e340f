package com.squareup.ui.orderhub.order.shipment.tracking

/**
 * Holds the display state for the tracking screen.
 *
 * @property shouldShowRemoveTracking Whether or not the Remove Tracking button should be shown
 * @property showCustomCarrierOnly Whether or not to limit the carrier list to the custom carrier
 * @property canGoBack Whether the shown tracking screen supports going back.
 * @property selectedCarrierName The name of the currently selected carrier. Null if none is selected.
 */
data class TrackingScreenData(
  val isReadOnly: Boolean,
  val shouldShowRemoveTracking: Boolean,
  val showCustomCarrierOnly: Boolean,
  val canGoBack: Boolean,
  val selectedCarrierName: String?,
  val shouldShowPackingSlips: Boolean
)
