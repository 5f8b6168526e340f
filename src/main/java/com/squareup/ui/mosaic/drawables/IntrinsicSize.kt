/*
 * Gives a drawable a fixed intrinsic size. The model wraps another drawable model, and its ref
 * puts the inner drawable as the single layer of a LayerDrawable, whose layer size comes from the
 * two dimensions.
 */
package com.squareup.ui.mosaic.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.core.OneDrawableModelContext
import com.squareup.ui.mosaic.core.toDrawableRef

/** The drawable that [inner] describes, reporting [width] x [height] as its intrinsic size. */
internal data class IntrinsicSizeDrawableModel(
  val width: DimenModel,
  val height: DimenModel,
  val inner: DrawableModel,
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    IntrinsicSizeDrawableRef(context)
}

internal class IntrinsicSizeDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<IntrinsicSizeDrawableModel, Drawable>() {
  override fun createDrawable(model: IntrinsicSizeDrawableModel): Drawable {
    val inner = model.inner.toDrawableRef(context).drawable
    return LayerDrawable(arrayOf(inner)).apply {
      // Layer 0 is the only layer, and its set size becomes the LayerDrawable's intrinsic size.
      // For example, 24 dp by 24 dp dimens give a 24 dp square whatever the inner drawable's own
      // size is.
      setLayerSize(0, model.width.toSize(context), model.height.toSize(context))
    }
  }
}

/** Adds the drawable that [block] adds, sized [width] x [height] where it is laid out. */
fun DrawableModelContext.intrinsicSize(
  width: DimenModel,
  height: DimenModel,
  block: DrawableModelContext.() -> Unit,
) {
  // The block runs in a fresh one-drawable context, and that context's model becomes the inner
  // one.
  add(IntrinsicSizeDrawableModel(width, height, OneDrawableModelContext().apply(block).model))
}
