package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.address.ShippingInfo
import com.squareup.container.BootstrapTreeKey
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.transaction.fulfillment.TransactionFulfillmentRunner
import com.squareup.transaction.fulfillment.TransactionFulfillmentScope
import mortar.MortarScope

/**
 * Starts changing the time of the cart's fulfillment, for [contact] at [locationName], from
 * [pickupTime]. The shipment's [shippingInfo] and [shippingFee] stay as they are.
 */
class EditFulfillmentBootstrapScreen(
  val contact: Contact?,
  val orderFulfillmentType: OrderFulfillmentType,
  val locationName: String,
  val pickupTime: String?,
  val shippingInfo: ShippingInfo,
  val shippingFee: Money?
) : BootstrapTreeKey() {
  override fun getParentKey(): Any = TransactionFulfillmentScope

  override fun doRegister(scope: MortarScope) {
    TransactionFulfillmentRunner.get(scope).startEdit(pickupTime)
  }
}
