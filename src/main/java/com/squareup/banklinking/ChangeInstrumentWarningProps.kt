package com.squareup.banklinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The warning shown before an instrument that deposits go to is replaced. */
sealed class ChangeInstrumentWarningProps : Parcelable {
  /** Linking a bank account replaces the linked one. */
  @Parcelize object ChangeBankAccountWarning : ChangeInstrumentWarningProps()

  /** Linking a bank account replaces the linked debit card. */
  @Parcelize data class ChangeDebitCardWarning(
    val fromBalanceApplet: Boolean = false
  ) : ChangeInstrumentWarningProps()
}
