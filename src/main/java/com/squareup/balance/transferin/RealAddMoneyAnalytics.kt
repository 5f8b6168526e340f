/*
 * Records add-money analytics. Each public method maps to one fixed event name and sends it
 * through the injected Analytics: screens and the button being seen are logged as
 * DepositsImpressionsEvent, and taps as ClickEvent.
 */
package com.squareup.balance.transferin

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.log.deposits.DepositsImpressionsEvent
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealAddMoneyAnalytics @Inject constructor(
  private val analytics: Analytics
) : AddMoneyAnalytics {
  override fun logSeeAddMoneyButton() {
    logImpression(ADD_MONEY_SEE_BUTTON)
  }

  override fun logAddMoneyButtonClick() {
    logClick(ADD_MONEY_BUTTON_CLICK)
  }

  override fun logDepositSettingsClick() {
    logClick(ADD_MONEY_DEPOSIT_SETTINGS_CLICK)
  }

  override fun logAddMoneyConfirmClick() {
    logClick(ADD_MONEY_CONFIRM_CLICK)
  }

  override fun logAddMoneySuccessScreen() {
    logImpression(ADD_MONEY_SUCCESS_SCREEN)
  }

  override fun logAddMoneyFailureScreen() {
    logImpression(ADD_MONEY_FAILURE_SCREEN)
  }

  /**
   * Screen and visibility events go through the deposits impression type, not ClickEvent.
   */
  private fun logImpression(impressionName: String) {
    analytics.logEvent(DepositsImpressionsEvent(impressionName))
  }

  private fun logClick(tapName: String) {
    analytics.logEvent(ClickEvent(tapName))
  }
}

/**
 * These strings are sent as the event names exactly as written, so editing one changes the name
 * recorded for that event.
 */
private const val ADD_MONEY_DEPOSIT_SETTINGS_CLICK = "Deposits: Add Money Deposit Settings"
private const val ADD_MONEY_BUTTON_CLICK = "Deposits: Add Money"
private const val ADD_MONEY_SUCCESS_SCREEN = "Deposits: Add Money Success"
private const val ADD_MONEY_FAILURE_SCREEN = "Deposits: Add Money Error"
private const val ADD_MONEY_SEE_BUTTON = "Deposits: Add Money Button"
private const val ADD_MONEY_CONFIRM_CLICK = "Deposits: Add Money Confirm Amount"
