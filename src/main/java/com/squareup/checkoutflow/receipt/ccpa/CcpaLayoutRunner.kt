/*
 * Binds the ccpa layout to CcpaScreen. On each rendering it fills the notice from the screen's
 * disclaimer and sends both the action bar's X button and the system back to the screen's exit
 * handler. The views are looked up once per inflated view and reused for every rendering.
 */
package com.squareup.checkoutflow.receipt.ccpa

import android.view.View
import android.widget.TextView
import com.squareup.checkoutflow.receipt.impl.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the privacy notice of [CcpaScreen]; the close button and back return to the receipt. */
class CcpaLayoutRunner(private val view: View) : LayoutRunner<CcpaScreen> {
  private val actionBar: BuyerNohoActionBar =
    view.findViewById(com.squareup.marin.R.id.buyer_action_bar)
  private val notice: TextView = view.findViewById(R.id.ccpa_notice)

  override fun showRendering(
    rendering: CcpaScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The disclaimer is a text model, so it is resolved against this view's context to get the
    // text shown.
    notice.text = rendering.disclaimer.evaluate(view.context)
    actionBar.updateRendering(
        BuyerNohoActionBarRendering(
            upGlyphButton = BuyerNohoActionBarUpGlyphButton.Showing(GlyphTypeface.Glyph.X) {
              rendering.exitHandler()
            }
        )
    )
    // Back does the same as the X, so either way leaves through exitHandler.
    view.setBackHandler { rendering.exitHandler() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      CcpaScreen::class,
      R.layout.ccpa,
      ::CcpaLayoutRunner
  )
}
