package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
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
 * Stacks the models added to it from top to bottom, [horizontalPadding] in from its sides. Each
 * model comes [Params.spacing] below the one before it: the stack's [currentSpacing] when it was
 * added, which [spacing] sets for the models that follow and which starts at [defaultSpacing].
 */
class VerticalStackUiModel<P>(
  override val params: P,
) : StandardUiModel<LinearLayout, P>(), UiModelContext<VerticalStackUiModel.Params>, LateLocals {

  /** How a model of the stack is placed: [spacing] above it, and its height. */
  data class Params(
    val spacing: DimenModel = 0.dp,
    val heightType: HeightType = HeightType.WRAP,
  )

  /** Whether a model of the stack wraps its content or shares the height left. */
  enum class HeightType {
    WRAP,
    EXTEND,
  }

  override var locals: Locals = Locals.EMPTY

  val subModels: MutableList<UiModel<Params>> = mutableListOf()

  var horizontalPadding: DimenModel = 0.dp

  var defaultSpacing: DimenModel = 0.dp
    set(value) {
      field = value
      currentSpacing = value
    }

  var currentSpacing: DimenModel = 0.dp

  /** The models added from now on come [size] below the ones before them. */
  fun spacing(size: DimenModel) {
    currentSpacing = size
  }

  override fun createParams(): Params = Params(spacing = currentSpacing)

  override fun add(model: UiModel<Params>) {
    subModels += model
  }

  override fun children(): Sequence<UiModel<*>> = subModels.asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalStackViewRef(context)
}

internal class VerticalStackViewRef(
  context: Context,
) : StandardViewRef<VerticalStackUiModel<*>, LinearLayout>(context) {
  private val refs = mutableListOf<ViewRef<*, *>>()

  override val children: Sequence<ViewRef<*, *>>
    get() = refs.asSequence()

  override fun createView(context: Context, model: VerticalStackUiModel<*>): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

  override fun doBind(oldModel: VerticalStackUiModel<*>?, newModel: VerticalStackUiModel<*>) {
    super.doBind(oldModel, newModel)
    val padding = newModel.horizontalPadding.toOffset(context)
    androidView.setPaddingRelative(padding, androidView.paddingTop, padding, androidView.paddingBottom)
    newModel.subModels.forEachIndexed { index, model ->
      val old = refs.getOrNull(index)
      val ref = updateOrReplace(old, context, model) { oldView, newView ->
        if (oldView != null) androidView.removeView(oldView)
        (newView.parent as? android.view.ViewGroup)?.removeView(newView)
        androidView.addView(newView, index)
      }
      if (index < refs.size) refs[index] = ref else refs += ref
      layout(ref.androidView, model.params)
    }
    while (refs.size > newModel.subModels.size) {
      val last = refs.removeAt(refs.size - 1)
      androidView.removeView(last.androidView)
    }
  }

  private fun layout(view: View, params: VerticalStackUiModel.Params) {
    val extend = params.heightType == VerticalStackUiModel.HeightType.EXTEND
    view.layoutParams = LinearLayout.LayoutParams(
      MATCH_PARENT,
      if (extend) 0 else WRAP_CONTENT,
      if (extend) 1f else 0f
    ).apply { topMargin = params.spacing.toOffset(context) }
  }
}

/** Adds a [VerticalStackUiModel] holding the models [block] adds. */
fun <P> UiModelContext<P>.verticalStack(block: VerticalStackUiModel<P>.() -> Unit) {
  add(VerticalStackUiModel(createParams()).locals(locals).apply(block))
}

/** Adds a [VerticalStackUiModel] holding the models [block] adds, like [verticalStack]. */
fun <P> UiModelContext<P>.vertical(block: VerticalStackUiModel<P>.() -> Unit) = verticalStack(block)
