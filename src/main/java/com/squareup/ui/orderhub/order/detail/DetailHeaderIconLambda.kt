/*
 * Sets the header icon drawable to the vector icon set's icon_x resource.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.vectoricons.R

internal object DetailHeaderIconLambda : (DrawableModelContext) -> Unit {
  override fun invoke(drawable: DrawableModelContext) {
    drawable.simple(R.drawable.icon_x)
  }
}
