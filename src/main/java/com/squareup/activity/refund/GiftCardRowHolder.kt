/*
 * Makes a refund-tender row act as the gift-card choice. The init block sets the label and puts
 * one debounced listener on both the row and its radio button, so a tap on either toggles the
 * gift-card option and calls back. bind hides the tender icons and help text and fills in a fixed
 * amount. toggleUI then shows the amount and checks the button only while the row is selected.
 */
package com.squareup.activity.refund

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import com.squareup.activity.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText

/**
 * The gift-card choice of a single-tender refund, on the same row layout as the original tender.
 * Tapping it selects it, through [toggle], and tells [onSelected].
 */
internal class GiftCardRowHolder(
  val view: ViewGroup,
  res: Res,
  private val toggle: (RefundData.SingleTenderRefundOption) -> Unit,
  private val onSelected: () -> Unit
) {
  private val tenderGlyph: SquareGlyphView = Views.findById(view, R.id.tender_type)
  private val tenderTypeVector: ImageView = Views.findById(view, R.id.tender_type_vector)
  private val tenderName: MarketTextView = Views.findById(view, R.id.tender_name)
  val inlineAmount: OnScreenRectangleEditText = Views.findById(view, R.id.inline_amount)
  private val helpText: MessageView = Views.findById(view, R.id.help_text)
  private val radioButton: RadioButton =
    Views.findById(view, R.id.refund_tender_row_radio_button)

  init {
    tenderName.text = res.getString(R.string.refund_gift_card)
    val select = object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // toggle runs before onSelected, so the callback already sees the gift card chosen.
        toggle(RefundData.SingleTenderRefundOption.GIFT_CARD)
        onSelected()
      }
    }
    view.setOnClickListener(select)
    radioButton.setOnClickListener(select)
  }

  /** Shows the amount the gift card would get; the amount is the whole refund, not editable. */
  fun bind(
    res: Res,
    amount: String
  ) {
    tenderGlyph.visibility = View.GONE
    tenderTypeVector.visibility = View.GONE
    helpText.visibility = View.GONE
    tenderName.text = res.getString(R.string.refund_gift_card)
    inlineAmount.isEnabled = false
    inlineAmount.setText(amount)
    // bind always leaves the row unselected; a caller that wants it selected must call
    // toggleUI(true) afterward.
    toggleUI(false)
  }

  fun toggleUI(selected: Boolean) {
    // GONE rather than INVISIBLE, so an unselected row keeps no space for the amount.
    inlineAmount.visibility = if (selected) View.VISIBLE else View.GONE
    radioButton.isChecked = selected
  }
}
