/*
 * Makes the line item subtitle formatter injectable as a single input for rendering item
 * selection.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter

import javax.inject.Inject

class OrderItemSelectionMosaicRenderingInput @Inject constructor(
  val lineItemSubtitleFormatter: LineItemSubtitleFormatter
)
