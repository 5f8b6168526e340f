/*
 * Two outcomes the shipping label flow can end with: purchased or cancelled.
 */
package com.squareup.shipping.labels

sealed class ShippingLabelOutput {
  object SuccessfullyPurchased : ShippingLabelOutput()

  object LabelPurchaseCancelled : ShippingLabelOutput()
}
