/*
 * Holds the order name and the printers offered for selection.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TextModel

data class OrderManagerSelectingPrinterData(
  val orderName: TextModel<CharSequence>,
  val printers: List<Printer>
)
