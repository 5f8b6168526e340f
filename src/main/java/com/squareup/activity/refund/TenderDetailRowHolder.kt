/*
 * Binds one tender's row on the refund screen: its icon, its name, an amount field limited by a
 * money scrubber, and help text that states the maximum. The text watcher is attached only inside
 * bind, after tenderDetail is set, so typed amounts always have a tender to copy. Each parsed
 * amount goes to the event handler as a copy of the tender with the new refund amount. toggleUI
 * shows or hides the amount field and, when the radio button exists, checks or unchecks it.
 */
package com.squareup.activity.refund

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import com.squareup.activity.R
import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpan
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText

internal class TenderDetailRowHolder(
  val view: ViewGroup,
  val priceLocaleHelper: PriceLocaleHelper,
  val moneyFormatter: Formatter<Money>,
  val eventHandler: IssueRefundCoordinator.IssueRefundEventHandler,
  val shouldShowNewRefundToGiftCardRadioButtonUI: Boolean
) {
  lateinit var tenderDetail: TenderDetails
  val tenderGlyph: SquareGlyphView = Views.findById(view, R.id.tender_type)
  val tenderTypeVector: ImageView = Views.findById(view, R.id.tender_type_vector)
  val tenderName: MarketTextView = Views.findById(view, R.id.tender_name)
  val inlineAmount: OnScreenRectangleEditText = Views.findById(view, R.id.inline_amount)
  val helpText: MessageView = Views.findById(view, R.id.help_text)
  /**
   * Starts with a zero limit in the default currency; each bind passes a new maximum to
   * setMaxForRefundTender along with this scrubber.
   */
  val moneyScrubber =
      MaxMoneyScrubber(
          priceLocaleHelper,
          moneyFormatter,
          Money(0L, Money.DEFAULT_CURRENCY_CODE)
      )

  val textWatcher: EmptyTextWatcher = object : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
      // extractMoney can yield null for text it cannot parse; such edits are dropped, so the
      // handler keeps the last amount it received.
      val money = priceLocaleHelper.extractMoney(editable.toString())
      if (money != null) {
        eventHandler.onTenderDetailChanged(tenderDetail.copyWithRefundAmount(money))
      }
    }
  }
  /**
   * Looked up only when the new radio-button UI is on; otherwise it stays null and toggleUI skips
   * the check state.
   */
  val tenderRadioButton: RadioButton? = if (shouldShowNewRefundToGiftCardRadioButtonUI) {
    Views.findById<RadioButton>(view, R.id.refund_tender_row_radio_button)
  } else null

  init {
    priceLocaleHelper.configure(inlineAmount).addScrubber(moneyScrubber)
  }

  fun bind(
    data: TenderDetails,
    remainingAmount: Money,
    taxInformationLocation: TaxesInformation,
    hasInsufficientCashDrawer: Boolean
  ) {
    tenderDetail = data

    // Branch order sets precedence: a cash tender with a positive refund and a short cash drawer
    // shows an orange warning glyph, even in the radio-button UI; the radio-button UI hides both
    // icons; otherwise a positive image resource id wins over the glyph.
    when {
      hasInsufficientCashDrawer && isCashTenderWithRefundMoney() -> {
        tenderTypeVector.visibility = View.GONE
        tenderGlyph.visibility = View.VISIBLE
        tenderGlyph.setGlyph(GlyphTypeface.Glyph.WARNING_SMALL)
        tenderGlyph.setGlyphColorRes(com.squareup.marin.R.color.marin_orange)
      }
      shouldShowNewRefundToGiftCardRadioButtonUI -> {
        tenderTypeVector.visibility = View.GONE
        tenderGlyph.visibility = View.GONE
      }
      tenderDetail.imageResourceId > 0 -> {
        tenderTypeVector.visibility = View.VISIBLE
        tenderGlyph.visibility = View.GONE
        tenderTypeVector.setImageResource(tenderDetail.imageResourceId)
      }
      else -> {
        tenderTypeVector.visibility = View.GONE
        tenderGlyph.visibility = View.VISIBLE
        tenderGlyph.setGlyph(tenderDetail.glyph)
        tenderGlyph.setGlyphColorRes(com.squareup.marin.R.color.marin_medium_gray)
      }
    }
    tenderName.text = tenderDetail.name

    // Detached while the field is filled in code so the setText below does not send a change event
    // back to the handler; it is attached again after.
    inlineAmount.removeTextChangedListener(textWatcher)

    // The tender's current refund is added back to the unallocated remainder, since it may be
    // reassigned to this same tender. For example, remaining 5.00, refund 3.00 and residual 10.00
    // give a sum of 8.00 and a max of min(10.00, 8.00) = 8.00.
    val refundOrZero = MoneyMath.sum(remainingAmount, tenderDetail.refundMoney)
    val max = MoneyMath.min(tenderDetail.residualRefundableMoney, refundOrZero)

    setMaxForRefundTender(moneyScrubber, max, tenderDetail)
    inlineAmount.setEnabled(tenderDetail.editable)
    inlineAmount.hint =
        moneyFormatter.format(Money(0L, tenderDetail.refundMoney.currency_code))
    // Text is written when nothing is refundable, which shows the formatted zero, or when the
    // refund is nonzero.
    if (tenderDetail.residualRefundableMoney.amount == 0L || tenderDetail.refundMoney.amount != 0L) {
      // A zero refund on a refundable tender leaves the field empty so the hint is displayed
      inlineAmount.setText(moneyFormatter.format(tenderDetail.refundMoney))
      inlineAmount.setSelection(inlineAmount.length())
    }
    inlineAmount.addTextChangedListener(textWatcher)

    if ((tenderDetail.residualRefundableMoney.amount != 0L) && tenderDetail.editable) {
      // Filled only when empty, so later binds keep the text built on the first bind, even if max
      // has changed.
      if (helpText.text.isEmpty()) {
        helpText.text = when (taxInformationLocation) {
          TaxesInformation.ON_TENDERS -> LinkSpan.Builder(helpText.context)
              .pattern(
                  R.string.refund_with_max_amount_with_tax_info_help,
                  "learn_more"
              )
              .url(R.string.refund_help_text_url)
              .clickableText(com.squareup.common.strings.R.string.learn_more)
              .asPhrase()
              .put("amount", moneyFormatter.format(max))
              .put("tender", tenderDetail.name)
              .format()

          else -> Phrase.from(helpText.resources, R.string.refund_with_max_amount_help)
              .put("amount", moneyFormatter.format(max))
              .put("tender", tenderDetail.name)
              .format()
        }
      }
    } else {
      // Rows with nothing refundable, or with a field that cannot be edited, show no help text.
      helpText.visibility = View.GONE
    }
  }

  fun toggleUI(selected: Boolean) {
    inlineAmount.visibility = if (selected) View.VISIBLE else View.GONE
    tenderRadioButton?.isChecked = selected
  }

  /**
   * True only for a cash tender whose refund amount is above zero.
   */
  private fun isCashTenderWithRefundMoney(): Boolean {
    return tenderDetail.type == TenderHistory.Type.CASH
        && MoneyMath.isPositive(tenderDetail.refundMoney)
  }
}
