/*
 * Lists what the balance header can emit: Retry and Exit carry no data, and each other case is a
 * data class holding the props needed to start an add-money, transfer-out, instrument-changed,
 * bank-linking or debit-card-linking flow.
 */
package com.squareup.ui.balance.header

import com.squareup.balance.transferin.AddMoneyProps
import com.squareup.balance.transferout.TransferOutProps
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.instantdeposit.InstrumentChangedProps

/** Actions available at the top of the balance applet. */
sealed class BalanceHeaderOutput {
  object Retry : BalanceHeaderOutput()

  object Exit : BalanceHeaderOutput()

  data class TransferIn(val addMoneyProps: AddMoneyProps) : BalanceHeaderOutput()

  data class TransferOut(val transferOutProps: TransferOutProps) : BalanceHeaderOutput()

  /**
   * Unlike TransferOut, this case carries TransferOutProps alongside the instrument-changed props.
   */
  data class ShowInstrumentChanged(
    val instrumentChangedProps: InstrumentChangedProps,
    val transferOutProps: TransferOutProps
  ) : BalanceHeaderOutput()

  data class LinkBankAccount(val linkBankAccountProps: LinkBankAccountProps) : BalanceHeaderOutput()

  data class LinkDebitCard(val linkDebitCardProps: LinkDebitCardProps) : BalanceHeaderOutput()
}
