/*
 * Draws a 1dp line along only the top edge, in the order hub border color. The background is a
 * transparent rectangle, so only the line is painted.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.ui.drawables.border
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.drawables.BorderDrawable
import com.squareup.ui.mosaic.drawables.rectangle

/** Draws a top border over a transparent background. */
internal object OrderItemSelectionMosaicTopBorder :
  Function1<DrawableModelContext, Unit> {
  override fun invoke(
    drawable: DrawableModelContext
  ) {
    drawable.border {
      // Only TOP is listed, so the left, right and bottom edges get no line.
      edges = setOf(BorderDrawable.Edge.TOP)
      thickness = 1.dp
      color = ResourceColor(R.color.orderhub_border_color)
      rectangle { color = TRANSPARENT }
    }
  }
}
