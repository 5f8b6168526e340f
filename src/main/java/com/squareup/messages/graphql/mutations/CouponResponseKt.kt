@file:JvmName("CouponResponseKt")

package com.squareup.messages.graphql.mutations

import com.squareup.protos.messenger.v2.Utterance

/**
 * Field-for-field copy; expirationMillis goes into expiration_millis with no unit conversion.
 */
internal fun CouponResponse.toMetadataCoupon() = Utterance.Metadata.Coupon(
  id = id,
  code = code,
  amount = amount,
  percentage = percentage,
  name = name,
  expiration_millis = expirationMillis
)
