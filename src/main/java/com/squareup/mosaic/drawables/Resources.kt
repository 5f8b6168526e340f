package com.squareup.mosaic.drawables

import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

/** Adds the drawable resource [drawableId]. */
fun DrawableModelContext.resource(@DrawableRes drawableId: Int) = simple(drawableId)
