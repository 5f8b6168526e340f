/*
 * Shows a payment's progress to the buyer: an action bar, a title, an optional message, one of two
 * glyphs and an optional primary button, all driven by a StatusScreen rendering. The constructor
 * finds the views once and adds both glyph views to the glyph container, hidden. Each
 * showRendering call then rewrites the text and uses the rendering's state to choose which glyph
 * and controls are visible. Processing and Processed both show the spinner and hide the button.
 * Error shows a static glyph and may add a cancel X and a button. The companion object ties this
 * runner to its layout.
 */
package com.squareup.checkoutflow.core.paymentengineui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.squareup.checkout.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID
import com.squareup.checkout.R
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.ErrorStateAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.ErrorStateAction.HasErrorStateAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.ErrorStateAction.NoErrorStateAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Processed
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Processing
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.marketfont.MarketTextView
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Strings
import com.squareup.util.exhaustive
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

@OptIn(WorkflowUiExperimentalApi::class)
class StatusLayoutRunner(
  private val view: View
) : LayoutRunner<StatusScreen> {
  private val buyerActionBar: BuyerNohoActionBar =
    view.findViewById(com.squareup.marin.R.id.buyer_action_bar)
  private val glyphMessage: MessageView = view.findViewById(R.id.glyph_message)
  private val glyphTitle: MarketTextView = view.findViewById(R.id.glyph_title)
  /**
   * These two glyphs are inflated in init rather than found in the layout, so each exists once per
   * view and is only toggled by visibility afterwards.
   */
  private val spinnerGlyph: MarinSpinnerGlyph
  private val simpleGlyph: SquareGlyphView
  private val primaryAction = view.findViewById<Button>(PAYMENT_PROCESSING_PRIMARY_BUTTON_ID)

  private val context = view.context

  init {
    spinnerGlyph = View.inflate(view.context, R.layout.auth_spinner_glyph, null)
      as MarinSpinnerGlyph
    simpleGlyph = View.inflate(view.context, R.layout.checkout_glyph_view, null)
      as SquareGlyphView

    val glyphContainer = view.findById<ViewGroup>(R.id.glyph_container)

    // Both glyphs stay in the container for the view's lifetime. They start gone, so no glyph
    // shows until the first showRendering picks one.
    glyphContainer.addView(spinnerGlyph)
    glyphContainer.addView(simpleGlyph)

    spinnerGlyph.setGone()
    simpleGlyph.setGone()

    // Back presses are consumed while this screen is showing.
    view.setBackHandler { }
  }

  override fun showRendering(
    rendering: StatusScreen,
    viewEnvironment: ViewEnvironment
  ) {
    buyerActionBar.setTitle(rendering.buyerActionBarTitle)

    when (rendering.buyerActionBarSubtitle) {
      null -> buyerActionBar.hideSubtitle()
      else -> buyerActionBar.setSubtitle(rendering.buyerActionBarSubtitle)
    }

    // The up glyph is hidden on every rendering, and only the Error branch can restore it. Moving
    // from Error back to another state therefore removes the cancel X.
    buyerActionBar.hideUpGlyph()

    glyphTitle.text = rendering.title.evaluate(context)
    val message = rendering.subtitle?.evaluate(context)

    glyphMessage.text = message
    // A null or blank message collapses the view, so it takes no space under the title.
    if (!Strings.isBlank(message)) {
      glyphMessage.visibility = View.VISIBLE
    } else {
      glyphMessage.visibility = View.GONE
    }

    when (val state = rendering.state) {
      is Processing -> {
        showSpinnerGlyph()
        hidePrimaryAction()
        // Processing and Processed share the spinner view and differ only in calling reset here
        // versus transitionToSuccess below.
        spinnerGlyph.reset()
      }
      Processed -> {
        showSpinnerGlyph()
        hidePrimaryAction()
        spinnerGlyph.transitionToSuccess()
      }
      is Error -> {
        setupUpGlyph(state.upGlyphAction)
        // The button, its label and its handler come only from the Error state. The other states
        // just hide it.
        setupPrimaryAction(state.errorStateAction, view.context)
        showSimpleGlyph(state.errorGlyph)
      }
    }.exhaustive
  }

  private fun showSpinnerGlyph() {
    simpleGlyph.setGone()
    spinnerGlyph.setVisible()
  }

  private fun showSimpleGlyph(glyph: Glyph) {
    spinnerGlyph.setGone()
    simpleGlyph.setVisible()

    simpleGlyph.glyph = glyph
  }

  private fun setupUpGlyph(upGlyphAction: Error.UpGlyphAction) {
    when (upGlyphAction) {
      Error.UpGlyphAction.NoUpGlyphAction -> buyerActionBar.hideUpGlyph()
      is Error.UpGlyphAction.HasUpGlyphAction -> {
        // The X glyph calls the onCancel supplied by the current Error rendering.
        buyerActionBar.setupUpGlyph(Glyph.X, upGlyphAction.onCancel)
      }
    }.exhaustive
  }

  private fun setupPrimaryAction(
    errorStateAction: ErrorStateAction,
    context: Context
  ) {
    when (errorStateAction) {
      NoErrorStateAction -> hidePrimaryAction()
      is HasErrorStateAction -> {
        primaryAction.text = errorStateAction.errorTitle.evaluate(context)

        // The click handler is assigned again on each Error rendering with that rendering's
        // onAction, and debouncing drops rapid repeat taps.
        primaryAction.onClickDebounced { errorStateAction.onAction() }

        primaryAction.setVisible()
      }
    }.exhaustive
  }

  private fun hidePrimaryAction() {
    primaryAction.setGone()
  }

  /**
   * LayoutBinding is delegated to bindLayout. It binds StatusScreen to the status_view layout,
   * builds a StatusLayoutRunner from the inflated view, and hints placement at the right spot.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout<StatusScreen>(
    com.squareup.checkoutflow.core.paymentengineui.impl.R.layout.status_view,
    ::StatusLayoutRunner,
    hint = ScreenHint(spot = Spots.RIGHT)
  )
}
