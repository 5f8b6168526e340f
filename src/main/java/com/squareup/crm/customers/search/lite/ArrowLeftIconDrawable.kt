/*
 * Supplies the left-arrow vector icon used by the close button at the start of the screen's header
 * row.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.vectoricons.R

internal object ArrowLeftIconDrawable : (DrawableModelContext) -> Unit {
  override fun invoke(drawable: DrawableModelContext) {
    drawable.simple(R.drawable.icon_arrow_left)
  }
}
