/*
 * Models the two ways the bank-info check can end: cancellation, a singleton carrying no data, or
 * completion carrying the results of linking.
 */
package com.squareup.banklinking.checkbankinfo

import com.squareup.banklinking.BankAccountSettings
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.receiving.FailureMessage

sealed class CheckBankAccountInfoOutput {
  object CheckBankAccountInfoCanceled : CheckBankAccountInfoOutput()
  /**
   * Verification state and failure message are nullable, so a completion may carry neither, while
   * the link state and instant-transfer flag are always present.
   */
  data class CheckBankAccountInfoCompleted(
    val linkBankAccountState: BankAccountSettings.LinkBankAccountState,
    val verificationState: BankAccountVerificationState?,
    val failureMessage: FailureMessage?,
    val supportsInstantTransfer: Boolean
  ) : CheckBankAccountInfoOutput()
}
