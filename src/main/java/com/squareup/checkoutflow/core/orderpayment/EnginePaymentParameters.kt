/*
 * Bundles an engine payment's due amount, optional app fee and note, and buyer locale.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.protos.common.Money
import java.util.Locale

data class EnginePaymentParameters(
  val amountDue: Money,
  val appFee: Money?,
  val note: String?,
  val buyerLocale: Locale,
)
