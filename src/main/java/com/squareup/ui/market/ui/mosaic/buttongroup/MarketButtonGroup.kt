package com.squareup.ui.market.ui.mosaic.buttongroup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.squareup.ui.market.core.dimension.MarketSize
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.core.theme.styles.MarketButtonGroupStyle
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/** How a button group places its buttons. */
enum class MarketButtonGroupDistribution {
  /** In a row from the start, each at its own width. */
  Start,

  /** In a row, sharing the group's width. */
  Fill,

  /** In a row from the end, the first button last. */
  Reversed,

  /** In a column, each as wide as the group. */
  Stacked,
}

/** What a button group does when its row of buttons is wider than its room. */
enum class MarketButtonGroupOverflowBehavior {
  /** Its buttons go into a column. */
  Stack,

  /** Its buttons keep their row; the group takes the width it measured. */
  Button,
}

/**
 * A group of buttons (the models added to it), placed as its distribution says; with [Model.fillWidth]
 * (or [Model.equalWidth]) a row of buttons shares the group's width.
 */
object MarketButtonGroup {
  class Model<P>(
    override val params: P,
    var style: MarketButtonGroupStyle?,
    var distribution: MarketButtonGroupDistribution = MarketButtonGroupDistribution.Start,
    var overflowBehavior: MarketButtonGroupOverflowBehavior = MarketButtonGroupOverflowBehavior.Stack,
    var equalWidth: Boolean = false,
    var fillWidth: Boolean = false,
  ) : StandardUiModel<ButtonGroupLayout, P>(), UiModelContext<Unit>, LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    internal val buttons = mutableListOf<UiModel<Unit>>()
    internal var onMeasured: ((MarketSize, MarketSize?) -> Unit)? = null

    override fun createParams() = Unit

    override fun add(model: UiModel<Unit>) {
      buttons += model
    }

    override fun children(): Sequence<UiModel<*>> = buttons.asSequence()

    /**
     * Calls [block] after each layout in which the group's size changed, with the size it took
     * and the size its buttons want in one row.
     */
    fun setOnMeasured(block: (measuredSize: MarketSize, fullSize: MarketSize?) -> Unit) {
      onMeasured = block
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = ButtonGroupViewRef(context)
  }
}

/** The layout of a button group; it tells its model of its size after each layout. */
class ButtonGroupLayout(context: Context) : LinearLayout(context) {
  internal var onMeasured: ((MarketSize, MarketSize?) -> Unit)? = null
  private var lastWidth = -1
  private var lastHeight = -1

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    val width = r - l
    val height = b - t
    if (width == lastWidth && height == lastHeight) return
    lastWidth = width
    lastHeight = height
    val callback = onMeasured ?: return
    var fullWidth = paddingLeft + paddingRight
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      val params = child.layoutParams as LayoutParams
      if (child.visibility != View.GONE) {
        fullWidth += child.measuredWidth + params.marginStart + params.marginEnd
      }
    }
    // Told after this layout pass, since the callback may change the layout.
    post { callback(MarketSize(width.px, height.px), MarketSize(fullWidth.px, height.px)) }
  }
}

internal class ButtonGroupViewRef(
  context: Context
) : StandardViewRef<MarketButtonGroup.Model<*>, ButtonGroupLayout>(context) {
  private var buttonRefs = listOf<ViewRef<*, *>>()

  override val children: Sequence<ViewRef<*, *>>
    get() = buttonRefs.asSequence()

  override fun createView(context: Context, model: MarketButtonGroup.Model<*>) =
    ButtonGroupLayout(context)

  override fun doBind(oldModel: MarketButtonGroup.Model<*>?, newModel: MarketButtonGroup.Model<*>) {
    super.doBind(oldModel, newModel)
    val group = androidView
    group.id = newModel.id
    group.onMeasured = newModel.onMeasured
    val stacked = newModel.distribution == MarketButtonGroupDistribution.Stacked
    group.orientation = if (stacked) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    group.gravity = when (newModel.distribution) {
      MarketButtonGroupDistribution.Reversed -> Gravity.END or Gravity.CENTER_VERTICAL
      else -> Gravity.START or Gravity.CENTER_VERTICAL
    }
    val spacing = (newModel.style ?: stylesheet(newModel).buttonGroupStyle).spacing.toOffset(context)

    val models = when (newModel.distribution) {
      MarketButtonGroupDistribution.Reversed -> newModel.buttons.asReversed()
      else -> newModel.buttons
    }
    val oldRefs = buttonRefs
    group.removeAllViews()
    buttonRefs = models.mapIndexed { index, model ->
      val ref = updateOrReplace(oldRefs.getOrNull(index), context, model) { _, _ -> }
      val fill = newModel.distribution == MarketButtonGroupDistribution.Fill || newModel.equalWidth ||
        newModel.fillWidth
      val params = when {
        stacked -> LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        fill -> LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        else -> LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      }
      if (index > 0) {
        if (stacked) params.topMargin = spacing else params.marginStart = spacing
      }
      (ref.androidView.parent as? android.view.ViewGroup)?.removeView(ref.androidView)
      group.addView(ref.androidView, params)
      ref
    }
  }

  private fun stylesheet(model: MarketButtonGroup.Model<*>): MarketStylesheet =
    (model.locals.getOrNull(marketContextKey) ?: context.marketContext)
      .stylesheet(MarketStylesheet::class)
}

/** Adds a group of the buttons that [block] adds. */
fun <P> UiModelContext<P>.marketButtonGroup(
  distribution: MarketButtonGroupDistribution = MarketButtonGroupDistribution.Start,
  overflowBehavior: MarketButtonGroupOverflowBehavior = MarketButtonGroupOverflowBehavior.Stack,
  fillWidth: Boolean = false,
  block: MarketButtonGroup.Model<P>.() -> Unit
) {
  add(
    MarketButtonGroup.Model(
      createParams(),
      style = null,
      distribution = distribution,
      overflowBehavior = overflowBehavior,
      fillWidth = fillWidth,
    ).locals(locals).apply(block)
  )
}
