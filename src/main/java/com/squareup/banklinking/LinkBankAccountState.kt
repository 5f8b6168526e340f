/*
 * Lists the steps of the bank-linking flow as parcelable states. Three checking steps carry no
 * data. The warning step carries its props. The result step carries the link outcome, an optional
 * verification state, an optional failure message and whether instant transfer is supported.
 */
package com.squareup.banklinking

import android.os.Parcelable
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.receiving.FailureMessage
import kotlinx.parcelize.Parcelize

sealed class LinkBankAccountState : Parcelable {
  @Parcelize object CheckingPassword : LinkBankAccountState()
  @Parcelize object CheckingBankAccountInfo : LinkBankAccountState()
  @Parcelize object CheckingDebitCardInfo : LinkBankAccountState()
  @Parcelize data class ShowingWarning(val warning: ChangeInstrumentWarningProps) : LinkBankAccountState()
  @Parcelize data class ShowingResult(
    val linkBankAccountState: BankAccountSettings.LinkBankAccountState,
    val verificationState: BankAccountVerificationState?,
    val failureMessage: FailureMessage?,
    val supportsInstantTransfer: Boolean
  ) : LinkBankAccountState()
}
