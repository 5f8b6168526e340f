package com.squareup.refund

import io.reactivex.Observable

/** What the legacy card-presence screens ask of the issue-refund flow that shows them. */
interface CardPresentRefundRunner {
  fun cardPresentScreenData(): Observable<CardPresentRefundScreenData>

  /** The seller left the card-presence screen. */
  fun cancelCardPresenceScreen()

  /** The seller asked to take the card for the refund. */
  fun onRefundPressed()
}
