/*
 * Builds a padded frame around a single child model. `marketModalInset` reads the modal dialog
 * padding tokens from the market stylesheet in locals, creates the model with the chosen sides and
 * runs `block`, which adds the child. On each bind, the view ref sets relative padding per side,
 * then reuses, replaces or removes the frame's one child view to match `subModel`.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.squareup.ui.market.core.dimension.MarketSides
import com.squareup.ui.model.resources.DimenModel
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
 * Insets the one model added to it by a modal dialog's padding, [horizontal] on the start and end
 * and [vertical] on the top and bottom, on the [sides] given.
 */
class MarketModalInsetModel<P>(
  override val params: P,
  val sides: MarketSides,
  val horizontal: DimenModel,
  val vertical: DimenModel,
) : StandardUiModel<FrameLayout, P>(), UiModelContext<Unit>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  var subModel: UiModel<Unit>? = null
    private set

  override fun createParams() = Unit

  /**
   * Each call overwrites the previous child, so only the last model added inside `block` is kept
   * and shown.
   */
  override fun add(model: UiModel<Unit>) {
    subModel = model
  }

  override fun children(): Sequence<UiModel<*>> = listOfNotNull(subModel).asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = MarketModalInsetViewRef(context)
}

internal class MarketModalInsetViewRef(
  context: Context,
) : StandardViewRef<MarketModalInsetModel<*>, FrameLayout>(context) {
  private var subView: ViewRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun createView(context: Context, model: MarketModalInsetModel<*>): FrameLayout =
    FrameLayout(context)

  override fun doBind(oldModel: MarketModalInsetModel<*>?, newModel: MarketModalInsetModel<*>) {
    super.doBind(oldModel, newModel)
    val sides = newModel.sides
    val horizontal = newModel.horizontal.toOffset(context)
    val vertical = newModel.vertical.toOffset(context)
    // Sides left out get zero; with only top and bottom chosen, start and end get 0 and top and
    // bottom get the vertical offset. Relative padding puts the horizontal value on start and end,
    // so right-to-left layouts mirror it.
    androidView.setPaddingRelative(
      if (sides.start) horizontal else 0,
      if (sides.top) vertical else 0,
      if (sides.end) horizontal else 0,
      if (sides.bottom) vertical else 0,
    )
    val subModel = newModel.subModel
    // With no child model, the old ref is dropped and the frame emptied, so a later bind with a
    // child builds a fresh view.
    if (subModel == null) {
      subView = null
      androidView.removeAllViews()
      return
    }
    // The callback removes the view being replaced, if any, and adds the new view filling the
    // frame.
    subView = updateOrReplace(subView, androidView.context, subModel) { oldView, newView ->
      if (oldView != null) androidView.removeView(oldView)
      androidView.addView(newView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }
  }
}

/**
 * Adds the model [block] adds, inset on [sides] by the padding the stylesheet gives a modal
 * dialog's content.
 */
fun <P> UiModelContext<P>.marketModalInset(
  sides: MarketSides = MarketSides.ALL,
  block: MarketModalInsetModel<P>.() -> Unit,
) {
  val tokens = marketStylesheet().dimenTokens
  // `locals` gives the new model this context's locals before `block` runs, so builders inside
  // `block` see the same stylesheet.
  add(
    locals(
      MarketModalInsetModel(
        createParams(),
        sides,
        tokens.modalDialogNarrowViewportHorizontalPaddingSize.dp,
        tokens.modalDialogNarrowViewportVerticalPaddingSize.dp,
      ),
      locals
    ).apply(block)
  )
}
