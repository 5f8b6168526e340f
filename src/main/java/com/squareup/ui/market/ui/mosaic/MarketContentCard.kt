/*
 * Wraps one child model in a padded, rounded card. The model gets its child through content(),
 * which builds it in a one-model context that reads the card's locals, so the locals must be set
 * before content() runs. On each bind, the view ref works out the style, redraws the background
 * and padding, and then reconciles the single child view. It does that reconciling by passing the
 * child model it kept from the last bind to updateView.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.core.theme.styles.MarketContentCardStyle
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateView

/**
 * A card around one model: a rounded, bordered background with padding on each side, drawn in
 * [Model.style] (by default the stylesheet's content card style).
 */
object MarketContentCard {
  class Model<P>(
    override val params: P,
    val style: MarketContentCardStyle?,
  ) : StandardUiModel<FrameLayout, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    internal var contentModel: UiModel<Unit>? = null

    /** Sets the card's content to the model [block] adds. */
    fun content(block: OneUiModelContext<Unit>.() -> Unit) {
      // Reads locals, so contentCard sets them with locals(locals) before it calls this.
      contentModel = OneUiModelContext.getModelInternal(locals, UiModel::class, block)
        .let {
          // Type arguments are erased, so only the UiModel part of this cast is checked at run
          // time.
          @Suppress("UNCHECKED_CAST")
          it as UiModel<Unit>
        }
    }

    /** The style drawn: the one given, or the stylesheet's. */
    internal fun effectiveStyle(context: Context): MarketContentCardStyle =
      style ?: (locals.getOrNull(marketContextKey) ?: context.marketContext)
        .stylesheet(MarketStylesheet::class).contentCardStyle

    /**
     * An empty sequence where content() was never called.
     */
    override fun children(): Sequence<UiModel<*>> = listOfNotNull(contentModel).asSequence()

    override fun createViewRef(context: Context): ViewRef<*, *> = ContentCardViewRef(context)
  }
}

internal class ContentCardViewRef(
  context: Context
) : StandardViewRef<MarketContentCard.Model<*>, FrameLayout>(context) {
  /**
   * Made once per ref, so the child view keeps the same id across binds.
   */
  private val contentId = View.generateViewId()
  private var contentRef: ViewRef<*, *>? = null
  /**
   * The child model from the last bind, handed to updateView as the old model so it can compare
   * old with new.
   */
  private var contentModel: UiModel<*>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = listOfNotNull(contentRef).asSequence()

  override fun createView(context: Context, model: MarketContentCard.Model<*>): FrameLayout =
    FrameLayout(context)

  override fun doBind(
    oldModel: MarketContentCard.Model<*>?,
    newModel: MarketContentCard.Model<*>
  ) {
    super.doBind(oldModel, newModel)
    // The model's own style, or else the content card style of the stylesheet from locals, falling
    // back to the context's market context.
    val style = newModel.effectiveStyle(context)
    androidView.id = newModel.id
    androidView.background = style.background.toRectangleStyle().toDrawable(context)
    val horizontal = style.paddingHorizontal.toOffset(context)
    val vertical = style.paddingVertical.toOffset(context)
    // Horizontal padding goes on both sides, and so does vertical; offsets of 24 and 16 px give
    // padding (24, 16, 24, 16).
    androidView.setPadding(horizontal, vertical, horizontal, vertical)
    // Must run before the next line overwrites contentModel, which still holds the old model here.
    contentRef = updateView(context, contentRef, contentModel, newModel.contentModel, contentId)
    contentModel = newModel.contentModel
    // Set on every bind, so whatever view contentRef now holds fills the card's width and takes
    // its own height.
    contentRef?.androidView?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
  }
}

/**
 * Adds a content card in [style] (by default the stylesheet's) around the model [block] adds.
 */
fun <P> UiModelContext<P>.contentCard(
  style: MarketContentCardStyle? = null,
  block: OneUiModelContext<Unit>.() -> Unit
) {
  // locals(locals) comes before content(block) because content reads the locals.
  add(
    MarketContentCard.Model(createParams(), style).locals(locals).apply { content(block) }
  )
}
