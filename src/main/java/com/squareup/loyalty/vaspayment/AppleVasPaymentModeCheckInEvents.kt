package com.squareup.loyalty.vaspayment

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * The loyalty pass a buyer's phone handed the reader over VAS while the reader took the payment:
 * its payload as hex, held until the payment's added tender is known.
 */
@SingleIn(LoggedInScope::class)
class AppleVasPaymentModeCheckInEvents @Inject constructor() {
  private var pendingPayloadHexString: String? = null

  /** Tells that the reader read [payloadHexString] from the buyer's pass during the payment. */
  @Synchronized
  fun onPaymentModeCheckIn(payloadHexString: String) {
    pendingPayloadHexString = payloadHexString
  }

  /** The pass read during the payment in flight, if any, which this forgets. */
  @Synchronized
  fun takePendingCheckIn(): String? = pendingPayloadHexString.also { pendingPayloadHexString = null }

  /** Forgets a pass read during a payment that came to no tender. */
  @Synchronized
  fun clear() {
    pendingPayloadHexString = null
  }
}
