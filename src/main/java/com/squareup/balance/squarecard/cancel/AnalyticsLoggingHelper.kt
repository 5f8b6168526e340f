/*
 * Picks the analytics event that matches a DeactivationReason at four points in the cancel flow:
 * choosing a reason, deactivating, showing the deactivated screen, and replacing the card. Each
 * extension is a `when` on the receiver that calls one CancelSquareCardAnalytics method and
 * returns nothing.
 */
package com.squareup.balance.squarecard.cancel

import com.squareup.balance.squarecard.cancel.DeactivationReason.Generic
import com.squareup.balance.squarecard.cancel.DeactivationReason.Lost
import com.squareup.balance.squarecard.cancel.DeactivationReason.NeverReceived
import com.squareup.balance.squarecard.cancel.DeactivationReason.Stolen

internal fun DeactivationReason.logCancelReasonChosen(analytics: CancelSquareCardAnalytics) {
  when (this) {
    Lost -> analytics.logReportLostCard()
    Stolen -> analytics.logReportStolenCard()
    NeverReceived -> analytics.logReportNeverReceivedCard()
    Generic -> analytics.logReportCancelCardForGenericReason()
  }
}

internal fun DeactivationReason.logCanceledCard(analytics: CancelSquareCardAnalytics) {
  when (this) {
    Lost -> analytics.logDeactivateLostCard()
    Stolen -> analytics.logDeactivateStolenCard()
    NeverReceived -> analytics.logDeactivateNeverReceivedCard()
    Generic -> analytics.logDeactivateCardGeneric()
  }
}

internal fun DeactivationReason.logCanceledCardSuccess(analytics: CancelSquareCardAnalytics) {
  when (this) {
    Lost -> analytics.logLostCardDeactivatedScreen()
    Stolen -> analytics.logStolenCardDeactivatedScreen()
    NeverReceived -> analytics.logNeverReceivedCardDeactivatedScreen()
    Generic -> analytics.logGenericCardDeactivatedScreen()
  }
}

/**
 * There is no Generic replace event, so Generic or any other unlisted reason throws
 * IllegalStateException through `error()`. Callers must only call this for Lost, Stolen or
 * NeverReceived.
 */
internal fun DeactivationReason.logReplaceCard(analytics: CancelSquareCardAnalytics) {
  when (this) {
    Lost -> analytics.logReplaceLostCard()
    Stolen -> analytics.logReplaceStolenCard()
    NeverReceived -> analytics.logReplaceNeverReceivedCard()
    else -> error("Unexpected deactivation reason $this")
  }
}
