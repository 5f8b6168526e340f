/*
 * Declares one argument-free method per cancel-card analytics event. The reason-specific report,
 * deactivate, deactivated-screen and replace events are chosen by the DeactivationReason
 * extensions. The deposit-switch, error-screen and generic quit/okay events are not routed through
 * those extensions.
 */
package com.squareup.balance.squarecard.cancel

interface CancelSquareCardAnalytics {
  fun logSwitchToRegularDeposits()
  fun logSwitchToDepositsError()
  fun logCancelCardErrorScreen()
  fun logReportLostCard()
  fun logReportStolenCard()
  fun logReportNeverReceivedCard()
  fun logReportCancelCardForGenericReason()
  fun logDeactivateLostCard()
  fun logDeactivateStolenCard()
  fun logDeactivateNeverReceivedCard()
  fun logDeactivateCardGeneric()
  fun logLostCardDeactivatedScreen()
  fun logStolenCardDeactivatedScreen()
  fun logNeverReceivedCardDeactivatedScreen()
  fun logGenericCardDeactivatedScreen()
  fun logGenericDeactivatedQuit()
  fun logGenericDeactivatedOkay()
  fun logReplaceLostCard()
  fun logReplaceStolenCard()
  fun logReplaceNeverReceivedCard()
}
