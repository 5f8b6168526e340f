/*
 * Sets a rectangle drawable's color to TRANSPARENT, giving the scroll border a see-through body.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.mosaic.drawables.RectangleDrawableModel

internal object DetailVerticalScrollTransparentRectangle : (RectangleDrawableModel) -> Unit {
  override fun invoke(rectangle: RectangleDrawableModel) {
    rectangle.apply {
      color = TRANSPARENT
    }
  }
}
