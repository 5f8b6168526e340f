package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption

/** Whether, and how, the buyer is asked for a tip before authorizing a Cash App payment. */
sealed class CashAppTipSetting {
  /** No tip is asked for. */
  object NoTip : CashAppTipSetting()

  /**
   * The buyer picks one of [tipOptions], or enters a tip of at most [customTipMaxMoney] where
   * [usingCustomAmounts].
   */
  data class PreAuthTip(
    val tipOptions: List<TipOption>,
    val usingCustomAmounts: Boolean,
    val customTipMaxMoney: Money?
  ) : CashAppTipSetting()
}
