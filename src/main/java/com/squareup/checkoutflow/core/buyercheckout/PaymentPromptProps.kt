/*
 * Inputs for the payment prompt: offline flag, buyer locale, amount due, optional tip and buyer
 * formatter.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.money.MoneyFormatter
import com.squareup.protos.common.Money
import java.util.Locale

data class PaymentPromptProps(
  val inOfflineMode: Boolean,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?,
  val buyerMoneyFormatter: MoneyFormatter,
)
