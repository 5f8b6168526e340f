package com.squareup.externalpayments.paywithsquarecash.paymentauth

/** Decides the tip setting of a prepared Cash App payment. */
interface CashAppTipSettingFactory {
  fun cashAppTipSettings(preparedCashAppPayment: PreparedCashAppPayment): CashAppTipSetting
}
