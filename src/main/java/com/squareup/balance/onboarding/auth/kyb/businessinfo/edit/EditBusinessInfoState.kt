/*
 * Edit step's working address and flag; the flag is false when not given.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.edit

import com.squareup.address.Address

data class EditBusinessInfoState(
  val businessAddress: Address,
  val isPersonalBusinessAddressSame: Boolean = false
)
