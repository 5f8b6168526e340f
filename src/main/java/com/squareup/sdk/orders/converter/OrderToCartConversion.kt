package com.squareup.sdk.orders.converter

import com.squareup.money.v2.toMoneyV1
import com.squareup.orders.model.Order
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.ordertocart.convertToDiscountLineItem

/**
 * Converts an order into a bill cart: its line items become itemizations (with the taxes and
 * discounts applied to them), its taxes and discounts the cart-wide fees and discounts, its service
 * charges surcharges, its voids voided itemizations, its returns the cart's returns and its
 * rounding adjustment the cart's.
 *
 * Throws NullPointerException or IllegalStateException for an order it can't convert.
 */
fun convertToCartProto(order: Order): Cart {
  val lineItems = Cart.LineItems.Builder()
    .itemization(order.line_items.map { it.getCartItemization(order) })
    .fee(order.taxes.map { it.getFeeLineItem() })
    .discount(order.discounts.convertToDiscountLineItem(order))
    .surcharge(order.service_charges.map { it.getCartSurchargeLineItem(order) })
    .rounding_adjustment(order.rounding_adjustment.getCartLineItemsRoundingAdjustment())
    .void_itemization(order.voids.getCartLineItemsVoidItemization())
    .build()
    .nullIfEmpty()
  val amounts = Cart.Amounts.Builder()
    .total_money(order.total_money?.toMoneyV1())
    .tax_money(order.total_tax_money?.toMoneyV1())
    .discount_money(order.total_discount_money?.toMoneyV1())
    .tip_money(order.total_tip_money?.toMoneyV1())
    .surcharge_money(order.total_service_charge_money?.toMoneyV1())
    .build()
  val featureDetails = Cart.FeatureDetails.Builder()
    .open_ticket(
      order.ticket_name?.let { ticketName ->
        Cart.FeatureDetails.OpenTicket.Builder()
          .name(ticketName)
          .created_at(order.created_at?.let { ISO8601Date.Builder().date_string(it).build() })
          .build()
      }
    )
    .build()
    .nullIfEmpty()
  return Cart.Builder()
    .line_items(lineItems)
    .amounts(amounts.takeIf { it != Cart.Amounts.Builder().build() })
    .feature_details(featureDetails)
    .return_line_items(order.returns.map { it.getCartReturnLineItems(order) })
    .build()
}

/** A return of [order] as one of the cart's returns. */
private fun Order.Return.getCartReturnLineItems(order: Order): Cart.ReturnLineItems {
  val orderReturn = this
  return Cart.ReturnLineItems.Builder()
    .return_itemization(orderReturn.return_line_items.map { it.getCartReturnItemization(order, orderReturn) })
    .discount_line_item(orderReturn.return_discounts.map { it.convertToDiscountLineItem() })
    .fee_line_item(orderReturn.return_taxes.map { it.getFeeLineItem() })
    .return_tip_line_item(orderReturn.return_tips.map { it.getCartReturnTipLineItem() })
    .return_surcharge_line_item(
      orderReturn.return_service_charges.map { it.getCartReturnSurchargeLineItem(order, orderReturn) }
    )
    .rounding_adjustment(orderReturn.rounding_adjustment.getCartLineItemsRoundingAdjustment())
    .build()
}
