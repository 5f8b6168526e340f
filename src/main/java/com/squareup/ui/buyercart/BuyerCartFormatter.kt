package com.squareup.ui.buyercart

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Percentage
import com.squareup.util.Res

/**
 * Formats the cart of [transaction] for the buyer's display, with money through [perUnitFormatter]
 * and rates through [percentageFormatter] (both following the buyer's language when
 * [BuyerCartFormatterModule] makes it). The return rows it adds (see `BuyerCartFormatterUtils`)
 * carry the client ids below, which no cart item has.
 */
class BuyerCartFormatter(
  val features: Features,
  val transaction: Transaction,
  val perUnitFormatter: PerUnitFormatter,
  val percentageFormatter: Formatter<Percentage>,
  val offlineModeMonitor: OfflineModeMonitor,
  val merchantCountryCodeProvider: MerchantCountryCodeProvider
) {
  /**
   * The cart's rows as the buyer's display shows them: each item with its total, then a return's
   * tax, discount and tip rows.
   */
  fun getDisplayItems(res: Res): List<DisplayItem> {
    val rows = transaction.items.map { item ->
      DisplayItem.Builder()
        .name(item.itemName)
        .price(perUnitFormatter.format(item.total()).toString())
        .quantity(item.quantity.toInt())
        .is_discount_row(false)
        .client_id(item.idPair.client_id)
        .is_section_header_row(false)
        .build()
    }.toMutableList()
    val returnCart = if (transaction.hasReturn()) transaction.order.returnCart else null
    if (returnCart != null) {
      if (returnCart.shouldShowReturnTaxRow()) {
        rows += returnCart.getReturnTaxesDisplayItem(perUnitFormatter, res)
      }
      if (returnCart.shouldShowReturnDiscountRow()) {
        rows += returnCart.getReturnDiscountsDisplayItem(percentageFormatter, perUnitFormatter, res)
      }
      rows += returnCart.getReturnTipDisplayItems(perUnitFormatter, res)
    }
    return rows
  }

  companion object {
    /** The client id of the row of a return's taxes. */
    const val RETURN_TAX_CLIENT_ID: String = "buyer_cart_return_taxes"

    /** The client id of the row of a return's discounts. */
    const val RETURN_DISCOUNT_CLIENT_ID: String = "buyer_cart_return_discounts"

    /** The client id of each row of a return's tips. */
    const val RETURN_TIP_CLIENT_ID: String = "buyer_cart_return_tip"
  }
}
