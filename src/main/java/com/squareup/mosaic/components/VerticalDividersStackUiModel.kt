/*
 * Stacks child models in a vertical LinearLayout with a grey line between neighbours. The model
 * collects children in order, each with default VerticalStackUiModel.Params. The view ref walks
 * them by index, keeping or replacing the ref at each position through updateOrReplace. It sets
 * each child's width from whether it is a market row of natural size, then drops any refs beyond
 * the new count.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * Stacks the models added to it from top to bottom with a hairline between each two. A market row
 * that [has its natural size][MarketRow.Model.hasNaturalSize] keeps its own width; the others fill
 * the stack's.
 */
class VerticalDividersStackUiModel<P>(
  override val params: P,
) : StandardUiModel<LinearLayout, P>(), UiModelContext<VerticalStackUiModel.Params>, LateLocals {
  override var locals: Locals = Locals.EMPTY

  val subModels: MutableList<UiModel<VerticalStackUiModel.Params>> = mutableListOf()

  override fun createParams(): VerticalStackUiModel.Params = VerticalStackUiModel.Params()

  override fun add(model: UiModel<VerticalStackUiModel.Params>) {
    subModels += model
  }

  override fun children(): Sequence<UiModel<*>> = subModels.asSequence()

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalDividersStackViewRef(context)
}

internal class VerticalDividersStackViewRef(
  context: Context,
) : StandardViewRef<VerticalDividersStackUiModel<*>, LinearLayout>(context) {
  /**
   * Refs by position, lined up with the model's subModels after each bind.
   */
  private val refs = mutableListOf<ViewRef<*, *>>()

  override val children: Sequence<ViewRef<*, *>>
    get() = refs.asSequence()

  override fun createView(context: Context, model: VerticalDividersStackUiModel<*>): LinearLayout =
    LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
      dividerDrawable = GradientDrawable().apply {
        setColor(DIVIDER_COLOR)
        // Width 0, since a vertical layout stretches the divider across; height is 1dp in pixels
        // but never below one, so the line still shows if 1dp converts to 0.
        setSize(0, 1.dp.toOffset(context).coerceAtLeast(1))
      }
    }

  override fun doBind(oldModel: VerticalDividersStackUiModel<*>?, newModel: VerticalDividersStackUiModel<*>) {
    super.doBind(oldModel, newModel)
    newModel.subModels.forEachIndexed { index, model ->
      val old = refs.getOrNull(index)
      // A new view goes in at this index; it is first taken out of any other parent, because
      // addView rejects a child that already has one.
      val ref = updateOrReplace(old, context, model) { oldView, newView ->
        if (oldView != null) androidView.removeView(oldView)
        (newView.parent as? android.view.ViewGroup)?.removeView(newView)
        androidView.addView(newView, index)
      }
      // Replaces the ref at this index, or appends one when the list is shorter: with three refs
      // and five models, indices 3 and 4 are appended.
      if (index < refs.size) refs[index] = ref else refs += ref
      val natural = (model as? MarketRow.Model<*>)?.hasNaturalSize == true
      ref.androidView.layoutParams =
        LinearLayout.LayoutParams(if (natural) WRAP_CONTENT else MATCH_PARENT, WRAP_CONTENT)
    }
    // With fewer models than refs, the extras are removed from the end: five refs and three models
    // remove index 4, then index 3.
    while (refs.size > newModel.subModels.size) {
      val last = refs.removeAt(refs.size - 1)
      androidView.removeView(last.androidView)
    }
  }

  private companion object {
    /** The hairline's colour: a light grey. */
    const val DIVIDER_COLOR = 0x1F000000
  }
}
