/*
 * Collects what sits under a field (error, helper text, suggestion and actions) and shows it as a
 * vertical stack of labels. `useTextState` copies a validated state into the model. Each bind
 * rebuilds the layout: one label for the error or else the helper text, then the suggestion's
 * message and its clickable action, then one clickable label per added action. The layout is
 * hidden when nothing was added to it. Styles come from the market stylesheet in the model's
 * locals, or else from the view's context.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.state.MarketFieldController
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * What shows under a market field: its validation [Model.error] (in place of the
 * [Model.helperText]), a [Model.suggestion] with its action, and any further [Model.action]s.
 */
object MarketFieldAccessories {
  /** A labelled action under a field. */
  data class Action(
    val text: TextModel<CharSequence>,
    val onClick: () -> Unit
  )

  class Model<P>(
    override val params: P,
  ) : StandardUiModel<LinearLayout, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var error: TextModel<CharSequence>? = null
    var helperText: TextModel<CharSequence>? = null
    var suggestion: MarketFieldController.Suggestion? = null
    /**
     * Kept in the order added, which is the order their labels appear, below any suggestion.
     */
    internal val actions = mutableListOf<Action>()

    /** The error (the same as [error]). */
    var errorMessage: TextModel<CharSequence>?
      get() = error
      set(value) {
        error = value
      }

    /** Adds an action titled [text] that calls [onClick]. */
    fun action(text: TextModel<CharSequence>, onClick: () -> Unit) {
      // Entries are not merged, so adding the same text twice shows two labels.
      actions += Action(text, onClick)
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketFieldAccessoriesViewRef(context)
  }
}

/** Shows [state]'s error, helper text and suggestion. */
fun MarketFieldAccessories.Model<*>.useTextState(state: MarketValidatedFieldState) {
  error = state.error
  // The state's adornment serves as the helper text, so it shows only while the state has no
  // error.
  helperText = state.adornment
  suggestion = state.suggestion
}

internal class MarketFieldAccessoriesViewRef(
  context: Context
) : StandardViewRef<MarketFieldAccessories.Model<*>, LinearLayout>(context) {
  override fun createView(context: Context, model: MarketFieldAccessories.Model<*>): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

  override fun doBind(
    oldModel: MarketFieldAccessories.Model<*>?,
    newModel: MarketFieldAccessories.Model<*>
  ) {
    super.doBind(oldModel, newModel)
    val stylesheet = newModel.locals.marketStylesheet(context)
    val paragraph = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20]
    androidView.apply {
      id = newModel.id
      // Every bind drops all old labels and builds new ones, so no label or click listener carries
      // over from an earlier model.
      removeAllViews()
      val error = newModel.error
      // The error takes the helper text's place; with both set, only the error shows, in paragraph
      // style recoloured to critical text.
      if (error != null) {
        addLabel(error, paragraph.withColor(stylesheet.colors.criticalText))
      } else {
        newModel.helperText?.let { addLabel(it, paragraph) }
      }
      newModel.suggestion?.let { suggestion ->
        addLabel(suggestion.message, paragraph)
        // The suggestion's message is a plain label, and its action message is a separate
        // clickable label under it.
        addAction(suggestion.actionMessage, stylesheet, suggestion.onSuggestionSelected)
      }
      newModel.actions.forEach { addAction(it.text, stylesheet, it.onClick) }
      // When no error, helper text, suggestion or action is set, `childCount` is 0 and the layout
      // is gone, taking no space.
      visibility = if (childCount == 0) View.GONE else View.VISIBLE
    }
  }

  /**
   * Replaces the style's state colours with one colour for every state.
   */
  private fun MarketLabelStyle.withColor(color: com.squareup.ui.market.core.graphics.MarketColor) =
    copy(colors = MarketStateColors(color))

  private fun LinearLayout.addLabel(text: TextModel<CharSequence>, style: MarketLabelStyle): MarketLabel =
    MarketLabel(context).also {
      it.setStyle(style)
      it.text = text.evaluate(context)
      addView(it)
    }

  private fun LinearLayout.addAction(
    text: TextModel<CharSequence>,
    stylesheet: MarketStylesheet,
    onClick: () -> Unit
  ) {
    val style = stylesheet.textStyles[MarketLabelType.EMPHASIS_20]
      .withColor(stylesheet.colors.emphasisText)
    // Action labels use emphasis style in the emphasis colour, and each click calls `onClick`.
    addLabel(text, style).apply {
      isClickable = true
      setOnClickListener { onClick() }
    }
  }
}

/** Adds the accessories of a market field, which [block] sets up. */
fun <P> UiModelContext<P>.marketFieldAccessories(
  block: MarketFieldAccessories.Model<P>.() -> Unit = {}
) {
  add(MarketFieldAccessories.Model(createParams()).locals(locals).apply(block))
}
