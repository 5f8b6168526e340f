/*
 * Supplies the close icon as a plain vector drawable; closeIconIntrinsicSize gives it a size.
 */
package com.squareup.customnavigation

import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

internal fun closeIconDrawable(): DrawableModelContext.() -> Unit = {
  simple(com.squareup.vectoricons.R.drawable.icon_x)
}
