/*
 * Holds the details workflow's state: item image URLs keyed by string, a printer-error flag and
 * the internal view state.
 */
package com.squareup.ui.orderhub.order.detail

data class OrderManagerDetailsState(
  val itemImageUrls: Map<String, String>,
  val hasPrinterError: Boolean,
  val viewState: InternalState
)
