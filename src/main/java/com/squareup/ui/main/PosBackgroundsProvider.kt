/*
 * Supplies the container's theme-based window and card-screen backgrounds and the card-screen
 * scrim color.
 */
package com.squareup.ui.main

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.getThemeDrawable

object PosBackgroundsProvider : ContainerBackgroundsProvider {

  override fun getWindowBackground(context: Context): Drawable? {
    // Resolves the drawable from the context's theme attribute, so a different theme gives a
    // different background.
    return context.getThemeDrawable(com.squareup.widgets.R.attr.marinWindowBackground)
  }

  override fun getCardScreenBackground(context: Context): Drawable? {
    return context.getThemeDrawable(com.squareup.widgets.R.attr.marinCardBackground)
  }

  override fun getCardScreenScrimColor(context: Context): Int {
    // Returns the color resource ID, not a resolved color value.
    return com.squareup.marin.R.color.marin_screen_scrim
  }
}
