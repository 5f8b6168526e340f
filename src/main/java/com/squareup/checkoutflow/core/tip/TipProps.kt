package com.squareup.checkoutflow.core.tip

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import java.util.Locale

/** What the tip screen offers the buyer, for [amountDue] before the tip. */
data class TipProps(
  val amountDue: Money,
  val autoGratuity: AutoGratuity,
  val cardLinkedDiscountedAmount: CardLinkedDiscountedAmount,
  val isUsingCustomAmounts: Boolean,
  val buyerLocale: Locale,
  val tipOptions: List<TipOption>,
  /** The largest custom tip accepted; null for no limit. */
  val customTipMaxMoney: Money?,
  val merchantCountryCode: CountryCode
)
