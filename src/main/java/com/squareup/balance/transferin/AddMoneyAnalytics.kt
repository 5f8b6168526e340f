package com.squareup.balance.transferin

/**
 * Analytics event handlers for the add money flow.
 */
interface AddMoneyAnalytics {
  /**
   * Each handler records one event and takes no event details.
   */
  fun logDepositSettingsClick()
  fun logSeeAddMoneyButton()
  fun logAddMoneyButtonClick()
  fun logAddMoneyConfirmClick()
  fun logAddMoneySuccessScreen()
  fun logAddMoneyFailureScreen()
}
