/*
 * Converts a return tip between the cart ReturnTipLineItem and the order ReturnTip. Going to the
 * order, it keeps the uid, the source tip id and the applied money, and reports a set
 * tender_server_token as lost data under the caller's key path. Going back to the cart, it
 * rebuilds the item from the uid, the applied money and the source id.
 */
package com.squareup.sdk.orders.converter

import com.squareup.money.v2.toMoneyV1
import com.squareup.money.v2.toMoneyV2
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.ReturnTipLineItem
import com.squareup.protos.client.bills.TipLineItem
import com.squareup.sdk.orders.converter.carttoorder.extensions.nullIfEmpty
import com.squareup.sdk.orders.converter.carttoorder.extensions.toSingleUid
import com.squareup.sdk.orders.converter.ordertocart.extensions.toIdPair

fun ReturnTipLineItem.convertToOrderReturnTip(keyPath: Path): ConversionResult<Order.ReturnTip> {
  // The tip line item is required, so a null value throws NullPointerException.
  val tipLineItem = tip_line_item!!

  // The uid taken from the id pair must be non-null, while source_tip_uid stays null when there is
  // no source pair.
  val returnTip = Order.ReturnTip.Builder()
    .uid(tipLineItem.tip_line_item_id_pair!!.toSingleUid()!!)
    .source_tip_uid(source_tip_line_item_id_pair?.client_id)
    .applied_money(tipLineItem.amounts?.applied_money?.toMoneyV2())
    .build()

  // Fields without a counterpart on the order are reported as lost data.
  val lostDataPaths = listOfNotNull(
    if (tipLineItem.tender_server_token != null) Path("tip_line_item", "tender_server_token") else null
  )

  // Each path is prefixed with keyPath, so lost data reads as keyPath followed by tip_line_item
  // and tender_server_token.
  val lostData = lostDataPaths.map { path -> BillToOrderLostData(keyPath + path) }
  return ConversionResult(returnTip, lostData)
}

/**
 * A null uid throws here, and source_tip_uid is handed to toIdPair even when it is null.
 */
fun Order.ReturnTip.getCartReturnTipLineItem(): ReturnTipLineItem {
  val returnTip = this
  return ReturnTipLineItem.Builder()
    .tip_line_item(
      TipLineItem.Builder()
        .tip_line_item_id_pair(returnTip.uid!!.toIdPair())
        .amounts(
          TipLineItem.Amounts.Builder()
            .applied_money(returnTip.applied_money?.toMoneyV1())
            .build()
            .nullIfEmpty()
        )
        .build()
    )
    .source_tip_line_item_id_pair(returnTip.source_tip_uid.toIdPair())
    .build()
}
