/*
 * Sends analytics for the transfer-out flow. Each public method logs exactly one event through one
 * of two private helpers. Button presses are logged as ClickEvent with a fixed description. The
 * three transfer outcomes are logged as BizbankImpressionsEvent impressions. The class keeps no
 * state of its own, so calls can happen in any order.
 */
package com.squareup.balance.transferout

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.log.balance.BizbankImpressionsEvent
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import javax.inject.Inject

/**
 * Helper class providing a consistent interface to analytics events for the transfer out to
 * Bank Account flows.
 */
class TransferOutAnalytics @Inject constructor(
  private val analytics: Analytics
) {

  fun logBackFromTransferDetailsClick() {
    logClick(TRANSFER_EXIT)
  }

  fun logBackFromTransferConfirmationClick() {
    logClick(CONFIRMATION_BACK)
  }

  fun logTransferConfirmationClick() {
    logClick(CONFIRMATION_TRANSFER)
  }

  fun logDepositSettingsClick() {
    logClick(CONFIRMATION_CHANGE_CARD)
  }

  fun logBankAccountSettingsClick() {
    logClick(CONFIRMATION_CHANGE_BANK)
  }

  fun logTransferResultsDoneClick() {
    logClick(TRANSFER_RESULT_DONE)
  }

  fun logBackFromTransferResultsClick() {
    logClick(TRANSFER_RESULT_EXIT)
  }

  fun logTransferRequested(
    requested: Money,
    maxAvailable: Money,
    isInstant: Boolean
  ) {
    // The transfer counts as "max" only when the requested amount equals the maximum available.
    // For example, an instant request of 50 with 50 available logs TRANSFER_INSTANT_MAX. A regular
    // request of 20 with 50 available falls through to TRANSFER_REGULAR_PARTIAL.
    val transferAll = MoneyMath.isEqual(requested, maxAvailable)
    logClick(
        when {
          isInstant && transferAll -> TRANSFER_INSTANT_MAX
          isInstant && !transferAll -> TRANSFER_INSTANT_PARTIAL
          !isInstant && transferAll -> TRANSFER_REGULAR_MAX
          else -> TRANSFER_REGULAR_PARTIAL
        }
    )
  }

  fun logTransferResultInFlight() {
    logImpression(BANK_TRANSFER_RESULT_IN_PROGRESS)
  }

  fun logTransferResultSuccess() {
    logImpression(BANK_TRANSFER_RESULT_SUCCESSFUL)
  }

  fun logTransferResultFailure() {
    logImpression(BANK_TRANSFER_RESULT_ERROR)
  }

  /**
   * Clicks and impressions go out as different event types, so the same description text would
   * still be recorded as two separate kinds of event.
   */
  private fun logClick(description: String) {
    analytics.logEvent(ClickEvent(description))
  }

  private fun logImpression(description: String) {
    analytics.logEvent(BizbankImpressionsEvent(description))
  }
}

/**
 * These strings are the exact descriptions sent with each event, so editing one changes the event
 * name as it is recorded.
 */
private const val TRANSFER_EXIT = "Bank Transfer: Exit"
private const val TRANSFER_INSTANT_PARTIAL =
  "Bank Transfer: Continue With Instant Partial Amount"
private const val TRANSFER_INSTANT_MAX = "Bank Transfer: Continue With Instant Max Amount"
private const val TRANSFER_REGULAR_PARTIAL =
  "Bank Transfer: Continue With Regular Partial Amount"
private const val TRANSFER_REGULAR_MAX = "Bank Transfer: Continue With Regular Max Amount"
private const val CONFIRMATION_BACK = "Bank Transfer Confirmation: Back"
private const val CONFIRMATION_CHANGE_CARD = "Bank Transfer Confirmation: Change Debit Card"
private const val CONFIRMATION_CHANGE_BANK = "Bank Transfer Confirmation: Change Bank Account"
private const val CONFIRMATION_TRANSFER = "Bank Transfer Confirmation: Transfer"
private const val TRANSFER_RESULT_EXIT = "Bank Transfer Result: Exit"
private const val TRANSFER_RESULT_DONE = "Bank Transfer Result: Done"
private const val BANK_TRANSFER_RESULT_ERROR = "Bank Transfer Result: Transfer Error"
private const val BANK_TRANSFER_RESULT_IN_PROGRESS =
  "Bank Transfer Result: Transfer in Progress"
private const val BANK_TRANSFER_RESULT_SUCCESSFUL = "Bank Transfer Result: Successful"
