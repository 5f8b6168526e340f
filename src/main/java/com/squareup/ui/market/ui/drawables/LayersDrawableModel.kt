package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.core.toDrawableRef

/** A drawable of [width] by [height] made of layers, each placed at its left and top offset. */
data class LayersDrawableModel(
  val width: DimenModel,
  val height: DimenModel,
  val layers: List<Layer>
) : DrawableModel() {
  /**
   * One layer: [model] drawn at [left], [top]; with [anchor] [Anchor.CENTER_AT] its center is at
   * [left], [top], and with [Anchor.CENTER] it is centered in the drawable (offsets unused).
   */
  data class Layer(
    val left: DimenModel?,
    val top: DimenModel?,
    val model: DrawableModel,
    val anchor: Anchor = Anchor.LEFT_TOP
  )

  /** Which point of a layer its offsets place. */
  enum class Anchor { LEFT_TOP, CENTER_AT, CENTER }

  override fun createDrawableRef(context: Context): DrawableRef<*, *> = LayersDrawableRef(context)
}

internal class LayersDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<LayersDrawableModel, Drawable>() {
  override fun createDrawable(model: LayersDrawableModel): Drawable {
    val drawables = model.layers.map { it.model.toDrawableRef(context).drawable }
    return object : LayerDrawable(drawables.toTypedArray()) {
      override fun getIntrinsicWidth() = model.width.toSize(context)
      override fun getIntrinsicHeight() = model.height.toSize(context)
    }.apply {
      model.layers.forEachIndexed { index, layer ->
        val drawable = getDrawable(index)
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val left = layer.left?.toOffset(context) ?: 0
        val top = layer.top?.toOffset(context) ?: 0
        when (layer.anchor) {
          LayersDrawableModel.Anchor.LEFT_TOP -> setLayerInsetRelative(index, left, top, 0, 0)
          LayersDrawableModel.Anchor.CENTER_AT ->
            setLayerInsetRelative(index, left - width / 2, top - height / 2, 0, 0)
          LayersDrawableModel.Anchor.CENTER -> setLayerInsetRelative(
              index,
              (model.width.toSize(context) - width) / 2,
              (model.height.toSize(context) - height) / 2,
              0,
              0
          )
        }
        setLayerGravity(index, android.view.Gravity.START or android.view.Gravity.TOP)
        setLayerSize(index, width, height)
      }
    }
  }
}

/**
 * Builds the layers of a [LayersDrawableModel]; a drawable added straight to it is a layer at the
 * left top corner.
 */
class LayersContext internal constructor() : DrawableModelContext {
  internal val layers = mutableListOf<LayersDrawableModel.Layer>()

  override fun add(model: DrawableModel) {
    layers += LayersDrawableModel.Layer(null, null, model)
  }

  /** Adds the drawable that [block] adds, its left top corner at [left], [top]. */
  fun leftTop(left: DimenModel, top: DimenModel, block: LayerContext.() -> Unit) {
    val context = LayerContext().apply(block)
    layers += LayersDrawableModel.Layer(left, top, requireNotNull(context.model) { "A layer needs a drawable." })
  }

  /** Adds the drawable that [block] adds, centered in the layers' drawable. */
  fun center(block: LayerContext.() -> Unit) {
    val context = LayerContext().apply(block)
    layers += LayersDrawableModel.Layer(
        null, null, requireNotNull(context.model) { "A layer needs a drawable." },
        LayersDrawableModel.Anchor.CENTER
    )
  }

  /** Adds the drawable that [block] adds, its center at [x], [y]. */
  fun centerAt(x: DimenModel, y: DimenModel, block: LayerContext.() -> Unit) {
    val context = LayerContext().apply(block)
    layers += LayersDrawableModel.Layer(
        x, y, requireNotNull(context.model) { "A layer needs a drawable." },
        LayersDrawableModel.Anchor.CENTER_AT
    )
  }
}

/** Holds the one drawable of a layer. */
class LayerContext internal constructor() : DrawableModelContext {
  internal var model: DrawableModel? = null

  override fun add(model: DrawableModel) {
    this.model = model
  }

  /** Adds a [width] by [height] rectangle filled with [color]. */
  fun rectangle(width: DimenModel, height: DimenModel, color: ColorModel) {
    add(
      com.squareup.ui.mosaic.drawables.RectangleDrawableModel(
        color = color,
        width = width,
        height = height
      )
    )
  }
}

/** Adds a [width] by [height] drawable made of the layers [block] adds. */
fun DrawableModelContext.layers(width: DimenModel, height: DimenModel, block: LayersContext.() -> Unit) {
  add(LayersDrawableModel(width, height, LayersContext().apply(block).layers.toList()))
}
