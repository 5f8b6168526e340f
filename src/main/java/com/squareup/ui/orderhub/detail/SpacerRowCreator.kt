/*
 * Creates the spacer row's view, a plain tagged View; there is no bind step, so the view shows no
 * item data.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.orderhub.applet.R

internal object SpacerRowCreator :
    (StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.Spacer, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.Spacer, View>,
    context: Context
  ) {
    creator.view =
        View(context).apply {
          tag = "spacer"
          // The height comes from the order list top margin dimension, so the spacer only takes
          // vertical space.
          minimumHeight =
            resources.getDimensionPixelSize(R.dimen.orderhub_order_list_top_margin)
        }
  }
}
