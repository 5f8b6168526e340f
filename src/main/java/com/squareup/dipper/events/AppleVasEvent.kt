/*
 * Carries a loyalty pass read by a reader: the merchant's loyalty id and the buyer's data as raw
 * bytes, the protocol, the result, and whether the read is finished.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult
import com.squareup.cardreader.lcr.CrPaymentVasProtocol

/** A loyalty pass read over the value-added-service protocol. */
class AppleVasEvent(
  val merchantLoyaltyId: ByteArray,
  val buyerLoyaltyData: ByteArray,
  val protocol: CrPaymentVasProtocol,
  val result: CrPaymentLoyaltyResult,
  val finished: Boolean
) {
  companion object {
    /**
     * A named factory that passes its five values to the constructor unchanged and in the same
     * order.
     */
    fun makeEvent(
      merchantLoyaltyId: ByteArray,
      buyerLoyaltyData: ByteArray,
      protocol: CrPaymentVasProtocol,
      result: CrPaymentLoyaltyResult,
      finished: Boolean
    ): AppleVasEvent = AppleVasEvent(merchantLoyaltyId, buyerLoyaltyData, protocol, result, finished)
  }
}
