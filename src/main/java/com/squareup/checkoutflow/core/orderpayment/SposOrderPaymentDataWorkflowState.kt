/*
 * Immutable state holding only the buyer's locale, with data-class equality and copying.
 */
package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

data class SposOrderPaymentDataWorkflowState(
  val buyerLocale: Locale,
)
