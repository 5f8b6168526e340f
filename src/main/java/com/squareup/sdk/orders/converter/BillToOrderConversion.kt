/*
 * Turns a bill cart into an order proto and records every cart field the order can't hold. All
 * fees and discounts are first rolled up into shared taxes, discounts and comps. The line items,
 * service charges, voids and returns converted afterward can then refer to them by uid. Each
 * converter yields a value plus lost data, and the lost data is concatenated in a fixed order.
 * Returns repeat this pattern with rollups of their own, and key paths grow as the code descends,
 * so each lost field names where it sat.
 */
package com.squareup.sdk.orders.converter

import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.sdk.orders.converter.carttoorder.extensions.getProcessedQuantity
import com.squareup.sdk.orders.converter.carttoorder.extensions.getQuantityUnit
import com.squareup.sdk.orders.converter.carttoorder.extensions.getVariation
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.carttoorder.toReturnDiscount

/**
 * Converts a bill cart into an order: its itemizations become line items, its fees and discounts
 * the order's taxes and discounts (applied to the line items they were rung up on), its surcharges
 * service charges, its voided itemizations voids, its returns returns and its rounding adjustment
 * the order's. Every cart field the order has no place for is listed as lost data, by its key path.
 *
 * Throws NullPointerException or IllegalStateException for a cart it can't convert.
 */
fun convertToOrderProto(cart: Cart): CartConversionResult {
  val lineItemsPath = Path("line_items")
  val lineItems = cart.line_items
  // With no line_items, the order gets no line items, service charges, voids or rounding
  // adjustment; only returns and cart-level fields remain.
  val itemizations = lineItems?.itemization.orEmpty()
  val surcharges = lineItems?.surcharge.orEmpty()

  val itemizationPath = lineItemsPath + "itemization"
  val surchargePath = lineItemsPath + "surcharge"
  // The rollups must exist before any line item or service charge is converted, because those
  // conversions are handed them. Order-level lists come from line_items.fee and
  // line_items.discount. Line-level applications come from each itemization's selected options and
  // from each surcharge's fees, so a fee seen only on surcharges still becomes one of the order's
  // taxes.
  val (rollups, rollupsLostData) = CartConversionRollups.create(
    orderFees = lineItems?.fee.orEmpty().map { it to lineItemsPath + "fee" },
    lineItemFees = itemizations.selectedFees(itemizationPath) +
      surcharges.flatMap { surcharge -> surcharge.fee.map { it to surchargePath + "fee" } },
    orderDiscounts = lineItems?.discount.orEmpty().map { it to lineItemsPath + "discount" },
    lineItemDiscounts = itemizations.selectedDiscounts(itemizationPath)
  )

  // Line items keep the cart's itemization order.
  val (orderLineItems, lineItemsLostData) = itemizations
    .map { it.convertToOrderLineItem(rollups, itemizationPath) }
    .decompose()
  val (serviceCharges, serviceChargesLostData) = surcharges
    .map { it.convertToOrderServiceCharge(rollups, surchargePath) }
    .decompose()
  // Voided itemizations sit in their own list and become line-item-scoped voids, not line items.
  val (voids, voidsLostData) = lineItems?.void_itemization.orEmpty()
    .map { it.convertToOrderVoid(lineItemsPath + "void_itemization") }
    .decompose()
  // return_line_items is a field of the cart itself, so its paths start from the cart rather than
  // from line_items.
  val (returns, returnsLostData) = cart.return_line_items
    .map { it.convertToOrderReturn(Path("return_line_items")) }
    .decompose()

  val amounts = cart.amounts
  // Taxes, discounts and comps come only from the rollups, so a cart-wide fee that no line item
  // applies still appears, with ORDER scope. The total_* amounts are copied from cart.amounts as
  // given, not recomputed from the converted parts.
  val order = Order.Builder()
    .line_items(orderLineItems)
    .taxes(rollups.taxes)
    .discounts(rollups.discounts)
    .comps(rollups.comps)
    .service_charges(serviceCharges)
    .voids(voids)
    .returns(returns)
    .ticket_name(cart.feature_details?.open_ticket?.name)
    // An open ticket's creation is the order's; a cart rung up without a ticket has no date.
    .created_at(cart.feature_details?.open_ticket?.created_at?.date_string)
    .total_money(amounts?.total_money?.toMoneyV2())
    .total_tax_money(amounts?.tax_money?.toMoneyV2())
    .total_discount_money(amounts?.discount_money?.toMoneyV2())
    .total_tip_money(amounts?.tip_money?.toMoneyV2())
    .total_service_charge_money(amounts?.surcharge_money?.toMoneyV2())
    .build()

  // Lost data is ordered rollups, line items, service charges, voids, returns, then cart-level
  // fields. The rounding adjustment is applied last, to the finished result.
  return CartConversionResult(
    order,
    rollupsLostData + lineItemsLostData + serviceChargesLostData + voidsLostData + returnsLostData +
      cart.getLostData()
  ).convertCartLineItemsRoundingAdjustment(lineItems?.rounding_adjustment, lineItemsPath + "rounding_adjustment")
}

