/*
 * Shows a spinner screen. When it is built, it inflates a spinner glyph into the view's glyph
 * container. On each rendering, it turns off back navigation and passes the action bar rendering
 * to the buyer action bar. The constructor is private, so instances come only from Factory.
 */
package com.squareup.customers.smsmarketing.receiptsmsmarketingspinner

import android.view.View
import android.view.ViewGroup
import com.squareup.customers.smsmarketing.SmsMarketingScreen.SmsMarketingSpinnerScreen
import com.squareup.marin.R
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.checkout.R as CheckoutR

/**
 * Ui for showing a spinner glyph below the buyer action bar.
 */
class SmsMarketingSpinnerLayoutRunner private constructor(private val view: View) :
  LayoutRunner<SmsMarketingSpinnerScreen> {
  private val buyerActionBar = Views.findById<BuyerNohoActionBar>(view, R.id.buyer_action_bar)

  /**
   * This runs once per runner, so the glyph is added a single time, not on every rendering.
   */
  init {
    val glyphContainer = Views.findById<ViewGroup>(view, CheckoutR.id.glyph_container)
    (View.inflate(
      view.context,
      CheckoutR.layout.auth_spinner_glyph,
      null
    ) as MarinSpinnerGlyph).let { glyphContainer.addView(it) }
  }

  override fun showRendering(
    rendering: SmsMarketingSpinnerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty handler consumes back presses, so back does nothing while the spinner shows.
    view.setBackHandler {}
    buyerActionBar.updateRendering(rendering.actionBarRendering)
  }

  class Factory @Inject constructor() {
    fun create(view: View) = SmsMarketingSpinnerLayoutRunner(view)
  }
}
