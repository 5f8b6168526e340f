/*
 * Groups the order, an optional cart proto, optional reference and customer ids, payment
 * attribution, order-creation mode and completion setting into one value.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

public data class EngineCheckoutParameters(
  val order: Order,

  val billsCartProto: Cart?,

  val referenceId: String?,
  val customerId: String?,

  val paymentAttribution: PaymentAttribution,

  val createOrderMode: CreateOrderMode,

  val paymentCompletionSetting: PaymentCompletionSetting,
)