/** The cart-level fields that an order has no place for. */
private fun Cart.getLostData(): List<BillToOrderLostData> {
  val featureDetails = feature_details
  val openTicket = featureDetails?.open_ticket
  // Each present field adds one entry. products_opened_on counts only when non-empty, since a
  // repeated field is never null. The open ticket's name and created_at are not listed because the
  // order keeps them.
  return listOfNotNull(
    amount_details?.let { Path("amount_details") },
    line_items?.default_dining_option?.let { Path("line_items", "default_dining_option") },
    openTicket?.ticket_id_pair?.let { Path("feature_details", "open_ticket", "ticket_id_pair") },
    openTicket?.note?.let { Path("feature_details", "open_ticket", "note") },
    openTicket?.predefined_ticket?.let { Path("feature_details", "open_ticket", "predefined_ticket") },
    openTicket?.ticket_owner?.let { Path("feature_details", "open_ticket", "ticket_owner") },
    openTicket?.products_opened_on?.takeIf { it.isNotEmpty() }?.let { Path("feature_details", "open_ticket", "products_opened_on") },
    featureDetails?.buyer_info?.let { Path("feature_details", "buyer_info") },
    featureDetails?.kitchen_printing?.let { Path("feature_details", "kitchen_printing") },
    featureDetails?.invoice?.let { Path("feature_details", "invoice") },
    featureDetails?.pricing_engine_state?.let { Path("feature_details", "pricing_engine_state") },
    featureDetails?.bill_print_state?.let { Path("feature_details", "bill_print_state") },
    featureDetails?.source_ticket_information?.let { Path("feature_details", "source_ticket_information") },
    featureDetails?.seating?.let { Path("feature_details", "seating") },
    featureDetails?.coursing_options?.let { Path("feature_details", "coursing_options") },
    featureDetails?.appointments_details?.let { Path("feature_details", "appointments_details") },
    featureDetails?.order_details?.let { Path("feature_details", "order_details") }
  ).map { BillToOrderLostData(it) }
}

/**
 * The same fee selected on two itemizations appears twice, and the rollup sums it. For example, a
 * fee applying 100 on one item and 200 on another, absent from the cart-wide list, becomes one tax
 * applying 300.
 */
private fun List<Itemization>.selectedFees(itemizationPath: Path): List<Pair<FeeLineItem, Path>> =
  flatMap { itemization ->
    itemization.configuration?.selected_options?.fee.orEmpty()
      .map { it to itemizationPath + Path("configuration", "selected_options", "fee") }
  }

/**
 * Works like selectedFees, for the discounts selected on each itemization.
 */
private fun List<Itemization>.selectedDiscounts(itemizationPath: Path): List<Pair<DiscountLineItem, Path>> =
  flatMap { itemization ->
    itemization.configuration?.selected_options?.discount.orEmpty()
      .map { it to itemizationPath + Path("configuration", "selected_options", "discount") }
  }

/**
 * A return of the cart as a return of the order. Its fees and discounts roll up into the return's
 * own taxes and discounts, which its returned items and service charges apply.
 */
