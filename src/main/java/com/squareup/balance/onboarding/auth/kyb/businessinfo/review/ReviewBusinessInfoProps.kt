/*
 * Carries the business name and address that the review workflow renders.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.review

import com.squareup.address.Address

data class ReviewBusinessInfoProps(
  val businessName: String,
  val businessAddress: Address
)
