/*
 * Input to the edit step: the personal address is passed alongside the current business address
 * and flag.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.edit

import com.squareup.address.Address

data class EditBusinessInfoProps(
  val businessName: String,
  val businessAddress: Address,
  val personalAddress: Address,
  val isPersonalBusinessAddressSame: Boolean
)
