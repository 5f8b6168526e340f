/*
 * Turns each cancel-card step into one named analytics event and sends it through the injected
 * BizBankAnalyticsLogger. Choices and confirmations (reporting a reason, deactivating, ordering a
 * replacement, switching deposits, quit or okay) go out as clicks, while the deactivated screens
 * and the two error screens go out as impressions. Every public method passes one fixed private
 * constant to one of two private helpers, so within this class event names exist only in the
 * constants at the top. Anvil binds the class as the CancelSquareCardAnalytics implementation in
 * ActivityScope.
 */
package com.squareup.balance.squarecard.cancel

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/**
 * Each string is sent unchanged as the event name, so editing one renames that event in the
 * recorded data.
 */
private const val REPORT_LOST_CARD = "Cancel Card: Lost Card"
private const val REPORT_STOLEN_CARD = "Cancel Card: Card Stolen"
private const val REPORT_CARD_NEVER_RECEIVED = "Cancel Card: Never Received Card"
private const val REPORT_GENERIC_CANCEL_REASON = "Cancel Card: Generic Cancel"
/**
 * Deactivate names add a suffix to the matching report name, for example "Lost Card" becomes "Lost
 * Card Deactivate", except the generic one, which reads "Generic Cancel Deactivate".
 */
private const val DEACTIVATE_LOST_CARD = "Cancel Card: Lost Card Deactivate"
private const val DEACTIVATE_STOLEN_CARD = "Cancel Card: Card Stolen Deactivate"
private const val DEACTIVATE_NEVER_RECEIVED_CARD =
  "Cancel Card: Never Received Card Deactivate"
private const val DEACTIVATE_CARD_GENERIC = "Cancel Card: Generic Cancel Deactivate"
private const val LOST_CARD_DEACTIVATED_SCREEN = "Cancel Card: Lost Card Deactivated"
private const val STOLEN_CARD_DEACTIVATED_SCREEN = "Cancel Card: Stolen Card Deactivated"
private const val NEVER_RECEIVED_CARD_DEACTIVATED_SCREEN =
  "Cancel Card: Never Received Card Deactivated"
private const val GENERIC_CANCEL_CARD_DEACTIVATED_SCREEN =
  "Cancel Card: Generic Cancel Card Deactivated"
/**
 * Replacement events exist for lost, stolen and never-received only; the generic reason has the
 * switch, quit and okay events instead.
 */
private const val ORDER_REPLACEMENT_FOR_LOST_CARD =
  "Cancel Card: Lost Card Order Replacement"
private const val ORDER_REPLACEMENT_FOR_STOLEN_CARD =
  "Cancel Card: Stolen Card Order Replacement"
private const val ORDER_REPLACEMENT_FOR_NEVER_RECEIVED_CARD =
  "Cancel Card: Never Received Card Order Replacement"
private const val SWITCH_TO_REGULAR_DEPOSITS =
  "Cancel Card: Generic Cancel Switch To Regular Deposits"
private const val GENERIC_CANCEL_CARD_DEACTIVATED_QUIT =
  "Cancel Card: Generic Cancel Card Deactivated Quit"
private const val GENERIC_CANCEL_CARD_DEACTIVATED_OKAY =
  "Cancel Card: Generic Cancel Card Deactivated Okay"
/**
 * Both error names are logged as impressions, not clicks.
 */
private const val CANCEL_CARD_ERROR_SCREEN = "Cancel Card: Deactivation Error"
private const val SWITCH_TO_DEPOSITS_ERROR =
  "Cancel Card: Generic Cancel Switch To Regular Deposits Error"

@ContributesBinding(ActivityScope::class)
class RealCancelSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : CancelSquareCardAnalytics {
  override fun logReportLostCard() {
    logClick(REPORT_LOST_CARD)
  }

  override fun logReportStolenCard() {
    logClick(REPORT_STOLEN_CARD)
  }

  override fun logReportNeverReceivedCard() {
    logClick(REPORT_CARD_NEVER_RECEIVED)
  }

  override fun logReportCancelCardForGenericReason() {
    logClick(REPORT_GENERIC_CANCEL_REASON)
  }

  override fun logDeactivateLostCard() {
    logClick(DEACTIVATE_LOST_CARD)
  }

  override fun logDeactivateStolenCard() {
    logClick(DEACTIVATE_STOLEN_CARD)
  }

  override fun logDeactivateNeverReceivedCard() {
    logClick(DEACTIVATE_NEVER_RECEIVED_CARD)
  }

  override fun logDeactivateCardGeneric() {
    logClick(DEACTIVATE_CARD_GENERIC)
  }

  override fun logReplaceLostCard() {
    logClick(ORDER_REPLACEMENT_FOR_LOST_CARD)
  }

  override fun logReplaceStolenCard() {
    logClick(ORDER_REPLACEMENT_FOR_STOLEN_CARD)
  }

  override fun logReplaceNeverReceivedCard() {
    logClick(ORDER_REPLACEMENT_FOR_NEVER_RECEIVED_CARD)
  }

  override fun logSwitchToRegularDeposits() {
    logClick(SWITCH_TO_REGULAR_DEPOSITS)
  }

  /**
   * Quit and okay are the two click events for leaving the generic deactivated screen.
   */
  override fun logGenericDeactivatedQuit() {
    logClick(GENERIC_CANCEL_CARD_DEACTIVATED_QUIT)
  }

  override fun logGenericDeactivatedOkay() {
    logClick(GENERIC_CANCEL_CARD_DEACTIVATED_OKAY)
  }

  /**
   * From here on, every method records that a screen was shown rather than a click.
   */
  override fun logLostCardDeactivatedScreen() {
    logImpression(LOST_CARD_DEACTIVATED_SCREEN)
  }

  override fun logStolenCardDeactivatedScreen() {
    logImpression(STOLEN_CARD_DEACTIVATED_SCREEN)
  }

  override fun logNeverReceivedCardDeactivatedScreen() {
    logImpression(NEVER_RECEIVED_CARD_DEACTIVATED_SCREEN)
  }

  override fun logGenericCardDeactivatedScreen() {
    logImpression(GENERIC_CANCEL_CARD_DEACTIVATED_SCREEN)
  }

  override fun logCancelCardErrorScreen() {
    logImpression(CANCEL_CARD_ERROR_SCREEN)
  }

  override fun logSwitchToDepositsError() {
    logImpression(SWITCH_TO_DEPOSITS_ERROR)
  }

  /**
   * Single route for click events: every report, deactivate, replace, switch, quit and okay method
   * ends here.
   */
  private fun logClick(eventName: String) {
    analyticsLogger.logClick(eventName)
  }

  /**
   * Impression counterpart, used by the deactivated-screen methods and both error methods.
   */
  private fun logImpression(eventName: String) {
    analyticsLogger.logImpression(eventName)
  }
}
