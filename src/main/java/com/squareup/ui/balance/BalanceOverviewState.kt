/*
 * Models the balance overview flow as a sealed set of screen states: the home screen plus one
 * state for each flow opened from it. Every non-home state carries the props its flow needs, along
 * with the ShowingHomeScreen it came from.
 */
package com.squareup.ui.balance

import com.squareup.balance.transferin.AddMoneyProps
import com.squareup.balance.transferout.TransferOutProps
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.instantdeposit.InstrumentChangedProps
import com.squareup.noho.Badge
import com.squareup.transferreports.TransferReportsProps

sealed class BalanceOverviewState {
  /**
   * Only ShowingHomeScreen allows null here, and it defaults to null; every other subclass
   * requires a non-null home state.
   */
  abstract val previousState: ShowingHomeScreen?

  // The home screen state; every other state keeps the ShowingHomeScreen it was opened from
  // so the home screen can be restored when navigating back.
  data class ShowingHomeScreen(
    override val previousState: ShowingHomeScreen? = null,
    val is2FAComplete: Boolean = false,
    val id: Long,
    val badge: Badge?
  ) : BalanceOverviewState()

  /**
   * Carries no props, only the home state it was opened from.
   */
  data class ShowingCheckingInfoCarousel(
    override val previousState: ShowingHomeScreen
  ) : BalanceOverviewState()

  data class TransferringIn(
    override val previousState: ShowingHomeScreen,
    val addMoneyProps: AddMoneyProps
  ) : BalanceOverviewState()

  data class TransferringOut(
    override val previousState: ShowingHomeScreen,
    val transferOutProps: TransferOutProps
  ) : BalanceOverviewState()

  /**
   * Holds a TransferringOut state as nextState alongside its own props, so the transfer-out props
   * stay available while this state is shown.
   */
  data class InstrumentChanged(
    override val previousState: ShowingHomeScreen,
    val nextState: BalanceOverviewState.TransferringOut,
    val instrumentChangedProps: InstrumentChangedProps
  ) : BalanceOverviewState()

  data class LinkingBankAccount(
    override val previousState: ShowingHomeScreen,
    val linkBankAccountProps: LinkBankAccountProps
  ) : BalanceOverviewState()

  data class LinkingDebitCard(
    override val previousState: ShowingHomeScreen,
    val linkDebitCardProps: LinkDebitCardProps
  ) : BalanceOverviewState()

  data class ShowingTransferReportsDetail(
    override val previousState: ShowingHomeScreen,
    val transferReportsDetailProps: TransferReportsProps.TransferReportsDetailProps
  ) : BalanceOverviewState()

  /**
   * Like the carousel state, this holds no props, only the originating home state.
   */
  data class ShowingAccountAndRoutingTwoFactor(override val previousState: ShowingHomeScreen) :
    BalanceOverviewState()
}
