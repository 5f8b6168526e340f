/*
 * Drawable configuration that shows the circle_no_24 vector icon as a simple drawable for tender
 * information.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.vectoricons.R

internal object TenderInformationDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(
    drawableModelContext: DrawableModelContext
  ) {
    drawableModelContext.apply {
      simple(R.drawable.circle_no_24)
    }
  }
}
