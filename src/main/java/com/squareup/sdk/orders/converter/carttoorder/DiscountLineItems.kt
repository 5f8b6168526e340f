package com.squareup.sdk.orders.converter.carttoorder

import com.squareup.api.items.Discount
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.sdk.orders.converter.BillToOrderLostData
import com.squareup.sdk.orders.converter.CartConversionRollups
import com.squareup.sdk.orders.converter.ConversionResult
import com.squareup.sdk.orders.converter.Path
import com.squareup.sdk.orders.converter.carttoorder.extensions.toOrderModifyTaxBasis
import com.squareup.sdk.orders.converter.carttoorder.extensions.toOrderScope
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid

/** The uid of the order discount a discount line item applies: its catalog discount id, else its own id. */
internal fun DiscountLineItem.discountUid(): String? =
  write_only_backing_details?.discount?.id ?: discount_line_item_id_pair?.toSingleUid()

/**
 * One application of a discount to a line item. Null for a discount line item that was deleted or
 * whose discount the rollups don't hold, which the order then doesn't apply.
 */
fun DiscountLineItem.convertToOrderLineItemAppliedDiscount(
  conversionRollups: CartConversionRollups,
  keypath: Path
): ConversionResult<Order.LineItem.AppliedDiscount>? {
  if (write_only_deleted == true) return null
  val discountUid = discountUid()?.takeIf { conversionRollups.hasDiscount(it) } ?: return null
  val appliedDiscount = Order.LineItem.AppliedDiscount.Builder()
    .uid(discount_line_item_id_pair?.toSingleUid())
    .discount_uid(discountUid)
    .applied_money(amounts?.applied_money?.toMoneyV2())
    .build()
  val lostData = listOfNotNull(
    application_method?.let { Path("application_method") },
    discount_application_id?.let { Path("discount_application_id") }
  ).map { BillToOrderLostData(keypath + it) }
  return ConversionResult(appliedDiscount, lostData)
}

/**
 * The discount a discount line item stands for, applying [appliedMoney] in all. A fixed catalog
 * discount is a fixed percentage when it has a percentage, else a fixed amount; a variable one takes
 * its percentage or amount from the line item's configuration.
 */
internal fun DiscountLineItem.convertToOrderDiscount(
  appliedMoney: com.squareup.protos.common.Money?,
  keypath: Path
): ConversionResult<Order.LineItem.Discount> {
  val discount = write_only_backing_details?.discount
  val display = read_only_display_details
  val builder = Order.LineItem.Discount.Builder()
    .uid(discountUid())
    .catalog_object_id(discount?.catalog_object_reference?.catalog_object_token)
    .catalog_version(discount?.catalog_object_reference?.version)
    .name(discount?.name ?: display?.name)
    .applied_money(appliedMoney?.toMoneyV2())
    .scope(application_scope?.toOrderScope())
    .apply_per_quantity(application_scope?.let { it == ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY })
    .quantity(discount_quantity)
    .maximum_amount_money(discount?.maximum_amount?.toMoneyV2())
    .modify_tax_basis(discount?.modify_tax_basis?.toOrderModifyTaxBasis())
  when (discount?.discount_type ?: display?.discount_type) {
    Discount.DiscountType.FIXED -> {
      val percentage = discount?.percentage ?: display?.percentage
      if (percentage != null) {
        builder.type(Order.LineItem.Discount.Type.FIXED_PERCENTAGE).percentage(percentage)
      } else {
        builder.type(Order.LineItem.Discount.Type.FIXED_AMOUNT).amount_money(discount?.amount?.toMoneyV2())
      }
    }
    Discount.DiscountType.VARIABLE_PERCENTAGE ->
      builder.type(Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE)
        .percentage(configuration?.variable_percentage)
    Discount.DiscountType.VARIABLE_AMOUNT ->
      builder.type(Order.LineItem.Discount.Type.VARIABLE_AMOUNT)
        .amount_money(configuration?.variable_amount_money?.toMoneyV2())
    null -> Unit
  }
  val lostData = listOfNotNull(
    // A scope the order has no match for lands in OTHER_DISCOUNT_SCOPE; the cart's own is lost.
    application_scope?.takeIf { it == ApplicationScope.UNKNOWN || it == ApplicationScope.CART_LEVEL_FIXED }
      ?.let { Path("application_scope") },
    write_only_backing_details?.backing_type?.let { Path("write_only_backing_details", "backing_type") },
    discount?.pin_required?.let { Path("write_only_backing_details", "discount", "pin_required") },
    discount?.color?.let { Path("write_only_backing_details", "discount", "color") },
    discount?.comp_ordinal?.let { Path("write_only_backing_details", "discount", "comp_ordinal") }
  ).map { BillToOrderLostData(keypath + it) }
  return ConversionResult(builder.build(), lostData)
}

/** The comp a discount line item stands for when its catalog discount is applied as a comp, else null. */
internal fun DiscountLineItem.convertToOrderComp(): Order.Comp? {
  val discount = write_only_backing_details?.discount ?: return null
  if (discount.application_method != Discount.ApplicationMethod.COMP) return null
  return Order.Comp.Builder()
    .uid(discount_line_item_id_pair?.toSingleUid())
    .discount_uid(discountUid())
    .reason(Order.Comp.CompReason.Builder().reason_detail(discount.name).build())
    .build()
}

/** A discount of a returned cart, as the order's return keeps it. */
fun Order.LineItem.Discount.toReturnDiscount(): Order.ReturnDiscount = Order.ReturnDiscount.Builder()
  .uid(uid)
  .catalog_object_id(catalog_object_id)
  .catalog_version(catalog_version)
  .name(name)
  .type(type)
  .percentage(percentage)
  .amount_money(amount_money)
  .applied_money(applied_money)
  .scope(scope)
  .build()
