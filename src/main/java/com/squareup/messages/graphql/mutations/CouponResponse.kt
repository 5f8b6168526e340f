/*
 * Holds the fields returned by coupon creation; amount and percentage may be absent.
 */
package com.squareup.messages.graphql.mutations

import com.squareup.protos.connect.v2.common.Money

internal data class CouponResponse(
  val id: String,
  val code: String,
  val amount: Money?,
  val percentage: Int?,
  val name: String,
  val expirationMillis: Long
)
