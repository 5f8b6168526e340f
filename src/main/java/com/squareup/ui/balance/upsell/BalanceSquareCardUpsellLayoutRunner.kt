/*
 * Binds a BalanceSquareCardUpsellScreen rendering to the inflated upsell layout. The companion
 * registers the layout resource under the screen's legacy key and builds one runner per view
 * through LayoutRunnerCoordinator. Each showRendering call then either shows the upsell card,
 * setting its click handlers and texts from that rendering, or hides it.
 */
package com.squareup.ui.balance.upsell

import android.content.Context
import android.view.View
import com.squareup.balance.applet.impl.R
import com.squareup.balance.core.views.SquareCardForUpsell
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class BalanceSquareCardUpsellLayoutRunner(view: View) :
  LayoutRunner<BalanceSquareCardUpsellScreen> {
  /**
   * Looked up once at construction, so the inflated layout must contain a SquareCardForUpsell with
   * this id.
   */
  private val upsell = view.findViewById<SquareCardForUpsell>(R.id.square_card_upsell)
  private val context: Context = view.context

  override fun showRendering(
    rendering: BalanceSquareCardUpsellScreen,
    viewEnvironment: ViewEnvironment
  ) = when {
    rendering.showSquareCardUpsell -> showSquareCardUpsell(rendering)
    else -> hideSquareCardUpsell()
  }

  private fun showSquareCardUpsell(rendering: BalanceSquareCardUpsellScreen) {
    upsell.setVisible()
    // Listeners are set again on every rendering so that clicks reach the callbacks of the newest
    // rendering rather than an earlier one.
    upsell.onPrimaryActionClickListener { rendering.onSquareCardUpsellClicked() }
    upsell.onCloseClickListener { rendering.onSquareCardUpsellDismissed() }
    upsell.setTitleText(rendering.title.evaluate(context))
    rendering.message?.let { upsell.setMessageText(it.evaluate(context)) }
    rendering.actionButtonText?.let { upsell.setActionButtonText(it.evaluate(context)) }
  }

  /**
   * Gone rather than invisible, so the card takes no space in the layout.
   */
  private fun hideSquareCardUpsell() = upsell.setGone()

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceSquareCardUpsellScreen::class.asLegacyScreenKey(),
    R.layout.balance_square_card_upsell,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BalanceSquareCardUpsellLayoutRunner, viewEnvironment)
    }
  )
}
