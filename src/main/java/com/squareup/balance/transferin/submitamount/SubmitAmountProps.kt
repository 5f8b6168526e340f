/*
 * Bundles a Money amount with an instrument token string as one immutable value.
 */
package com.squareup.balance.transferin.submitamount

import com.squareup.protos.common.Money

internal data class SubmitAmountProps(
  val amount: Money,

  val instrumentToken: String
)
