package com.squareup.instantdeposit

import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.CreateTransferResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The instant deposit of the seller's balance: whether it can be made (the balance summary), its
 * confirmation and the transfer, each step's outcome kept in the latest [Snapshot].
 */
interface InstantDepositRunner {
  /** The latest snapshot, then each new one. */
  fun snapshot(): Observable<Snapshot>

  /** Emits each time a transfer's answer arrives. */
  fun onInstantDepositMade(): Observable<Unit>

  fun getBalanceSummary(includeRecentActivity: Boolean): Single<Snapshot>

  /** Deposits [Snapshot.maxDepositAmount] at once. */
  fun sendInstantDeposit(): Single<Snapshot>

  /** Where the deposit goes and what the balance allows, for the deposit button's hint. */
  fun instantDepositHint(snapshot: Snapshot): CharSequence

  /** The seller tapped the deposit button once; the next tap confirms. */
  fun setIsConfirmingInstantTransfer()

  enum class InstantDepositState {
    LOADING,
    CAN_MAKE_DEPOSIT,
    NOT_ELIGIBLE,
    DEPOSIT_SUCCEEDED,
    DEPOSIT_FAILED,
    SERVER_CALL_FAILED,
  }

  /**
   * Where the instant deposit stands, with the last balance summary and transfer answers. Before
   * any summary is asked for, no deposit can be made.
   */
  data class Snapshot(
    @JvmField val state: InstantDepositState = InstantDepositState.NOT_ELIGIBLE,
    @JvmField val isConfirmingInstantTransfer: Boolean = false,
    @JvmField val getBalanceSummaryResponse: GetBalanceSummaryResponse? = null,
    @JvmField val transferResponse: CreateTransferResponse? = null
  ) {
    private val details: InstantDepositDetails?
      get() = getBalanceSummaryResponse?.instant_deposit_details

    /** A balance summary is being asked for. */
    fun loading(): Boolean = state == InstantDepositState.LOADING

    /** The last balance summary gave no balance (or none was had, or a server call failed). */
    fun couldNotLoadBalance(): Boolean =
      state == InstantDepositState.SERVER_CALL_FAILED || getBalanceSummaryResponse?.balance == null

    /** The latest card events of the summary; null when it has none. */
    fun recentCardActivity(): List<CardActivityEvent>? =
      getBalanceSummaryResponse?.card_activity?.takeIf { it.isNotEmpty() }

    /** The deposit activity of the summary; null when it has none. */
    fun recentDepositActivity(): GetBalanceSummaryResponse.DepositActivity? =
      getBalanceSummaryResponse?.deposit_activity

    /** The server lets part of the balance be deposited to the bank. */
    fun allowPartialDeposit(): Boolean = getBalanceSummaryResponse?.allow_partial_deposit == true

    /** The balance; an empty [Money] (no amount, no currency) before a summary gives one. */
    fun balance(): Money = getBalanceSummaryResponse?.balance ?: NO_MONEY

    /** The most that can be deposited at once; an empty [Money] when the summary gives none. */
    fun maxDepositAmount(): Money = details?.max_deposit_amount ?: NO_MONEY

    /** The fee of depositing [maxDepositAmount] at once, when the summary gives one. */
    fun feeAmount(): Money? = details?.fee_amount

    fun primaryInstrument(): InstrumentType? = details?.primary_instrument

    fun linkedCard(): CardInfo? = details?.linked_card

    fun linkedBankAccount(): BankAccount? = details?.linked_bank_account

    fun noLinkedBankAccount(): Boolean = linkedBankAccount() == null

    fun noLinkedDebitCard(): Boolean = linkedCard() == null

    fun notEligible(): Boolean = state == InstantDepositState.NOT_ELIGIBLE

    /** The deposit goes to another instrument than the last one, which the seller is shown first. */
    fun showInstrumentChangedScreen(): Boolean = details?.instrument_changed == true

    fun eligibilityTitle(): String = details?.eligibility_status?.localized_title ?: ""

    fun eligibilityDescription(): String = details?.eligibility_status?.localized_description ?: ""

    fun sentDepositAmount(): Money? = transferResponse?.balance_activity?.amount

    fun depositFailedTitle(): String? = transferResponse?.status_message?.title

    fun depositFailedDescription(): String? = transferResponse?.status_message?.description

    private companion object {
      val NO_MONEY: Money = Money.Builder().build()
    }
  }
}
