/*
 * Sets a fulfillment title TextView to a fixed width read from a dimension resource, doubled for
 * the X2 style helper.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView
import com.squareup.orderhub.applet.R
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.orderhub.util.NormalOrderManagerStyleHelper
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.X2OrderManagerStyleHelper

internal class FulfillmentTitleWidth(
  private val styleHelper: OrderManagerStyleHelper
) : (TextView) -> Unit {
  override fun invoke(customOnce: TextView) {
    // The resource is resolved against the view's own context, so its size follows the device's
    // display metrics.
    val detailFulfillmentTitleWidth =
      ResourceDimen(R.dimen.orderhub_detail_fulfillment_title_width).toSize(customOnce.context)
    // Example: with the dimen resolving to 120, an X2 helper gives 240, while a Normal or any
    // other helper keeps 120.
    val fulfillmentTitleWidth = when (styleHelper) {
      is NormalOrderManagerStyleHelper -> detailFulfillmentTitleWidth
      is X2OrderManagerStyleHelper -> detailFulfillmentTitleWidth * 2
      else -> detailFulfillmentTitleWidth
    }

    customOnce.width = fulfillmentTitleWidth
  }
}
