/*
 * Holds the business info step's current mode and address; the addresses start as not matching.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo

import com.squareup.address.Address

internal data class BusinessInfoState(
  val screenState: BusinessInfoScreenState,
  val businessAddress: Address,
  val isPersonalBusinessAddressSame: Boolean = false
)
