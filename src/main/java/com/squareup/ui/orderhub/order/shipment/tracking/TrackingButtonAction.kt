/*
 * Lists the tracking button kinds; each carries the Int text for its label.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.orderhub.applet.R

enum class TrackingButtonAction(val text: Int) {
  NO_BUTTON(-1),
  VIEW_DETAILS(R.string.orderhub_order_tracking_view_details),
  EDIT(R.string.orderhub_order_edit_tracking)
}
