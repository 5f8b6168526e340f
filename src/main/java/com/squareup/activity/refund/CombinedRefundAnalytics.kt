package com.squareup.activity.refund

/** The refund flow's analytics, logged to both event streams. */
interface CombinedRefundAnalytics {
  /** A refund went through. */
  fun logIssueRefundEvent(data: RefundData)

  fun logExchangedCompletedReturnEvent()

  /** A bill sold at [sourceUnitToken] was refunded at [currentUnitToken]. */
  fun logRefundCrossLocationReturnEvent(
    sourceUnitToken: String,
    currentUnitToken: String
  )

  fun logRefundChooseTenderAndReason()

  /** The merchant chose to refund by amount or by items. */
  fun logRefundEventByMode(mode: RefundMode)
}
