/*
 * Background drawable for an item row, made of the bottom divider border that ItemRowBorder
 * configures.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.ui.drawables.border
import com.squareup.ui.mosaic.core.DrawableModelContext

internal object ItemRowDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(drawableModelContext: DrawableModelContext) {
    drawableModelContext.apply {
      border(ItemRowBorder)
    }
  }
}
