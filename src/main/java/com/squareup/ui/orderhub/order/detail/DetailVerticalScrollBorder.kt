/*
 * Configures a border drawable that draws a single line along the top edge, over a transparent
 * rectangle body.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.ui.drawables.BorderDrawableModel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.drawables.BorderDrawable
import com.squareup.ui.mosaic.drawables.rectangle

internal object DetailVerticalScrollBorder : (BorderDrawableModel) -> Unit {
  override fun invoke(border: BorderDrawableModel) {
    border.apply {
      // Only TOP is set, so the left, right and bottom edges get no line.
      edges = setOf(BorderDrawable.Edge.TOP)
      thickness = ResourceDimen(R.dimen.ordermanager_line_thickness)
      color = ResourceColor(R.color.orderhub_border_color)
      // The transparent fill leaves the colored top line as the only visible part of the drawable.
      rectangle(DetailVerticalScrollTransparentRectangle)
    }
  }
}
