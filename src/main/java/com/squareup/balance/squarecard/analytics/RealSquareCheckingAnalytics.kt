/*
 * Implements the checking onboarding carousel analytics by forwarding each event to the injected
 * BizBankAnalyticsLogger under a fixed event name. Views of the three carousel pages are logged as
 * impressions, and the terms-of-service and visit-checking taps are logged as clicks.
 */
package com.squareup.balance.squarecard.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/**
 * Bound as the SquareCheckingAnalytics implementation in LoggedInScope.
 */
@ContributesBinding(LoggedInScope::class)
class RealSquareCheckingAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : SquareCheckingAnalytics {

  override fun logCarouselFirstPageView() {
    analyticsLogger.logImpression("Balance: Checking Onboarding Existing SC Introducing Checking")
  }

  override fun logCarouselSecondPageView() {
    analyticsLogger.logImpression("Balance: Checking Onboarding Existing SC New Features")
  }

  override fun logCarouselThirdPageView() {
    analyticsLogger.logImpression("Balance: Checking Onboarding Existing SC No Fees")
  }

  /**
   * Logged as a click rather than an impression, unlike the three page views above.
   */
  override fun logCarouselTosClick() {
    analyticsLogger.logClick("Balance: Checking Onboarding Existing SC No Fees ToS")
  }

  override fun logCarouselVisitCheckingClick() {
    analyticsLogger.logClick("Balance: Checking Onboarding Existing SC No Fees Visit Checking")
  }
}
