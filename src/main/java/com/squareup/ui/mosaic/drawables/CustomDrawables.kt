package com.squareup.ui.mosaic.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Loads drawable [id] with this context's theme, including XML drawables whose root `drawable` tag
 * names a custom class (see [DrawableLoader]).
 */
fun Context.getCustomDrawable(@DrawableRes id: Int): Drawable =
  DrawableLoader.getDrawable(classLoader, id, resources, theme)
