package com.squareup.invoices

import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.util.Res
import com.squareup.widgets.pos.R as WidgetsPosR
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * One payment or refund made on an invoice, as its row shows it: the amount, its status, an
 * optional note, the tender icon and a badge.
 */
data class PartialTransactionData(
  val formattedValue: CharSequence,
  val statusText: CharSequence?,
  val note: String?,
  val icon: Icon,
  val badgeRes: Int
) {

  /**
   * A tender is shown either by a glyph or by a vector drawable.
   */
  sealed class Icon {
    data class GlyphWrapper(val glyph: GlyphTypeface.Glyph) : Icon()
    data class DrawableResourceWrapper(val id: Int) : Icon()
  }

  /**
   * Builds the rows of an invoice's payments, then of its refunds, in the order given. Refunds
   * carry the refund badge; payments none.
   */
  class Factory @Inject constructor(
    private val defaultCurrencyCode: CurrencyCode,
    private val moneyFormatter: Formatter<Money>,
    @MediumForm private val dateFormat: DateFormat,
    private val res: Res,
    private val locale: Locale
  ) {
    fun create(
      payments: List<InvoiceTenderDetails>,
      refunds: List<InvoiceRefund>
    ): List<PartialTransactionData> =
      payments.map {
        PartialTransactionData(
            moneyFormatter.format(it.total_amount),
            it.getStatusText(dateFormat, locale, res),
            null,
            it.getIcon(defaultCurrencyCode),
            0
        )
      } + refunds.map {
        PartialTransactionData(
            moneyFormatter.format(it.refunded_money),
            it.getStatusText(dateFormat, res),
            null,
            it.getIcon(defaultCurrencyCode),
            WidgetsPosR.drawable.selector_payment_badge_refund
        )
      }
  }
}
