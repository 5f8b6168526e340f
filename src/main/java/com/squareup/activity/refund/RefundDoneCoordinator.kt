/*
 * Builds the screen shown after a refund completes. attach looks up the action bar and the glyph
 * message view, sets up the action bar, and then subscribes to the RefundData stream until the
 * view detaches. Each new RefundData rewrites the title with the refunded total. It rewrites the
 * message with either one tender's detailed description or a joined list of every tender that was
 * refunded. Factory supplies the injected Res and money formatter, and the caller passes in the
 * data stream and the done handler.
 */
package com.squareup.activity.refund

import android.view.View
import com.squareup.Card
import com.squareup.activity.R
import com.squareup.billhistory.model.TenderHistory
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.Money
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.text.ListPhrase
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject

internal class RefundDoneCoordinator(
  private val res: Res,
  private val data: Observable<RefundData>,
  private val eventHandler: RefundDoneHandler,
  private val moneyFormatter: Formatter<Money>
) : Coordinator() {
  private lateinit var actionBarView: ActionBarView
  private lateinit var doneGlyphView: MarinGlyphMessage

  override fun attach(view: View) {
    super.attach(view)

    // Views must be bound before subscribing, because updateView writes to doneGlyphView and a
    // lateinit read before assignment would throw.
    bindViews(view)

    // distinctUntilChanged skips a value that equals the previous one, so identical emissions do
    // not redraw. The subscription is disposed when the view detaches.
    data.distinctUntilChanged().subscribe { updateView(it) }.disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBarView = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    doneGlyphView = Views.findById(view, R.id.activity_applet_issue_refund_view_glyph_view)

    // This runs after the lookups because configureActionBar reads actionBarView.
    configureActionBar()
  }

  private fun updateView(data: RefundData) {
    updateTitleAndMessage(data)
  }

  private fun updateTitleAndMessage(data: RefundData) {
    val refundTitle: CharSequence = Phrase.from(res.getString(R.string.refunded_amount))
        .put("amount", moneyFormatter.format(data.displayRefundMoney))
        .format()

    val tendersWithRefunds = tendersWithRefunds(data)

    // Exactly one refunded tender gets the detailed path (gift-card destination, FeliCa wording or
    // plain name). Any other count joins each tender's short form with the list pattern. For
    // example, cash plus a card gives the cash type-and-amount text followed by the card name.
    val refundTender: CharSequence = when (tendersWithRefunds.size) {
      1 -> getFormattedRefundToGiftCardNameOrDefault(data, defaultMessage(tendersWithRefunds[0]))
      else -> ListPhrase.from(
          res.getString(com.squareup.utilities.R.string.list_pattern_long_nonfinal_separator)
      )
          .format(tendersWithRefunds.map { formatTenderForDetails(it) })
    }

    doneGlyphView.setTitle(refundTitle)
    doneGlyphView.setMessage(refundTender)
  }

  // No-sale tenders are kept even without a refunded amount.
  private fun tendersWithRefunds(data: RefundData): List<TenderDetails> {
    // For example, tenders refunding 500 cash and 0 on a card keep only the cash tender.
    return data.tenderDetails.filter { tenderDetails ->
      tenderDetails.refundMoney.amount > 0 || tenderDetails.type === TenderHistory.Type.NO_SALE
    }
  }

  private fun formatTenderForDetails(tenderDetails: TenderDetails): CharSequence =
    when (tenderDetails.type) {
      // Only CASH and OTHER show the refunded amount next to the name. Every other type shows just
      // its name.
      TenderHistory.Type.CASH,
      TenderHistory.Type.OTHER ->
        Phrase.from(res.getString(R.string.refund_tender_type_and_amount))
            .put("tender_type", tenderDetails.name)
            .put("amount", moneyFormatter.format(tenderDetails.refundMoney))
            .format()
      else -> tenderDetails.name
    }

  private fun configureActionBar() {
    val presenter = actionBarView.presenter
    presenter.setConfig(
        MarinActionBar.Config.Builder()
            .showUpButton { eventHandler.onDonePressed() }
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X, res.getString(R.string.refund_complete)
            )
            .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.done))
            .showPrimaryButton { eventHandler.onDonePressed() }
            .build()
    )
  }

  /**
   * FeliCa is detected by comparing the brand string to FELICA's humanName. Only the QUICPay and
   * iD FeliCa brands get special wording with the last four characters of the name. Everything
   * else falls back to the name.
   */
  private fun defaultMessage(tenderDetails: TenderDetails): CharSequence {
    return when {
      tenderDetails.cardBrand == Card.Brand.FELICA.humanName ->
        when(tenderDetails.felicaBrand) {
          CardTender.Card.FelicaBrand.FELICA_QP -> {
            res.phrase(R.string.refund_felica_quicpay)
                .put("last_four", getLastFourForEmoney(tenderDetails.name))
                .format()
          }
          CardTender.Card.FelicaBrand.FELICA_ID  -> {
            res.phrase(R.string.refund_felica_id)
                .put("last_four", getLastFourForEmoney(tenderDetails.name))
                .format()
          }
          else -> tenderDetails.name
        }
      else -> tenderDetails.name
    }
  }

  // The last four characters of the tender name.
  private fun getLastFourForEmoney(name: CharSequence): CharSequence =
      name.run { length.let { subSequence(it - 4, it) } }

  /**
   * A non-null pan on the destination gift card means the refund went to a gift card. The message
   * then shows the gift card brand and its unmasked digits instead of the tender text.
   */
  private fun getFormattedRefundToGiftCardNameOrDefault(
    data: RefundData,
    defaultString: CharSequence
  ): CharSequence {
    return if (data.destinationGiftCard.pan != null) {
      Cards.formattedBrandAndUnmaskedDigits(
          res,
          Card.Brand.SQUARE_GIFT_CARD_V2,
          data.destinationGiftCard.unmaskedDigits
      )
    } else {
      defaultString
    }
  }

  /**
   * Holds the injected dependencies so that create needs only the per-screen stream and handler.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>
  ) {
    fun create(
      data: Observable<RefundData>,
      eventHandler: RefundDoneHandler
    ): RefundDoneCoordinator {
      return RefundDoneCoordinator(res, data, eventHandler, moneyFormatter)
    }
  }

  /**
   * Both the up button and the primary Done button call onDonePressed.
   */
  interface RefundDoneHandler {
    fun onDonePressed()
  }
}
