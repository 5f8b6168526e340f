/*
 * Holds a tint color and a pixel size, and builds its drawable through CircularDrawableRef, which
 * scales and tints a placeholder image.
 */
package com.squareup.balance.activity.ui.common.mosaic

import android.content.Context
import androidx.annotation.ColorInt
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

data class CircularDrawableModel(@ColorInt val colorInt: Int, val size: Int) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    CircularDrawableRef(context)
}
