/*
 * Names which section of the balance applet is selected, as parcelable singleton objects that can
 * be saved and restored with Android state.
 */
package com.squareup.ui.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over these states can cover each case without an else branch.
 */
sealed class BalanceAppletState : Parcelable {
  @Parcelize object NoSelection : BalanceAppletState()
  @Parcelize object UnifiedActivitySelected : BalanceAppletState()
  @Parcelize object ManageSquareCardSelected : BalanceAppletState()
  @Parcelize object CapitalFlexLoanSelected : BalanceAppletState()
  @Parcelize object SavingsSelected : BalanceAppletState()
  @Parcelize object DisputesSelected : BalanceAppletState()
}
