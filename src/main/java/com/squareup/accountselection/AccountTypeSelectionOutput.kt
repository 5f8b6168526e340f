/*
 * Models the two results of account selection: a chosen account type, or cancellation.
 */
package com.squareup.accountselection

import com.squareup.cardreader.lcr.CrPaymentAccountType

sealed class AccountTypeSelectionOutput {
  data class AccountTypeSelected(val accountType: CrPaymentAccountType) :
      AccountTypeSelectionOutput()

  object AccountTypeSelectionCanceled : AccountTypeSelectionOutput()
}
