/*
 * Turns a border description (edges, thickness, colour and at most one inner model) into a
 * drawable. BorderDrawableRef builds a BorderDrawable around the inner model's drawable, resolving
 * thickness and colour against the context. The border builder starts from all edges, 1dp and
 * transparent, lets its block change these and add the inner drawable, then adds the model to the
 * enclosing context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.core.toDrawableRef
import com.squareup.ui.mosaic.drawables.BorderDrawable

/**
 * Lines of [thickness] in [color] along [edges], drawn over the one drawable added inside.
 */
class BorderDrawableModel(
  var edges: Set<BorderDrawable.Edge> = BorderDrawable.Edge.values().toSet(),
  var thickness: DimenModel = 1.dp,
  var color: ColorModel = TRANSPARENT,
  internal var subModel: DrawableModel? = null
) : DrawableModel(), DrawableModelContext {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = BorderDrawableRef(context)

  /** Only one child is accepted, as for an outset. */
  override fun add(model: DrawableModel) {
    // A second add throws IllegalArgumentException, so a block may add at most one drawable.
    require(subModel == null) { "Only one child allowed." }
    subModel = model
  }

  /**
   * Equality covers all four fields, the inner model included; hashCode lists the same fields so
   * equal models hash alike.
   */
  override fun equals(other: Any?): Boolean =
    other is BorderDrawableModel && edges == other.edges && thickness == other.thickness &&
      color == other.color && subModel == other.subModel

  override fun hashCode(): Int = listOf(edges, thickness, color, subModel).hashCode()
}

internal class BorderDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<BorderDrawableModel, Drawable>() {
  /**
   * Without a subModel the border gets null as its inner drawable.
   */
  override fun createDrawable(model: BorderDrawableModel): Drawable = BorderDrawable(
    model.subModel?.toDrawableRef(context)?.drawable,
    model.edges,
    model.thickness.toSize(context),
    model.color.toColor(context)
  )
}

/** Adds a border that [block] sets up. */
fun DrawableModelContext.border(block: BorderDrawableModel.() -> Unit) {
  add(BorderDrawableModel().apply(block))
}
