/*
 * Converts return surcharge line items between the bill cart model and the order model, in both
 * directions. Going to the order, the nested surcharge is converted by
 * convertToOrderServiceCharge, and its fields are copied onto a ReturnServiceCharge; that call's
 * lost data is passed through unchanged. Going back to the cart, the order charge is rebuilt as a
 * custom surcharge that carries only applied money in its amounts. Applied taxes become fee line
 * items, but only when the charge is taxable.
 */
package com.squareup.sdk.orders.converter

import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.api.items.Surcharge
import com.squareup.money.v2.toDinero
import com.squareup.money.v2.toMoneyV1
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.ReturnSurchargeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

fun ReturnSurchargeLineItem.convertToOrderReturnServiceCharge(
  conversionRollups: CartConversionRollups,
  keyPath: Path
): ConversionResult<Order.ReturnServiceCharge> {
  // The key path is extended with "surcharge_line_item" so that lost data from the nested
  // conversion is reported under that field.
  val (serviceCharge, lostData) = surcharge_line_item.convertToOrderServiceCharge(
    conversionRollups,
    keyPath + "surcharge_line_item"
  )

  // The source id pair and its client_id must both be present, because the !! on each throws
  // NullPointerException when one is null.
  val returnServiceCharge = Order.ReturnServiceCharge.Builder()
    .source_service_charge_uid(source_surcharge_line_item_id_pair!!.client_id!!)
    .uid(serviceCharge.uid)
    .name(serviceCharge.name)
    .percentage(serviceCharge.percentage)
    .amount_money(serviceCharge.amount_money)
    .taxable(serviceCharge.taxable)
    .calculation_phase(serviceCharge.calculation_phase)
    .applied_money(serviceCharge.applied_money)
    .total_money(serviceCharge.total_money)
    .total_tax_money(serviceCharge.total_tax_money)
    .catalog_object_id(serviceCharge.catalog_object_id)
    .catalog_version(serviceCharge.catalog_version)
    .applied_taxes(serviceCharge.applied_taxes)
    .build()

  return ConversionResult(returnServiceCharge, lostData)
}

fun Order.ReturnServiceCharge.getCartReturnSurchargeLineItem(
  order: Order,
  orderReturn: Order.Return
): ReturnSurchargeLineItem {
  val returnServiceCharge = this
  return ReturnSurchargeLineItem.Builder().apply {
    // A null source_service_charge_uid throws here, before any other field is read.
    source_surcharge_line_item_id_pair(returnServiceCharge.source_service_charge_uid!!.toIdPair())
    surcharge_line_item(SurchargeLineItem.Builder().apply {
      surcharge_line_item_id_pair(returnServiceCharge.uid.toIdPair())
      amounts(SurchargeLineItem.Amounts.Builder().apply {
        // Only applied money is written into the amounts, so the other totals on the return charge
        // are not carried back to the cart.
        applied_money(returnServiceCharge.applied_money.toMoneyV1())
      }.build())
      backing_details(SurchargeLineItem.BackingDetails.Builder().apply {
        backing_type(SurchargeLineItem.BackingDetails.BackingType.CUSTOM_SURCHARGE)
        surcharge(
          Surcharge.Builder().apply {
            // The id is the uid with a fixed prefix, so uid "abc" gives "custom-surcharge:abc",
            // and a null uid throws.
            id("custom-surcharge:${returnServiceCharge.uid!!}")
            name(returnServiceCharge.name)
            amount(returnServiceCharge.amount_money?.toDinero())
            percentage(returnServiceCharge.percentage)
            // A null taxable value is treated as false.
            taxable(returnServiceCharge.taxable == true)
            calculation_phase(returnServiceCharge.calculation_phase.toCartCalculationPhase)
            type(Surcharge.Type.CUSTOM)
            catalog_object_reference(MerchantCatalogObjectReference.Builder()
              .catalog_object_token(returnServiceCharge.catalog_object_id)
              .version(returnServiceCharge.catalog_version)
              .build()
              .nullIfEmpty()
            )
          }.build()
        )
      }.build())
      // The same taxable check gates the fees: with taxable false or null, no fee is emitted even
      // if applied_taxes is not empty. Each tax is converted with the enclosing order and return
      // for context.
      fee(
        if (returnServiceCharge.taxable == true) {
          returnServiceCharge.applied_taxes.map { appliedTax ->
            appliedTax.getFeeLineItem(order, orderReturn)
          }
        } else {
          emptyList()
        }
      )
    }.build())
  }.build()
}
