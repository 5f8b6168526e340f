/*
 * Styles the border drawable for item rows: only the bottom edge is drawn, using the order manager
 * line thickness and the divider color.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.ui.drawables.BorderDrawableModel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.mosaic.drawables.BorderDrawable
import com.squareup.ui.mosaic.drawables.rectangle

internal object ItemRowBorder : (BorderDrawableModel) -> Unit {
  override fun invoke(borderDrawableModel: BorderDrawableModel) {
    borderDrawableModel.apply {
      edges = setOf(BorderDrawable.Edge.BOTTOM)
      thickness = ResourceDimen(R.dimen.ordermanager_line_thickness)
      color = ResourceColor(R.color.orderhub_divider_color)
      // The fill rectangle comes from TransparentRectangleColor, so only the bottom divider line
      // shows and the row behind it stays visible.
      rectangle(TransparentRectangleColor)
    }
  }
}
