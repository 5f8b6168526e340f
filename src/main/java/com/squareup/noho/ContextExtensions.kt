@file:JvmName("ContextExtensions")

package com.squareup.noho

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.squareup.ui.mosaic.drawables.DrawableLoader

/**
 * Loads drawable [id] with this context's theme; XML drawables may name a custom drawable class
 * in a root `drawable` tag, loaded through this context's class loader.
 */
fun Context.getCustomDrawable(@DrawableRes id: Int): Drawable =
  resources.getCustomDrawable(classLoader, id, theme)

/** Loads drawable [id] with [theme], custom drawable classes coming from [classLoader]. */
fun Resources.getCustomDrawable(
  classLoader: ClassLoader,
  @DrawableRes id: Int,
  theme: Resources.Theme
): Drawable = DrawableLoader.getDrawable(classLoader, id, this, theme)
