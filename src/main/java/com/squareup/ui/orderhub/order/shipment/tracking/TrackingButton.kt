/*
 * Pairs a button's action kind with the callback run on click.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

data class TrackingButton(
  val trackingButtonAction: TrackingButtonAction,
  val onClickButton: () -> Unit
)
