/*
 * Wraps one child model in a ScrollView. The model keeps only the last model added, with Unit
 * params, and reports it as its single child. On each bind the view ref copies the style's
 * fillViewport and clipToPadding. It then keeps or replaces the child's ref through
 * updateOrReplace, adding a new view at full width and wrapped height.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ScrollView
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/** How a vertical scroll lays out its content. */
data class VerticalScrollStyle(
  val fillViewport: Boolean = true,
  val clipToPadding: Boolean = true,
)

/** A [ScrollView] around the one model added to it. */
open class VerticalScrollUiModel<P>(
  override val params: P,
  var style: VerticalScrollStyle = VerticalScrollStyle(),
) : StandardUiModel<ScrollView, P>(), UiModelContext<Unit>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  /**
   * Set only through add.
   */
  var subModel: UiModel<Unit>? = null
    private set

  override fun createParams() = Unit

  /**
   * A second add replaces the first rather than failing.
   */
  override fun add(model: UiModel<Unit>) {
    subModel = model
  }

  /**
   * Empty until a model is added.
   */
  override fun children(): Sequence<UiModel<*>> = listOfNotNull(subModel).asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalScrollViewRef(context)
}

internal class VerticalScrollViewRef(
  context: Context,
) : StandardViewRef<VerticalScrollUiModel<*>, ScrollView>(context) {
  /**
   * The ref of the one child; null until the first bind.
   */
  private var subView: ViewRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()

  override fun createView(context: Context, model: VerticalScrollUiModel<*>): ScrollView =
    ScrollView(context).apply {
      layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

  override fun doBind(oldModel: VerticalScrollUiModel<*>?, newModel: VerticalScrollUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.isFillViewport = newModel.style.fillViewport
    androidView.clipToPadding = newModel.style.clipToPadding
    // Binding a scroll that has nothing added throws IllegalArgumentException with this message.
    val subModel = requireNotNull(newModel.subModel) { "A vertical scroll needs a model inside." }
    subView = updateOrReplace(subView, androidView.context, subModel) { oldView, newView ->
      if (oldView != null) androidView.removeView(oldView)
      // Wrapped height lets content taller than the scroll scroll, while fillViewport decides
      // whether shorter content is stretched.
      androidView.addView(newView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
  }
}

/** Adds a vertical scroll around the model [block] adds. */
fun <P> UiModelContext<P>.verticalScroll(
  style: VerticalScrollStyle = VerticalScrollStyle(),
  block: VerticalScrollUiModel<P>.() -> Unit,
) {
  add(locals(VerticalScrollUiModel(createParams(), style), locals).apply(block))
}
