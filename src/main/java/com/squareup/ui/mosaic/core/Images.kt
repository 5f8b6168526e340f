package com.squareup.ui.mosaic.core

import androidx.annotation.DrawableRes
import com.squareup.mosaic.components.image
import com.squareup.mosaic.drawables.resource

/** Adds an image showing the drawable resource [drawableRes]. */
fun <P> UiModelContext<P>.image(@DrawableRes drawableRes: Int) {
  image { resource(drawableRes) }
}
