/*
 * Wraps a RectangleStyle as a drawable model, so a style can be used wherever mosaic takes a
 * DrawableModel. The ref builds the drawable with RectangleStyle.toDrawable.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.toDrawable
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

/** The drawable of a [RectangleStyle]: its fill in each state, border and corners. */
internal data class RectangleStyleDrawableModel(val style: RectangleStyle) : DrawableModel() {
  /**
   * As a data class, two models are equal exactly when their styles are.
   */
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    RectangleStyleDrawableRef(context)
}

internal class RectangleStyleDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<RectangleStyleDrawableModel, Drawable>() {
  override fun createDrawable(model: RectangleStyleDrawableModel): Drawable =
    model.style.toDrawable(context)
}

/** This rectangle as a [DrawableModel]. */
fun RectangleStyle.toDrawableModel(): DrawableModel = RectangleStyleDrawableModel(this)
