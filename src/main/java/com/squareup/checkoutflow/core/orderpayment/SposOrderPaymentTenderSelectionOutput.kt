/*
 * Tender-selection output; its only case reports an updated buyer locale.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

sealed class SposOrderPaymentTenderSelectionOutput {
  data class BuyerLocaleUpdated(val locale: Locale) : SposOrderPaymentTenderSelectionOutput()
}
