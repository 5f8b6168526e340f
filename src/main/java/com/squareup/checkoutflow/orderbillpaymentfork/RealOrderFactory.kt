package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

/**
 * Builds the order from the bills cart at the merchant's location: each itemization becomes a
 * line with its client id, quantity, name, note and unit price; custom amounts stay custom
 * amounts.
 */
class RealOrderFactory @Inject constructor(
  private val settings: AccountStatusSettings
) : OrderFactory {
  override fun createOrder(checkoutCart: CheckoutCart): Order {
    val cart = checkoutCart.billsCartProto
    return Order.Builder()
      .location_id(settings.merchantLocationSettings.token)
      .line_items(cart.line_items?.itemization.orEmpty().map { it.toLineItem() })
      .build()
  }

  private fun Itemization.toLineItem(): Order.LineItem {
    val customAmount =
      configuration?.backing_type == Itemization.Configuration.BackingType.CUSTOM_AMOUNT
    return Order.LineItem.Builder()
      .uid(itemization_id_pair?.client_id)
      .quantity(quantity)
      .item_type(if (customAmount) Order.LineItem.ItemType.CUSTOM_AMOUNT else Order.LineItem.ItemType.ITEM)
      .name(read_only_display_details?.item?.name)
      .note(custom_note)
      .base_price_money(configuration?.item_variation_price_money?.toMoneyV2())
      .build()
  }
}
