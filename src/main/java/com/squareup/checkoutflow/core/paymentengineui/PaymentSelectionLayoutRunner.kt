/*
 * Binds a payment selection screen to the inflated selection layout, which has a buyer action bar,
 * a call-to-action title, one secondary button per payment option and a language switch button.
 * The companion object registers the layout under the screen's legacy key, so the base view
 * builder can inflate it and build this runner from the view through a LayoutRunnerCoordinator.
 * Each new rendering then goes to showRendering, which sets the action bar, title, buttons and
 * language label again from that rendering.
 */
package com.squareup.checkoutflow.core.paymentengineui

import android.view.View
import com.squareup.checkoutflow.core.paymentengineui.impl.R
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.marketfont.MarketTextView
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow.pos.LayoutRunnerCoordinator

@OptIn(WorkflowUiExperimentalApi::class)
class PaymentSelectionLayoutRunner(
  view: View
) : LayoutRunner<PaymentSelectionScreen> {

  /**
   * This id comes from a shared R class rather than this module's R, so the inflated selection
   * layout must contain a view with that shared id.
   */
  private val buyerActionBar = view.findViewById<BuyerNohoActionBar>(com.squareup.marin.R.id.buyer_action_bar)
  private val buyerActionContainer = view.findViewById<BuyerActionContainer>(R.id.options_container)
  private val languageSelectionButton = view.findViewById<MarketTextView>(R.id.switch_language_button)

  override fun showRendering(
    rendering: PaymentSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The action bar content is replaced from the rendering each time, not merged with what was
    // shown before.
    buyerActionBar.updateRendering(rendering.actionBarContentRendering)

    buyerActionContainer.callToAction = rendering.title

    // Each option's list index is passed back to onSelected, so the order of
    // rendering.options decides which action a button triggers.
    buyerActionContainer.config = (
        BuyerActionContainer.Config(
            secondaryOptions = rendering.options.mapIndexed { position, option ->
              BuyerActionContainer.SecondaryButtonInfo(option) { rendering.onSelected(position) }
            })
    )

    // The label is the display name of the buyer's language, formatted by LocaleFormatter for the
    // buyer locale. Clicks are debounced, so a quick double tap should not call
    // onBuyerLanguageClicked twice.
    languageSelectionButton.text = LocaleFormatter(rendering.buyerLocale).displayLanguage()
    languageSelectionButton.onClickDebounced { rendering.onBuyerLanguageClicked() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
      PaymentSelectionScreen::class.asLegacyScreenKey(),
      R.layout.selection_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::PaymentSelectionLayoutRunner, viewEnvironment)
      }
  )
}
