/*
 * Pairs a failure with the events its dialog buttons send; the negative event is optional.
 */
package com.squareup.ui.orderhub.alerts

data class OrderUpdateFailureState(
  val failure: OrderUpdateFailure,
  val positiveButtonEvent: OrderHubOrderUpdateFailedDialogScreen.Event,
  val negativeButtonEvent: OrderHubOrderUpdateFailedDialogScreen.Event? = null
)
