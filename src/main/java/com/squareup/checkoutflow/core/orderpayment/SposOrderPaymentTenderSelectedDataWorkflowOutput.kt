/*
 * Output of the tender-selected data workflow, reporting only a buyer locale change.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

sealed class SposOrderPaymentTenderSelectedDataWorkflowOutput {
  data class BuyerLocaleUpdated(val buyerLocale: Locale) :
      SposOrderPaymentTenderSelectedDataWorkflowOutput()
}
