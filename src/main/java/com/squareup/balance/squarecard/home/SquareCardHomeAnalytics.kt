/*
 * Analytics hooks for the Square Card home flow: screen-view logs for each card state and for
 * Google Pay results, plus click logs for user actions.
 */
package com.squareup.balance.squarecard.home

interface SquareCardHomeAnalytics {
  fun logSquareCardSuspendedScreen()
  fun logSquareCardPending2FAScreen()
  fun logSquareCardPendingScreen()
  fun logSquareCardActivatedScreen()
  fun logFinishActivationClick()
  fun logActivateCardClick()
  fun logSquareCardAddToGooglePayClick()
  fun logSquareCardAddToGooglePaySuccessScreen()
  fun logSquareCardAddToGooglePayErrorScreen()
  fun logSquareCardAddToGooglePayCancelClick()
}
