@file:JvmName("OrdersFromCarts")

package com.squareup.payment

import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.payment.OrderProtoConversions.deriveAddedCouponsAndCartScopeDiscountEvents
import com.squareup.payment.OrderProtoConversions.deriveAddedCouponsAndCartScopeDiscounts
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res

/**
 * The order [cartProto] describes (an invoice's, an appointment's or a bill's cart), taxed with the
 * taxes its own fee lines carry. Its currency is the cart's total's. The order holds nothing for
 * [appliesEmployeeDiscount], [usesMaxDiscount] or [hardwarePrinterExtraCharges]; callers pass
 * false and nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun makeOrderFromCartProto(
  cartProto: Cart,
  roundingType: RoundingType?,
  res: Res,
  appliesEmployeeDiscount: Boolean,
  usesMaxDiscount: Boolean,
  userId: String?,
  hardwarePrinterExtraCharges: Map<String, Money>,
  discountApplicationIdEnabled: Boolean,
  categoryFactory: CatalogModelCategoryFactory
): Order {
  val lineItems = cartProto.line_items ?: Cart.LineItems.Builder().build()
  val features = cartProto.feature_details
  val seats = features?.seating?.seat.orEmpty()

  val taxes = LinkedHashMap<String, Tax>()
  val deletedTaxes = LinkedHashMap<String, Tax>()
  for (fee in lineItems.fee) {
    val tax = Tax.Builder.from(fee).build()
    if (fee.write_only_deleted == true) deletedTaxes[tax.id] = tax else taxes[tax.id] = tax
  }

  val items = lineItems.itemization.map {
    CartItem.Builder()
        .fromCartItemization(
            it, taxes, res, OrderVariationNames.INSTANCE, discountApplicationIdEnabled, seats,
            categoryFactory
        )
        .build()
  }

  val surcharges = LinkedHashMap<String, Surcharge>()
  val customSurcharges = mutableListOf<Surcharge.CustomSurcharge>()
  for ((id, surcharge) in Surcharge.fromProto(lineItems.surcharge)) {
    if (surcharge.isDeleted) continue
    if (surcharge is Surcharge.CustomSurcharge) customSurcharges += surcharge
    else surcharges[id] = surcharge
  }

  val couponsAndCartDiscounts = deriveAddedCouponsAndCartScopeDiscounts(items)
  val builder = Order.Builder()
  userId?.let { builder.userId(it) }
  cartProto.amounts?.total_money?.currency_code?.let { builder.currencyCode(it) }
  return builder
      .roundingType(roundingType)
      .orderTicketName(features?.kitchen_printing?.name)
      .diningOption(lineItems.default_dining_option?.let { DiningOption.of(it) })
      .customerSummary(features?.buyer_info)
      .customerInstruments(features?.buyer_info?.available_instrument_details)
      .availableTaxes(taxes)
      .deletedTaxes(deletedTaxes)
      .addedCouponsAndCartScopeDiscountsById(couponsAndCartDiscounts)
      .addedCouponsAndCartScopeDiscountEventsById(
          deriveAddedCouponsAndCartScopeDiscountEvents(items, couponsAndCartDiscounts)
      )
      .surcharges(surcharges)
      .customSurcharges(customSurcharges)
      .seating(features?.seating)
      .coursing(features?.coursing_options)
      .appointmentDetails(features?.appointments_details)
      .orderDetails(features?.order_details)
      .discountApplicationIdEnabled(discountApplicationIdEnabled)
      .items(items)
      .build()
}
