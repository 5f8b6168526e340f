/*
 * Lists three ways a checkout can get the order it pays for.
 */
package com.squareup.checkoutflow.core.orderpayment

public enum class CreateOrderMode {
  CreateOrder,
  UsePaymentAutoCreatedOrder,
  PayForExistingOrder,
}
