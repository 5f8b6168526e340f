/*
 * Inputs to the business info step: the name, both addresses and whether they match.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo

import com.squareup.address.Address

internal data class BusinessInfoProps(
  val businessName: String,
  val businessAddress: Address,
  val personalAddress: Address,
  val isPersonalBusinessAddressSame: Boolean
)
