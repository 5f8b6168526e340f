/*
 * Results of the edit step: leave without changes, or save an address with its same-as-personal
 * flag.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.edit

import com.squareup.address.Address

sealed interface EditBusinessInfoOutput {
  object OnBack : EditBusinessInfoOutput
  data class OnSave(
    val businessAddress: Address,
    val isPersonalBusinessAddressSame: Boolean
  ) : EditBusinessInfoOutput
}