private fun Cart.ReturnLineItems.convertToOrderReturn(keypath: Path): ConversionResult<Order.Return> {
  // Paths nest under the return's own key path.
  val itemizationPath = keypath + Path("return_itemization", "itemization")
  // Returned entries without an itemization add nothing to the rollups, though every entry still
  // goes to convertToOrderReturnLineItem below.
  val returnedItemizations = return_itemization.mapNotNull { it.itemization }
  val surchargePath = keypath + Path("return_surcharge_line_item", "surcharge_line_item")
  // Each return has rollups separate from the sale's, so its taxes and discounts are counted only
  // from the return's own fees, discounts, items and surcharges.
  val (rollups, rollupsLostData) = CartConversionRollups.create(
    orderFees = fee_line_item.map { it to keypath + "fee_line_item" },
    lineItemFees = returnedItemizations.selectedFees(itemizationPath) +
      return_surcharge_line_item.flatMap { returned ->
        returned.surcharge_line_item?.fee.orEmpty().map { it to surchargePath + "fee" }
      },
    orderDiscounts = discount_line_item.map { it to keypath + "discount_line_item" },
    lineItemDiscounts = returnedItemizations.selectedDiscounts(itemizationPath)
  )
  val (returnLineItems, lineItemsLostData) = return_itemization
    .map { it.convertToOrderReturnLineItem(rollups, keypath + "return_itemization") }
    .decompose()
  val (serviceCharges, serviceChargesLostData) = return_surcharge_line_item
    .map { it.convertToOrderReturnServiceCharge(rollups, keypath + "return_surcharge_line_item") }
    .decompose()
  val (tips, tipsLostData) = return_tip_line_item
    .map { it.convertToOrderReturnTip(keypath + "return_tip_line_item") }
    .decompose()
  // Converted before the return is built, so that its value can be set and its lost data added
  // below.
  val roundingAdjustment = rounding_adjustment?.convertToOrderRoundingAdjustment(keypath + "rounding_adjustment")
  val orderReturn = Order.Return.Builder()
    .return_line_items(returnLineItems)
    .return_service_charges(serviceCharges)
    .return_taxes(rollups.taxes.map { it.toReturnTax() })
    .return_discounts(rollups.discounts.map { it.toReturnDiscount() })
    .return_tips(tips)
    .rounding_adjustment(roundingAdjustment?.value)
    .build()
  // A return keeps no comps: a comped discount given back loses how it was applied.
  val compsLostData = rollups.comps.map {
    // Adds one entry per comp, all with the same path, so the number of entries shows how many
    // comps were lost.
    BillToOrderLostData(keypath + Path("discount_line_item", "write_only_backing_details", "discount", "application_method"))
  }
  return ConversionResult(
    orderReturn,
    rollupsLostData + lineItemsLostData + serviceChargesLostData + tipsLostData +
      roundingAdjustment?.billToOrderLostData.orEmpty() + compsLostData
  )
}

/**
 * A voided itemization of the cart as a void of the order: the line item voided, and who voided it,
 * when and why, from the itemization's VOID event. Throws IllegalStateException for an itemization
 * without an id.
 */
private fun Itemization.convertToOrderVoid(keypath: Path): ConversionResult<Order.Void> {
  // Only the first VOID event counts. With none, the void has no uid, reason, employee or device,
  // and takes the itemization's own created_at.
  val voidEvent = event.firstOrNull { it.event_type == Itemization.Event.EventType.VOID }
  // The itemization's single uid serves as both the void item's uid and the voided line item's
  // uid.
  val lineItemUid = checkNotNull(itemization_id_pair?.toSingleUid()) { "Voided itemization without an id." }
  val variation = getVariation()
  val item = Order.Void.Items.Builder()
    .uid(lineItemUid)
    .line_item_uid(lineItemUid)
    .catalog_object_id(variation?.catalog_object_reference?.catalog_object_token)
    .catalog_version(variation?.catalog_object_reference?.version)
    .base_price_money(amounts?.item_variation_price_money?.toMoneyV2())
    .quantity(getProcessedQuantity())
    .quantity_unit(getQuantityUnit())
    .line_item_name(write_only_backing_details?.item?.name)
    .build()
  val void = Order.Void.Builder()
    .uid(voidEvent?.event_id_pair?.toSingleUid())
    .scope(Order.Void.Scope.LINE_ITEM)
    .items(listOf(item))
    .reason(voidEvent?.reason?.let { Order.Void.VoidReason.Builder().reason_detail(it).build() })
    .created_at((voidEvent?.created_at ?: created_at)?.date_string)
    .employee_id(voidEvent?.creator_details?.employee?.employee_token)
    .device_credential_id(voidEvent?.creator_details?.device_credential?.token)
    .build()
  // The event list is lost as a whole, once, if any event is not a VOID, since the void keeps only
  // the first VOID event.
  val lostData = listOfNotNull(
    custom_note?.let { Path("custom_note") },
    configuration?.selected_options?.let { Path("configuration", "selected_options") },
    event.takeIf { events -> events.any { it.event_type != Itemization.Event.EventType.VOID } }
      ?.let { Path("event") },
    amounts?.total_money?.let { Path("amounts", "total_money") }
  ).map { BillToOrderLostData(keypath + it) }
  return ConversionResult(void, lostData)
}
