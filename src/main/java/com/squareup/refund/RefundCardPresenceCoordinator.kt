/*
 * Binds the card-presence refund screen. While the view is attached it subscribes to the runner's
 * screen data and draws the glyph, title, message and optional refund total. It also sets up an
 * action bar whose X button asks the runner to cancel. Views are bound at the start of attach,
 * before the subscription, so updateView always has its targets.
 */
package com.squareup.refund

import android.view.View
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject

class RefundCardPresenceCoordinator @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val runner: CardPresentRefundRunner
) : Coordinator() {

  val data: Observable<CardPresentRefundScreenData> = runner.cardPresentScreenData()

  /**
   * Set by bindViews in attach; reading them before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: ActionBarView
  private lateinit var message: MarinGlyphMessage
  private lateinit var total: TextView

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    view.disposeOnDetach {
      // Equal consecutive emissions are dropped, and the subscription completes at the first item
      // whose stopListeningToScreenDataNow is true; that item is not drawn.
      data
          .distinctUntilChanged()
          .takeWhile { !it.stopListeningToScreenDataNow }
          .subscribe { updateView(it) }
    }

    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphNoText(
                GlyphTypeface.Glyph.X,
                res.getString(com.squareup.cardreader.R.string.cancel_refund)
            )
            .setUpButtonEnabled(true)
            .showUpButton {
              runner.cancelCardPresenceScreen()
            }
            .build()
    )
  }

  private fun updateView(data: CardPresentRefundScreenData) {
    message.setGlyph(data.glyph)
    message.setTitle(data.title)
    message.setMessage(data.message)

    // With a total, the line shows the formatted amount through the refund_amount phrase; a null
    // total sets the view to gone so it takes no layout space.
    data.total?.let {
      Views.setVisibleOrGone(total, true)
      total.text = res.phrase(com.squareup.activity.R.string.refund_amount)
          .put("amount", moneyFormatter.format(it))
          .format()
          .toString()
    } ?: Views.setVisibleOrGone(total, false)
  }

  private fun bindViews(view: View) {
    actionBar = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    message = Views.findById(view, com.squareup.refund.R.id.card_present_refund_message_panel)
    total = Views.findById(view, com.squareup.refund.R.id.refund_total)
  }

  interface ParentComponent {
    fun refundCardPresenceCoordinator(): RefundCardPresenceCoordinator
  }
}
