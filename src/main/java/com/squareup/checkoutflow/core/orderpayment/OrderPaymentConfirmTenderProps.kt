/*
 * Groups a confirm-tender rendering, the order payment props and a signature behavior into one
 * value compared by its three fields.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ConfirmTenderRendering

internal data class OrderPaymentConfirmTenderProps(
  val rendering: ConfirmTenderRendering,
  val orderPaymentProps: OrderPaymentProps,
  val signatureBehavior: SposSignatureBehavior
)
