package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.CurrencyCode

/** The brand whose balance is read, and the currency the balance is shown in. */
data class EmoneyCheckBalanceProps(
  val brand: EmoneyBrand,
  val currency: CurrencyCode
)
