/*
 * Sends one analytics event for each Balance applet action through the injected logger. Each event
 * is either a click or an impression, with a fixed description string taken from the private
 * constants at the end of the file. Each public method picks one constant, or one of two for the
 * savings row, and then calls one of two private helpers. The helpers differ only in whether they
 * call logClick or logImpression on the logger.
 */
package com.squareup.ui.balance

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import javax.inject.Inject

/**
 * Logs clicks and impressions of the Balance applet through [BizBankAnalyticsLogger].
 */
class BizBankingAnalytics @Inject constructor(
  private val bizBankingAnalyticsLogger: BizBankAnalyticsLogger
) {

  fun logShowBalanceClick() {
    logClick(BALANCE_SHOW_CLICK)
  }

  fun logStartTransferClick() {
    logClick(BALANCE_TRANSFER_TO_BANK)
  }

  fun logViewCardActivityClick() {
    logClick(BALANCE_CARD_SPEND)
  }

  fun logCardSpendTransactionDetailsClick() {
    logClick(CARD_SPEND_TRANSACTION_DETAILS)
  }

  fun logManageSquareCardClick() {
    logClick(MANAGE_SQUARE_CARD)
  }

  fun logTransferReportsClick() {
    logClick(DEPOSITS_REPORT)
  }

  fun logActiveSalesClick() {
    logClick(ACTIVE_SALES)
  }

  fun logPendingDepositClick() {
    logClick(PENDING_DEPOSIT)
  }

  fun logBalanceHeaderView() {
    logImpression(BALANCE_HEADER)
  }

  fun logBalanceLoadFailure() {
    logImpression(BALANCE_LOAD_FAILURE)
  }

  /**
   * Savings customers and non-customers get different descriptions, so the same row tap is counted
   * under two separate event names.
   */
  fun logSavingsRowClick(isSavingsCustomer: Boolean) {
    if (isSavingsCustomer) {
      logClick(SAVINGS_ACCOUNT_CLICK)
    } else {
      logClick(NON_SAVINGS_CLICK)
    }
  }

  /**
   * Descriptions are forwarded to the logger unchanged; no prefix or extra fields are added here.
   */
  private fun logClick(
    description: String,
  ) {
    bizBankingAnalyticsLogger.logClick(
      description
    )
  }

  private fun logImpression(
    description: String,
  ) {
    bizBankingAnalyticsLogger.logImpression(
      description
    )
  }
}

private const val BALANCE_SHOW_CLICK = "Balance: Balance"
private const val BALANCE_TRANSFER_TO_BANK = "Balance: Transfer to Bank"
private const val BALANCE_CARD_SPEND = "Balance: Card Spend"
private const val CARD_SPEND_TRANSACTION_DETAILS = "Card Spend: Transaction Details"
private const val MANAGE_SQUARE_CARD = "Deposits: Square Card"
private const val ACTIVE_SALES = "Deposits: Active Sales"
private const val DEPOSITS_REPORT = "Deposits: Deposit Reports"
private const val PENDING_DEPOSIT = "Deposits: Pending Deposit"
/**
 * This has the same text as BALANCE_SHOW_CLICK, so the header impression and the balance click are
 * told apart only by event kind, impression versus click.
 */
private const val BALANCE_HEADER = "Balance: Balance"
private const val BALANCE_LOAD_FAILURE = "Balance: Unable To Load Balance"
private const val SAVINGS_ACCOUNT_CLICK = "Balance: Homepage Savings Active Account"
private const val NON_SAVINGS_CLICK = "Balance: Homepage Savings Line CTA"
