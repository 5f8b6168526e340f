package com.squareup.ui.mosaic.core

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * Zero is used as a resource id that refers to no drawable.
 */
internal const val NO_DRAWABLE = 0

/** Draw a `drawable` from a theme with an additional `style`. */
fun DrawableModelContext.styled(
  @DrawableRes drawableId: Int,
  @StyleRes styleId: Int
) = add(StyledDrawableModel(drawableId, styleId))
