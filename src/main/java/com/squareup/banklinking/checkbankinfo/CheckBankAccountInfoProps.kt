/*
 * Carries the single input flag, instantPayoutIntent, into the bank-info check.
 */
package com.squareup.banklinking.checkbankinfo

data class CheckBankAccountInfoProps(
  val instantPayoutIntent: Boolean
)
