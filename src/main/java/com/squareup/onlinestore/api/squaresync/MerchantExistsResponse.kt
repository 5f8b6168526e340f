/*
 * A reply with two flags: whether the merchant exists and whether it is eligible.
 */
package com.squareup.onlinestore.api.squaresync

data class MerchantExistsResponse(
  val exists: Boolean,
  val eligible: Boolean
)
