/*
 * Builds a tappable card as a mosaic model with at most one child model, bound to a FrameLayout by
 * ActionCardViewRef. Each bind restyles the frame from the stylesheet of the market context in the
 * model's locals, or the view context's market context when none is there. It sets padding, a
 * rounded filled background, a border that is thicker and emphasised when selected, the selected
 * state and the click listener. It then updates, replaces or removes the child's view to match the
 * child model.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * A card around the one model added to it, that the user taps to act ([onClick]); a selected card
 * ([isSelected]) has the emphasis border.
 */
class ActionCardModel<P>(
  override val params: P,
  var isSelected: Boolean = false,
  var onClick: (() -> Unit)? = null,
) : StandardUiModel<FrameLayout, P>(), UiModelContext<Unit>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  var subModel: UiModel<Unit>? = null
    private set

  /**
   * Children of the card take Unit params, since the card is a UiModelContext of Unit.
   */
  override fun createParams() = Unit

  override fun add(model: UiModel<Unit>) {
    // A later add replaces the earlier child instead of adding beside it.
    subModel = model
  }

  override fun children(): Sequence<UiModel<*>> = listOfNotNull(subModel).asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = ActionCardViewRef(context)
}

internal class ActionCardViewRef(
  context: Context,
) : StandardViewRef<ActionCardModel<*>, FrameLayout>(context) {
  private var subView: ViewRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun createView(context: Context, model: ActionCardModel<*>): FrameLayout =
    FrameLayout(context)

  override fun doBind(oldModel: ActionCardModel<*>?, newModel: ActionCardModel<*>) {
    super.doBind(oldModel, newModel)
    val stylesheet = (newModel.locals.getOrNull(marketContextKey) ?: context.marketContext)
      .stylesheet(MarketStylesheet::class)
    val colors = stylesheet.colors
    val padding = stylesheet.spacings.spacing200.toOffset(context)
    androidView.setPadding(padding, padding, padding, padding)
    androidView.background = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = 6.dp.toFloat(context)
      setColor(colors.surface5.argb)
      // Selected cards get a 2dp emphasis border, others a 1dp divider border.
      if (newModel.isSelected) {
        setStroke(2.dp.toSize(context), colors.emphasisFill.argb)
      } else {
        setStroke(1.dp.toSize(context), colors.divider20.argb)
      }
    }
    androidView.isSelected = newModel.isSelected
    val onClick = newModel.onClick
    if (onClick == null) {
      androidView.setOnClickListener(null)
      // Setting a listener makes the view clickable, and clearing it doesn't undo that, so
      // clickability is cleared here too.
      androidView.isClickable = false
    } else {
      androidView.setOnClickListener { onClick() }
    }
    val subModel = newModel.subModel
    // With no child model, the ref and views are dropped so no stale child stays on screen.
    if (subModel == null) {
      subView = null
      androidView.removeAllViews()
      return
    }
    // The callback swaps the old child view for the new one, filling the card's width and wrapping
    // its height.
    subView = updateOrReplace(subView, androidView.context, subModel) { oldView, newView ->
      if (oldView != null) androidView.removeView(oldView)
      androidView.addView(newView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
  }
}

/**
 * Adds an action card around the model [block] adds, selected where [isSelected], telling
 * [onClick] of taps.
 */
fun <P> UiModelContext<P>.actionCard(
  isSelected: Boolean = false,
  onClick: (() -> Unit)? = null,
  block: ActionCardModel<P>.() -> Unit,
) {
  add(locals(ActionCardModel(createParams(), isSelected, onClick), locals).apply(block))
}
