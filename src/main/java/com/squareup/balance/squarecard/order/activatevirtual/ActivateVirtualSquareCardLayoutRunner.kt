/*
 * Binds an inflated activate-virtual-card layout to each ActivateVirtualSquareCardScreen
 * rendering. The companion object registers the layout resource for that screen's key and supplies
 * a coordinator that builds this runner around the inflated view. Child views are looked up once
 * in the constructor, and showRendering then rewires callbacks and resets text on each new
 * rendering.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import android.view.View
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ActivateVirtualSquareCardLayoutRunner(
  private val view: View
) : LayoutRunner<ActivateVirtualSquareCardScreen> {
  private val context = view.context

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val title: NohoLabel = view.findViewById(R.id.activate_virtual_card_title)
  private val message: NohoLabel = view.findViewById(R.id.activate_virtual_card_message)
  private val addToGooglePayButton: View = view.findViewById(R.id.activate_virtual_card_button)
  private val activateLater: NohoButton = view.findViewById(R.id.activate_virtual_card_later_button)
  private val virtualCardBanner: VirtualCardBanner = view.findViewById(R.id.activate_virtual_card_banner)

  override fun showRendering(
    rendering: ActivateVirtualSquareCardScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back press, the X up button and the later button all call the same onBackOrSkip callback, so
    // the three behave the same.
    view.setBackHandler(rendering.onBackOrSkip)

    // Rebuilds from the current config so other action bar settings are kept and only the up
    // button changes.
    actionBar.setConfig(
      actionBar.config.buildUpon()
        .apply {
          setUpButton(UpIcon.X, rendering.onBackOrSkip)
        }
        .build()
    )

    // Listeners are set again on every rendering so clicks reach the newest rendering's callbacks
    // rather than an earlier one's; the debounced listener is used for repeated taps.
    activateLater.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          rendering.onBackOrSkip()
        }
      }
    )

    addToGooglePayButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          rendering.onAddToGooglePay()
        }
      }
    )

    virtualCardBanner.setData(rendering)
    // Title, message and button label are resolved against the view's context each time a
    // rendering is shown.
    title.text = rendering.title.evaluate(context)
    message.text = rendering.message.evaluate(context)
    activateLater.text = rendering.activateLaterLabel.evaluate(context)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ActivateVirtualSquareCardScreen::class.asLegacyScreenKey(),
    R.layout.activate_virtual_square_card_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::ActivateVirtualSquareCardLayoutRunner, viewEnvironment)
    }
  )
}
