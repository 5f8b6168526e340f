/*
 * Results the create-coupon workflow emits: the created coupon, or a cancellation carrying no
 * data.
 */
package com.squareup.messages.ui.createcoupon

import com.squareup.protos.messenger.v2.Utterance

sealed class CreateCouponOutput {
  data class CouponCreated(val coupon: Utterance.Metadata.Coupon) : CreateCouponOutput()
  object CreateCouponCanceled : CreateCouponOutput()
}
