/*
 * Applies the top-edge border described by DetailVerticalScrollBorder to a drawable model context.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.ui.drawables.border
import com.squareup.ui.mosaic.core.DrawableModelContext

internal object DetailVerticalScrollBorderDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(drawable: DrawableModelContext) {
    drawable.border(DetailVerticalScrollBorder)
  }
}
