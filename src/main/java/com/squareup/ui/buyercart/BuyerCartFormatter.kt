package com.squareup.ui.buyercart

import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Percentage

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
  companion object {
    /** The client id of the row of a return's taxes. */
    const val RETURN_TAX_CLIENT_ID: String = "buyer_cart_return_taxes"

    /** The client id of the row of a return's discounts. */
    const val RETURN_DISCOUNT_CLIENT_ID: String = "buyer_cart_return_discounts"

    /** The client id of each row of a return's tips. */
    const val RETURN_TIP_CLIENT_ID: String = "buyer_cart_return_tip"
  }
}
