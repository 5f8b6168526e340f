package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.core.toDrawableRef

/**
 * The drawable of an [OutsetDrawableModel]: its sub-model's drawable, drawn past the bounds it is
 * given by the model's outset on each side.
 */
internal class OutsetDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<OutsetDrawableModel, Drawable>() {
  override fun createDrawable(model: OutsetDrawableModel): Drawable {
    val inner = requireNotNull(model.subModel) { "An outset needs a drawable inside." }
      .toDrawableRef(context).drawable
    val outset = model.outset
    fun px(dimen: com.squareup.ui.model.resources.DimenModel?) = dimen?.toOffset(context) ?: 0
    return InsetDrawable(
      inner,
      -px(outset.left(context)),
      -px(outset.top),
      -px(outset.right(context)),
      -px(outset.bottom),
    )
  }
}
