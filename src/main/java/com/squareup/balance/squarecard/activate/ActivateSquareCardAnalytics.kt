/*
 * Declares the analytics callbacks for the card activation flow, split into screen impressions and
 * user actions or card-entry outcomes. Callers fire a method when the matching screen shows or the
 * action happens; RealActivateSquareCardAnalytics logs every method ending in Screen as an
 * impression and every other method as a click.
 */
package com.squareup.balance.squarecard.activate

interface ActivateSquareCardAnalytics {

  //region Events

  // Start
  fun logCardValidationScreen()
  fun logCardValidationCancelClick()

  fun logDepositsOnDemandScreen()
  fun logDepositsOnDemandLearnMoreClick()
  fun logDepositsOnDemandContinueClick()
  fun logDepositsOnDemandCancelClick()

  fun logBillingAddressScreen()
  fun logSubmitBillingAddressClick()
  fun logExitBillingAddressClick()

  fun logSendActivationEmailErrorScreen()
  fun logResendActivationEmailClick()

  // Activate Card with a Card
  fun logEnterActivationCodeScreen()
  fun logEnterActivationCodeContinueClick()
  fun logEnterActivationCodeCancelClick()

  fun logSwipeCardEntrySuccess()
  fun logSwipeCardEntryFailure()
  fun logManualEntrySuccess()
  fun logManualEntryFailure()

  fun logPinEntryScreen()
  fun logPinEntryCancelClick()
  fun logPinEntryContinueClick()
  fun logPinEntryErrorScreen()
  fun logActivationCodeErrorScreen()

  fun logActivationFinishedScreen()
  //endregion
}
