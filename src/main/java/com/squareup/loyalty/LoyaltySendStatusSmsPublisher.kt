package com.squareup.loyalty

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus

/** Texts an enrolled buyer their loyalty status. */
interface LoyaltySendStatusSmsPublisher {
  /**
   * Queues the text to the phone [enrolledStatus] offers to send it to; nothing when it offers
   * none. [loyaltyAccountToken] is the buyer's account.
   */
  fun sendStatusSms(enrolledStatus: EnrolledStatus, loyaltyAccountToken: String?)
}
