/*
 * Binds an AllCashAppPaymentAuthScreen rendering to the pay-with-square-cash auth layout. On each
 * rendering it sets the back handler and makes sure the spinner glyph sits in the glyph container.
 * It moves the spinner to success or failure according to the screen's subtype, then fills in the
 * action bar and the glyph texts. The companion object registers the layout and creates a runner
 * for each inflated view through LayoutRunnerCoordinator.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.squareup.checkout.PAYMENT_PROCESSING_BUYER_ACTION_BAR_ID
import com.squareup.checkout.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class CashAppPaymentAuthLayoutRunner(
  private val view: View,
) : LayoutRunner<AllCashAppPaymentAuthScreen> {
  /**
   * The spinner is inflated once per runner and kept across renderings, so its success and failure
   * transitions always run on this one instance.
   */
  private val spinnerGlyph: MarinSpinnerGlyph = View.inflate(view.context,
      R.layout.auth_spinner_glyph, null)
      as MarinSpinnerGlyph
  private val glyphContainer: ViewGroup = Views.findById(view, R.id.glyph_container)
  private val buyerActionBar: BuyerNohoActionBar = Views.findById(view,
      PAYMENT_PROCESSING_BUYER_ACTION_BAR_ID)
  private val titleView: TextView = Views.findById(view, R.id.glyph_title)
  private val messageView: MessageView = Views.findById(view, R.id.glyph_message)

  override fun showRendering(
    rendering: AllCashAppPaymentAuthScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val screen = rendering.screen
    view.setBackHandler {
      screen.onBack()
    }
    updateSpinner(screen)
    updateActionBar(screen)
    setGlyphTexts(screen)
  }

  private fun setGlyphTexts(rendering: CashAppPaymentAuthScreen) {
    titleView.text = rendering.glyphTitle.getString()
    messageView.setTextAndVisibility(rendering.cashtagName.getString())
  }

  private fun updateActionBar(
    rendering: CashAppPaymentAuthScreen
  ) {
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)
    // Only the Error screen gets an X up glyph that calls onBack; for other screens this method
    // leaves the up glyph untouched.
    if (rendering is CashAppPaymentAuthScreen.Error) {
      buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
        rendering.onBack()
      }
    }
  }

  private fun updateSpinner(rendering: CashAppPaymentAuthScreen) {
    addSpinnerIfNecessary()

    // Screens that are neither Success nor Error leave the spinner in its current state.
    if (rendering is CashAppPaymentAuthScreen.Success) {
      spinnerGlyph.transitionToSuccess()
    } else if (rendering is CashAppPaymentAuthScreen.Error) {
      spinnerGlyph.transitionToFailure()
    }
  }

  private fun addSpinnerIfNecessary() {
    // The container's other children are cleared only while the spinner is not yet attached; on
    // later renderings it is found and not added again.
    if (hasSpinner(glyphContainer)) return

    glyphContainer.removeAllViews()
    glyphContainer.addView(spinnerGlyph)
  }

  private fun TextModel<out CharSequence>.getString(): CharSequence {
    return evaluate(view.context)
  }

  private fun hasSpinner(viewGroup: ViewGroup): Boolean {
    return viewGroup.children.contains(spinnerGlyph)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AllCashAppPaymentAuthScreen::class.asLegacyScreenKey(),
    com.squareup.externalpayments.paywithsquarecash.impl.R.layout.pay_with_square_cash_auth,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::CashAppPaymentAuthLayoutRunner, viewEnvironment)
    }
  )
}
