/*
 * Implements the activation analytics by forwarding fixed event descriptions to
 * BizBankAnalyticsLogger. Every method ending in Screen is logged as an impression, and every
 * other method, including the swipe and manual entry outcomes, is logged as a click. Anvil binds
 * this class as the ActivateSquareCardAnalytics implementation in the activity scope.
 */
package com.squareup.balance.squarecard.activate

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class RealActivateSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : ActivateSquareCardAnalytics {

  /**
   * The description string is the only identifier the logger receives, so editing it changes the
   * name under which the event is recorded.
   */
  override fun logCardValidationCancelClick() {
    logClick("Activate Card: Card Validation Cancel")
  }

  override fun logDepositsOnDemandLearnMoreClick() {
    logClick("Activate Card: Deposits On Demand Learn More")
  }

  override fun logDepositsOnDemandContinueClick() {
    logClick("Activate Card: Deposits On Demand Continue")
  }

  override fun logDepositsOnDemandCancelClick() {
    logClick("Activate Card: Deposits On Demand Cancel")
  }

  override fun logSubmitBillingAddressClick() {
    logClick("Activate Card: Billing Address Continue")
  }

  override fun logExitBillingAddressClick() {
    logClick("Activate Card: Billing Address Cancel")
  }

  override fun logResendActivationEmailClick() {
    logClick("Activate Card: Resend Activation Email")
  }

  /**
   * These descriptions say Confirmation Code while the method names say activation code; the
   * strings, not the method names, are what reach the logger.
   */
  override fun logEnterActivationCodeContinueClick() {
    logClick("Activate Card: Confirmation Code Validation Continue")
  }

  override fun logEnterActivationCodeCancelClick() {
    logClick("Activate Card: Confirmation Code Validation Cancel")
  }

  /**
   * Card-entry outcomes are sent through logClick even though they report results rather than
   * taps.
   */
  override fun logSwipeCardEntrySuccess() {
    logClick("Activate Card: Swipe Card Success")
  }

  override fun logSwipeCardEntryFailure() {
    logClick("Activate Card: Swipe Card Fail")
  }

  override fun logManualEntrySuccess() {
    logClick("Activate Card: Manual Entry Success")
  }

  override fun logManualEntryFailure() {
    logClick("Activate Card: Manual Entry Fail")
  }

  override fun logPinEntryCancelClick() {
    logClick("Activate Card: Create PIN Cancel")
  }

  override fun logPinEntryContinueClick() {
    logClick("Activate Card: Create PIN Continue")
  }

  /**
   * Impression methods start here; they report that a screen was shown rather than a user action.
   */
  override fun logCardValidationScreen() {
    logImpression("Activate Card: Card Validation")
  }

  override fun logDepositsOnDemandScreen() {
    logImpression("Activate Card: Deposits On Demand")
  }

  override fun logSendActivationEmailErrorScreen() {
    logImpression("Activate Card: Send Activation Email Error")
  }

  override fun logEnterActivationCodeScreen() {
    logImpression("Activate Card: Confirmation Code Validation")
  }

  override fun logActivationCodeErrorScreen() {
    logImpression("Activate Card: Confirmation Code Error")
  }

  override fun logActivationFinishedScreen() {
    logImpression("Activate Card: Card Now Active")
  }

  override fun logPinEntryScreen() {
    logImpression("Activate Card: Create PIN")
  }

  override fun logPinEntryErrorScreen() {
    logImpression("Activate Card: Create PIN Error")
  }

  override fun logBillingAddressScreen() {
    logImpression("Activate Card: Billing Address")
  }

  /**
   * The two helpers route every event through the same logger and differ only in which of its
   * methods receives the description.
   */
  private fun logClick(description: String) {
    analyticsLogger.logClick(description)
  }

  private fun logImpression(description: String) {
    analyticsLogger.logImpression(description)
  }
}
