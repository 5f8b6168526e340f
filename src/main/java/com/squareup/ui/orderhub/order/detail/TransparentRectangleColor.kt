/*
 * Fills a rectangle drawable model with a transparent color; ItemRowBorder uses it as the fill
 * beneath its bottom border.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.mosaic.drawables.RectangleDrawableModel

internal object TransparentRectangleColor : (RectangleDrawableModel) -> Unit {
  override fun invoke(rectangleDrawableModel: RectangleDrawableModel) {
    rectangleDrawableModel.apply {
      color = TRANSPARENT
    }
  }
}
