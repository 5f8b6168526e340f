package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus

/** How loyalty enrollment ended. */
sealed class LoyaltyEnrollmentOutput {
  /** The buyer is done; the seller goes on to a new sale. */
  object NewSale : LoyaltyEnrollmentOutput()

  /** Enrollment was skipped without the buyer. */
  object AutomaticallySkipped : LoyaltyEnrollmentOutput()

  /** The enrolled buyer asked to see their rewards; [enrolledStatus] is where they stand. */
  data class ViewRewards(val enrolledStatus: EnrolledStatus) : LoyaltyEnrollmentOutput()

  /** The sale's points could not be accrued; [message] tells so ([short] for small screens). */
  data class AccumulationFailed(
    val message: String,
    val short: String?
  ) : LoyaltyEnrollmentOutput()
}
