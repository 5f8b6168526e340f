package com.squareup.loyalty

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars

/** Records, through the task queue, a tender whose buyer earned no loyalty stars, and why. */
interface MissedLoyaltyEnqueuer {
  fun enqueueMissedLoyaltyOpportunity(
    reason: ReasonForNoStars,
    tenderIdPair: IdPair
  )
}
