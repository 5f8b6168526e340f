/*
 * Outputs after payment approval, such as a new buyer locale or an auto-complete timeout.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

sealed class OrderPaymentPostApprovedOutput {
  data class BuyerLocaleUpdated(val updatedBuyerLocale: Locale) :
    OrderPaymentPostApprovedOutput()

  object AutoCompleteTimeout : OrderPaymentPostApprovedOutput()
}
