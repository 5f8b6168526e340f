/*
 * Converts a rounding adjustment between the cart RoundingAdjustmentLineItem and the order
 * RoundingAdjustment. It also merges the converted adjustment into an existing
 * CartConversionResult. The merge step sets the order's rounding_adjustment and appends the new
 * lost data after the entries already collected. The cart's calculation_phase has no order field,
 * so it is reported as lost data.
 */
package com.squareup.sdk.orders.converter

import com.squareup.money.v2.toMoneyV1
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid

fun CartConversionResult.convertCartLineItemsRoundingAdjustment(
  roundingAdjustmentLineItem: RoundingAdjustmentLineItem?,
  keypath: Path
): CartConversionResult {
  // With no line item, both the order and its lost data are returned untouched.
  if (roundingAdjustmentLineItem == null) {
    return this
  }

  val (adjustment, lostdata) = roundingAdjustmentLineItem.convertToOrderRoundingAdjustment(keypath)

  // A new result is built from a copy of the order rather than changing the receiver.
  return CartConversionResult(
    order = this.order.newBuilder()
      .rounding_adjustment(adjustment)
      .build(),
    billToOrderLostData = this.billToOrderLostData + lostdata
  )
}

/**
 * A null adjustment yields null, while a present adjustment must have both uid and amount_money.
 */
fun Order.RoundingAdjustment?.getCartLineItemsRoundingAdjustment(): RoundingAdjustmentLineItem? {
  return this?.let { adjustment ->
    RoundingAdjustmentLineItem.Builder()
      .rounding_adjustment_line_item_id_pair(
        IdPair.Builder()
          .client_id(adjustment.uid!!)
          .build()
      )
      .localized_name(adjustment.name)
      .amounts(
        RoundingAdjustmentLineItem.Amounts.Builder()
          .applied_money(adjustment.amount_money!!.toMoneyV1())
          .build()
      )
      .build()
  }
}

/**
 * The id pair, its single uid, amounts and applied money are all required, and any missing one
 * throws NullPointerException.
 */
fun RoundingAdjustmentLineItem.convertToOrderRoundingAdjustment(
  keypath: Path
): ConversionResult<Order.RoundingAdjustment> {
  val adjustment = Order.RoundingAdjustment.Builder()
    .uid(rounding_adjustment_line_item_id_pair!!.toSingleUid()!!)
    .name(localized_name)
    .amount_money(amounts!!.applied_money!!.toMoneyV2())
    .build()

  // The calculation phase is listed as lost only when it is set.
  val lostDataStringPaths = listOfNotNull(
    calculation_phase?.let { Path("calculation_phase") }
  )

  val lostData = lostDataStringPaths.map { key -> BillToOrderLostData(keypath + key) }
  return ConversionResult(adjustment, lostData)
}
