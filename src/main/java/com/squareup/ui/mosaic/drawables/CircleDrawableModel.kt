/*
 * Describes a filled oval drawable. The model holds a color and an optional size, and its ref
 * builds a GradientDrawable from them.
 */
package com.squareup.ui.mosaic.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

/**
 * A circle filled with [color], [size] across where it is given.
 */
data class CircleDrawableModel(
  var color: ColorModel = TRANSPARENT,
  var size: DimenModel? = null,
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = CircleDrawableRef(context)
}

internal class CircleDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<CircleDrawableModel, Drawable>() {
  override fun createDrawable(model: CircleDrawableModel): Drawable =
    GradientDrawable().apply {
      shape = GradientDrawable.OVAL
      color = model.color.toColorStateList(context)
      // One size serves as both width and height. With none given, -1 means no intrinsic size, so
      // the oval fills whatever bounds it gets and is round only when they are square.
      val size = model.size?.toSize(context) ?: -1
      setSize(size, size)
    }
}

/** Adds a circle that [block] sets up. */
fun DrawableModelContext.circle(block: CircleDrawableModel.() -> Unit) {
  // The block edits a default model with a transparent fill and no size.
  add(CircleDrawableModel().apply(block))
}
