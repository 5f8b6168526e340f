/*
 * Input for the business-type step; the initial selection defaults to INDIVIDUAL when omitted.
 */
package com.squareup.balance.onboarding.auth.selectbusiness

internal data class SelectBusinessTypeProps(
  val businessName: String,
  val initialState: BusinessType = BusinessType.INDIVIDUAL
)
