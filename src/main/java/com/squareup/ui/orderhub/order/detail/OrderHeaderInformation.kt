/*
 * Holds what an order detail header shows: a title, the order display state, a payment status and
 * fulfillment type from two closed sets, and rows of further header values.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.OrderDisplayStateData
import com.squareup.ui.model.resources.TextModel

data class OrderHeaderInformation(
  val orderTitle: TextModel<CharSequence>,
  val orderStatus: OrderDisplayStateData.OrderDisplayState,
  val paymentStatus: OrderPaymentStatus,
  val fulfillmentType: FulfillmentType,
  val headerData: List<RowValueInformation>
) {
  /**
   * Each case is a singleton object, so cases compare by identity and a when over them can be
   * exhaustive.
   */
  sealed class OrderPaymentStatus {
    object Authorized : OrderPaymentStatus()
    object Paid : OrderPaymentStatus()
    object Unknown : OrderPaymentStatus()
    object UnPaid : OrderPaymentStatus()
    object PartiallyPaid : OrderPaymentStatus()
    object Voided : OrderPaymentStatus()
  }

  /**
   * Uses the same closed-set pattern as the payment status, here for how an order is fulfilled.
   */
  sealed class FulfillmentType {
    object Curbside : FulfillmentType()
    object Pickup : FulfillmentType()
    object Shipment : FulfillmentType()
    object Custom : FulfillmentType()
    object Digital : FulfillmentType()
    object Delivery : FulfillmentType()
    object ManagedDelivery : FulfillmentType()
  }
}
