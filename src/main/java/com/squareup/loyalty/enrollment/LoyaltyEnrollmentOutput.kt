package com.squareup.loyalty.enrollment

/** How loyalty enrollment ended. */
sealed class LoyaltyEnrollmentOutput {
  /** The buyer is done; the seller goes on to a new sale. */
  object NewSale : LoyaltyEnrollmentOutput()

  /** Enrollment was skipped without the buyer. */
  object AutomaticallySkipped : LoyaltyEnrollmentOutput()
}
