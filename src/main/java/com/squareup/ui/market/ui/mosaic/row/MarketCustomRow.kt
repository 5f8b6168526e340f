package com.squareup.ui.market.ui.mosaic.row

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theme.styles.MarketRowElementsStyle
import com.squareup.ui.market.ui.mosaic.R
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.toDrawable
import com.squareup.ui.model.resources.FixedColorListModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted

/**
 * The elements of a custom market row, laid out from start to end; [onClick] is the row's tap.
 */
class MarketRowBlock<P>(params: P) : HorizontalBlock<P>(params) {
  var onClick: (() -> Unit)? = null

  /** The style of the row's elements, where the row was given one. */
  var elementsStyle: MarketRowElementsStyle? = null

  private var nextIsMainColumn = false

  /** The next element added takes the width that the others leave. */
  fun setNextElementAsMainColumn() {
    nextIsMainColumn = true
  }

  override fun createBlockParams(): LinearBlock.Params {
    if (!nextIsMainColumn) return super.createBlockParams()
    nextIsMainColumn = false
    return LinearBlock.Params(extend = true)
  }
}

/** Adds a column of what [block] puts on the top line over what it puts on the bottom one. */
fun MarketRowBlock<*>.topAndBottom(block: MarketRowTopAndBottomBlock<LinearBlock.Params>.() -> Unit) {
  add(MarketRowTopAndBottomBlock(createBlockParams()).locals(locals).apply(block))
}

/** Ends the row with the drill-in chevron, tinted in [colors]. */
fun MarketRowBlock<*>.drillIn(colors: MarketStateColors) {
  image {
    tinted(FixedColorListModel(colors.toColorStateList())) {
      simple(R.drawable.market_drill_in)
    }
  }
}

/** Adds the row's avatar: the drawable that [block] adds (a circle with initials, say). */
fun MarketRowBlock<*>.avatar(block: DrawableModelContext.() -> Unit) {
  image {
    block()
  }
}

/** A column of a custom row: the [top] line over the [bottom] one. */
class MarketRowTopAndBottomBlock<P>(params: P) : VerticalBlock<P>(params) {
  fun top(block: BlueprintContext<LinearBlock.Params>.() -> Unit) = block()

  fun bottom(block: BlueprintContext<LinearBlock.Params>.() -> Unit) = block()
}

/**
 * Adds a market row whose elements [block] lays out, in the block [style]: its padding, background
 * and dividers.
 */
fun <P> UiModelContext<P>.marketCustomRow(
  style: MarketRowBlockStyle,
  block: MarketRowBlock<Unit>.() -> Unit
) {
  blueprint(extendVertically = false) {
    val row = MarketRowBlock(createBlockParams()).locals(locals)
    row.block()
    add(row)
    val onClick = row.onClick
    custom {
      val padding = style.padding
      setPadding(
        padding.left(context)?.toOffset(context) ?: 0,
        padding.top?.toOffset(context) ?: 0,
        padding.right(context)?.toOffset(context) ?: 0,
        padding.bottom?.toOffset(context) ?: 0,
      )
      background = style.rowBackground(context)
      if (onClick == null) {
        setOnClickListener(null)
        isClickable = false
      } else {
        setOnClickListener { onClick() }
      }
    }
  }
}

/**
 * Adds a market row in the block style [rowBlockStyle] whose elements [block] lays out; the
 * elements carry their own styles, [rowElementsStyle] is the row's for them to draw on.
 */
fun <P> UiModelContext<P>.marketCustomRow(
  rowBlockStyle: MarketRowBlockStyle,
  rowElementsStyle: MarketRowElementsStyle,
  block: MarketRowBlock<Unit>.() -> Unit
) {
  marketCustomRow(style = rowBlockStyle) {
    elementsStyle = rowElementsStyle
    block()
  }
}

/** The fill of a row in this block style, with its bottom and top dividers where they are drawn. */
internal fun MarketRowBlockStyle.rowBackground(context: Context): Drawable {
  val fill = background.toDrawable(context)
  val divider = bottomDivider.toSize(context)
  val top = topDivider.toSize(context)
  if (divider <= 0 && top <= 0) return fill
  val layers = mutableListOf<Drawable>(fill)
  val gravities = mutableListOf(Gravity.FILL)
  val heights = mutableListOf(-1)
  if (divider > 0) {
    layers += GradientDrawable().apply { color = bottomDividerColors.toColorStateList() }
    gravities += Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
    heights += divider
  }
  if (top > 0) {
    layers += GradientDrawable().apply { color = bottomDividerColors.toColorStateList() }
    gravities += Gravity.TOP or Gravity.FILL_HORIZONTAL
    heights += top
  }
  return LayerDrawable(layers.toTypedArray()).apply {
    for (i in 1 until layers.size) {
      setLayerGravity(i, gravities[i])
      setLayerHeight(i, heights[i])
    }
  }
}
