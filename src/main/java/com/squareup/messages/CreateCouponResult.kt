package com.squareup.messages

import com.squareup.protos.messenger.v2.Utterance

/** The outcome of creating a coupon to send to a customer. */
sealed class CreateCouponResult {
  data class CreateCouponSuccess(val coupon: Utterance.Metadata.Coupon) : CreateCouponResult()

  object CreateCouponError : CreateCouponResult()
}
