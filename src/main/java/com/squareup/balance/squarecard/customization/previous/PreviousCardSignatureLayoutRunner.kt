/*
 * Displays a PreviousCardSignatureScreen rendering on the card customization layout. Each
 * showRendering call picks the card preview's outline, hint and bitmap from the signature state.
 * It also updates the toolbar title, business name and next-button state. Clicks on the card, the
 * toolbar and system back are routed to the rendering's callbacks. The companion object ties the
 * screen key and layout to a coordinator that creates this runner for the inflated view.
 */
package com.squareup.balance.squarecard.customization.previous

import android.view.View
import com.squareup.balance.core.views.cardpreview.SquareCardPreview
import com.squareup.balance.squarecard.customization.CardCustomizationToolbar
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class PreviousCardSignatureLayoutRunner(private val view: View) : LayoutRunner<PreviousCardSignatureScreen> {

  private val context = view.context
  /**
   * The views are looked up once when the runner is built, and every later rendering reuses them.
   */
  private val toolbar = view.findViewById<CardCustomizationToolbar>(R.id.previous_card_toolbar)
  private val cardPreview = view.findViewById<SquareCardPreview>(R.id.previous_card)
  private val toolbarTitle = view.findViewById<NohoLabel>(R.id.previous_card_toolbar_title)

  override fun showRendering(
    rendering: PreviousCardSignatureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Loading hides both the outline and the hint. EmptySignature shows the outline with a hint
    // prompting for a signature. WithSignature hides both and shows the bitmap.
    when (rendering.signature) {
      is PreviousCardSignatureScreen.Signature.Loading -> {
        cardPreview.showSignatureOutline(visible = false)
        cardPreview.hideSignatureHint()
      }
      is PreviousCardSignatureScreen.Signature.EmptySignature -> {
        cardPreview.showSignatureOutline(visible = true)
        cardPreview.setSignatureHint(R.string.card_customization_empty_signature_hint)
      }
      is PreviousCardSignatureScreen.Signature.WithSignature -> {
        cardPreview.apply {
          showSignatureOutline(visible = false)
          hideSignatureHint()
          signature = (rendering.signature as PreviousCardSignatureScreen.Signature.WithSignature).bitmap
        }
      }
    }

    toolbarTitle.text = rendering.toolbarTitle.evaluate(context)
    cardPreview.name = rendering.businessName

    // A new listener is set on every rendering, so a tap calls the current rendering's
    // onCustomizeCard rather than an earlier one's.
    cardPreview.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onCustomizeCard()
      }
    })

    with(toolbar) {
      setNextEnabled(rendering.nextEnabled)
      onNextClickDebounced(rendering.onNext)
      onBackClickDebounced(rendering.onBack)
    }

    // The system back action calls the same onBack callback as the toolbar's back button.
    view.setBackHandler(rendering.onBack)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    PreviousCardSignatureScreen::class.asLegacyScreenKey(),
    R.layout.square_card_previous_signature_layout,
    ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::PreviousCardSignatureLayoutRunner, viewEnvironment)
    }
  )
}
