/*
 * Binds a CardPresentRefundScreen rendering onto the contactless refund layout. The action bar's X
 * button calls the rendering's back handler, and the glyph panel and total text show its glyph,
 * title, message and amount. The companion registers this runner for the screen class and layout
 * resource.
 */
package com.squareup.refund

import android.view.View
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CardPresentRefundLayoutRunner(private val view: View) :
  LayoutRunner<CardPresentRefundScreen> {
  /**
   * Views are looked up once, at construction; the casts throw if a view has another type.
   */
  private val actionBar: MarinActionBar = ActionBarView.findIn(view)
  private val message: MarinGlyphMessage = Views.findById(
    view, R.id.card_present_refund_message_panel
  ) as MarinGlyphMessage
  private val total: TextView = Views.findById(
    view, R.id.refund_total
  ) as TextView

  override fun showRendering(
    rendering: CardPresentRefundScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebuilt on every rendering so the up button always calls the latest rendering's
    // onBackPressed.
    actionBar
        .setConfig(
            MarinActionBar.Config.Builder()
                .setUpButtonGlyphNoText(
                    GlyphTypeface.Glyph.X,
                    view.resources.getString(com.squareup.cardreader.R.string.cancel_refund)
                )
                .setUpButtonEnabled(true)
                .showUpButton { rendering.onBackPressed() }
                .build()
        )
    message.setGlyph(rendering.glyph)
    // Title, message and amount are evaluated against the view's context on each rendering.
    message.setTitle(rendering.title.evaluate(view.context))
    message.setMessage(rendering.message.evaluate(view.context))
    total.text = rendering.refundAmount.evaluate(view.context)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
    CardPresentRefundScreen::class,
    R.layout.contactless_cp_refund_view,
    ::CardPresentRefundLayoutRunner
  )
}
