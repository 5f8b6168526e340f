package com.squareup.ui.balance.accountandrouting

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import javax.inject.Inject

/** Analytics for all tracked actions on the account and routing screen. */
class AccountAndRoutingAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) {

  /**
   * Logs an impression for the Account & Routing page shown with the full account number.
   */
  fun logHomePageFullAccountAndRoutingNumber() {
    // These strings are the event names sent to the logger, so editing one changes what gets
    // recorded.
    analyticsLogger.logImpression(
        "Balance: Account And Routing Homepage Full Account Number "
    )
  }

  /**
   * Switching on and switching off are logged as separate events.
   */
  fun logShowAccountAndRoutingNumberOnClick() {
    analyticsLogger.logClick("Balance: Account And Routing Homepage Show Account Number On")
  }

  fun logShowAccountAndRoutingNumberOffClick() {
    analyticsLogger.logClick("Balance: Account And Routing Homepage Show Account Number Off")
  }

  fun logCopyAccountNumberClick() {
    analyticsLogger.logClick("Balance: Account And Routing Homepage Copy Account Number")
  }

  fun logCopyRoutingNumberClick() {
    analyticsLogger.logClick("Balance: Account And Routing Homepage Copy Routing Number")
  }
}
