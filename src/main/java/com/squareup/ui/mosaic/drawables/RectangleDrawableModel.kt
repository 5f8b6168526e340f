/*
 * Describes a filled, optionally rounded rectangle drawable. The model is a mutable data class
 * that builders edit in place, and its ref turns its resource models into a GradientDrawable for
 * the ref's context.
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
 * A filled rectangle: [color] (or [fillColor]), rounded by [cornerRadius], with an intrinsic
 * [width] and [height] where they are given.
 */
data class RectangleDrawableModel(
  var color: ColorModel = TRANSPARENT,
  var cornerRadius: DimenModel? = null,
  var width: DimenModel? = null,
  var height: DimenModel? = null,
) : DrawableModel() {
  /**
   * Another name for color: reading or setting it reads or sets that same property.
   */
  var fillColor: ColorModel
    get() = color
    set(value) {
      color = value
    }

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    RectangleDrawableRef(context)
}

internal class RectangleDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<RectangleDrawableModel, Drawable>() {
  override fun createDrawable(model: RectangleDrawableModel): Drawable =
    GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      color = model.color.toColorStateList(context)
      // The corner radius is set only when given; otherwise the GradientDrawable keeps square
      // corners.
      model.cornerRadius?.let { cornerRadius = it.toFloat(context) }
      // Width and height fall back to -1 (no intrinsic size) each on its own. So giving only a
      // height leaves the width to the bounds.
      setSize(model.width?.toSize(context) ?: -1, model.height?.toSize(context) ?: -1)
    }
}

/** Adds a rectangle that [block] sets up. */
fun DrawableModelContext.rectangle(block: RectangleDrawableModel.() -> Unit) {
  add(RectangleDrawableModel().apply(block))
}

/** Adds a rectangle filled with [fillColor], rounded by [cornerRadius]. */
fun DrawableModelContext.rectangle(
  fillColor: ColorModel,
  cornerRadius: DimenModel? = null,
) {
  // Width and height stay unset here, so this rectangle takes the size of its bounds.
  add(RectangleDrawableModel(color = fillColor, cornerRadius = cornerRadius))
}
