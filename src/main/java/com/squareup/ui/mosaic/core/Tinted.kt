/*
 * Wraps another drawable model so its drawable is drawn with a color-list tint. The ref builds the
 * inner drawable from the inner model, then tints a mutated wrapper of it.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import com.squareup.ui.model.resources.ColorModel

/** The drawable that [inner] describes, tinted with [color]. */
internal data class TintedDrawableModel(
  val color: ColorModel,
  val inner: DrawableModel,
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = TintedDrawableRef(context)
}

internal class TintedDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<TintedDrawableModel, Drawable>() {
  override fun createDrawable(model: TintedDrawableModel): Drawable {
    val inner = model.inner.toDrawableRef(context).drawable
    // Mutating first keeps the tint off other drawables that share the inner one's constant state.
    return DrawableCompat.wrap(inner.mutate()).also {
      DrawableCompat.setTintList(it, model.color.toColorStateList(context))
    }
  }
}

/** Adds the drawable that [block] adds, tinted with [color]. */
fun DrawableModelContext.tinted(color: ColorModel, block: DrawableModelContext.() -> Unit) {
  // The block runs in a fresh one-drawable context, and that context's model becomes the inner
  // one.
  add(TintedDrawableModel(color, OneDrawableModelContext().apply(block).model))
}
