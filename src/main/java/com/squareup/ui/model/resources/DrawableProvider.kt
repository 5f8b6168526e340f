package com.squareup.ui.model.resources

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Resolves to a [Drawable] on demand, given a [Context].
 */
interface DrawableProvider {
  fun toDrawable(context: Context): Drawable
}
