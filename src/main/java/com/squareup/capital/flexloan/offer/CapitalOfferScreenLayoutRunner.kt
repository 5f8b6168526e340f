/*
 * Binds a CapitalOfferScreen rendering to the inflated offer layout by showing the amount, wiring
 * the apply button and back actions to the rendering's callbacks, and setting the action bar.
 * Views are looked up once, when the runner is constructed. Each showRendering call rebinds the
 * listeners, so they invoke the newest rendering's lambdas. The companion object registers the
 * layout and creates runners through LayoutRunnerCoordinator.
 */
package com.squareup.capital.flexloan.offer

import android.view.View
import android.widget.TextView
import com.squareup.capital.flexloan.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CapitalOfferScreenLayoutRunner(private val view: View) : LayoutRunner<CapitalOfferScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val offerApplyButton = view.findViewById<NohoButton>(R.id.capital_offer_choose_action)
  private val amount: TextView = view.findViewById(R.id.capital_offer_hero_amount)
  /**
   * Computed once; on master-detail screens the up button is hidden, but the back handler still
   * calls onBack.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  override fun showRendering(
    rendering: CapitalOfferScreen,
    viewEnvironment: ViewEnvironment
  ) {
    amount.text = rendering.offerAmount

    // Replaced on every rendering so taps reach the current callback; the debounced listener
    // filters rapid repeat taps.
    offerApplyButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(
        view: View
      ) {
        rendering.onOfferButtonClicked()
      }
    })

    configureActionBar(rendering)
    view.setBackHandler { rendering.onBack() }
  }

  private fun configureActionBar(rendering: CapitalOfferScreen) {
    // Starts from the existing config so other settings are kept, changing only the up button and
    // title.
    actionBar.config = actionBar.config.buildUpon()
      .apply {
        if (showBackButton) {
          setUpButton(UpIcon.BACK_ARROW) {
            rendering.onBack()
          }
        } else {
          hideUpButton()
        }
      }
      .setTitle(ResourceString(R.string.capital_offer_screen_loan_offer))
      .build()
  }

  /**
   * Ties the screen's legacy key to capital_flex_offer_layout and builds a runner for each
   * inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CapitalOfferScreen::class.asLegacyScreenKey(),
      R.layout.capital_flex_offer_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CapitalOfferScreenLayoutRunner, viewEnvironment)
      }
  )
}
