/*
 * Implements SquareCardHomeAnalytics by forwarding each event to BizBankAnalyticsLogger.
 * Screen-shown events are logged as impressions and button taps as clicks, and each uses a
 * description constant from RealSquareCardHomeAnalyticsKt. The logger is called only through the
 * two private helpers at the bottom.
 */
package com.squareup.balance.squarecard.home

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/**
 * Anvil contributes this class as the binding for SquareCardHomeAnalytics in the activity-scoped
 * graph, so injecting the interface yields this implementation.
 */
@ContributesBinding(ActivityScope::class)
internal class RealSquareCardHomeAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : SquareCardHomeAnalytics {

  override fun logSquareCardActivatedScreen() {
    logImpression(SQUARE_CARD_ACTIVATED_SCREEN)
  }

  override fun logSquareCardSuspendedScreen() {
    logImpression(SQUARE_CARD_SUSPENDED_SCREEN)
  }

  override fun logActivateCardClick() {
    logClick(ACTIVATE_CARD)
  }

  override fun logFinishActivationClick() {
    logClick(FINISH_ACTIVATION)
  }

  override fun logSquareCardAddToGooglePayClick() {
    logClick(SQUARE_CARD_ADD_TO_GOOGLE_PAY_CLICK)
  }

  /**
   * The cancel action is logged as a click, while the success and error outcomes are logged as
   * impressions.
   */
  override fun logSquareCardAddToGooglePayCancelClick() {
    logClick(SQUARE_CARD_ADD_TO_GOOGLE_PAY_CANCEL_CLICK)
  }

  override fun logSquareCardAddToGooglePaySuccessScreen() {
    logImpression(SQUARE_CARD_ADD_TO_GOOGLE_PAY_SUCCESS_SCREEN)
  }

  override fun logSquareCardAddToGooglePayErrorScreen() {
    logImpression(SQUARE_CARD_ADD_TO_GOOGLE_PAY_ERROR_SCREEN)
  }

  override fun logSquareCardPendingScreen() {
    logImpression(SQUARE_CARD_PENDING_SCREEN)
  }

  override fun logSquareCardPending2FAScreen() {
    logImpression(SQUARE_CARD_PENDING_2FA_SCREEN)
  }

  private fun logImpression(description: String) {
    analyticsLogger.logImpression(description)
  }

  private fun logClick(description: String) {
    analyticsLogger.logClick(description)
  }
}
