package com.squareup.banklinking.showresult

import com.squareup.banklinking.BankAccountSettings
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.receiving.FailureMessage

/**
 * verificationState and failureMessage may be null. canUseDebitCard needs instantPayoutIntent
 * without supportsInstantTransfer.
 */
data class ShowResultProps(
  val linkBankAccountState: BankAccountSettings.LinkBankAccountState,
  val verificationState: BankAccountVerificationState?,
  val failureMessage: FailureMessage?,
  val supportsInstantTransfer: Boolean,
  val instantPayoutIntent: Boolean,
  /** True if merchant already has a debit card */
  val hasDebitCard: Boolean,
  /** True if from Balances Applet */
  val fromBalanceApplet: Boolean
)
