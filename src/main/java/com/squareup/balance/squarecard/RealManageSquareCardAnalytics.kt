/*
 * Sends Manage Square Card analytics events to BizBankAnalyticsLogger. Each interface method
 * becomes either an impression or a click, logged with a fixed description string, and only the
 * two private helpers touch the logger.
 */
package com.squareup.balance.squarecard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealManageSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : ManageSquareCardAnalytics {
  /**
   * Viewing a screen is logged as an impression, while the two card actions below are logged as
   * clicks.
   */
  override fun logSquareCardInformationUnavailableScreen() {
    logImpression(SQUARE_CARD_INFO_UNAVAILABLE_SCREEN)
  }

  override fun logActivationCanceledClick() {
    logClick(ACTIVATION_CANCELED)
  }

  override fun logProblemWithActivatedCardClick() {
    logClick(PROBLEM_WITH_ACTIVATED_CARD)
  }

  private fun logImpression(description: String) {
    analyticsLogger.logImpression(description)
  }

  private fun logClick(description: String) {
    analyticsLogger.logClick(description)
  }
}

/**
 * These strings are the event descriptions the logger receives, so changing one changes what gets
 * recorded.
 */
private const val SQUARE_CARD_INFO_UNAVAILABLE_SCREEN = "Square Card: Information Unavailable"

private const val ACTIVATION_CANCELED = "Square Card: Activate Card Cancel"
private const val PROBLEM_WITH_ACTIVATED_CARD = "Square Card: Active Page Problem With Card"
