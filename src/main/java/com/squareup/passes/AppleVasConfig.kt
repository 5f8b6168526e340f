package com.squareup.passes

/** A pass offered over VAS: the merchant's loyalty id and the URL the buyer's phone fetches. */
class AppleVasConfig(
  val merchantLoyaltyId: ByteArray,
  val passUrl: String
)
