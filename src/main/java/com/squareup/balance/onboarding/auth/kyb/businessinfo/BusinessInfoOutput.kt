package com.squareup.balance.onboarding.auth.kyb.businessinfo

import com.squareup.address.Address

/**
 * Output events emitted by the business info step.
 */
internal sealed interface BusinessInfoOutput {
  /**
   * Hands the confirmed address and same-address flag on to entity selection.
   */
  data class NextToSelectEntity(
    val businessAddress: Address,
    val isPersonalBusinessAddressSame: Boolean
  ) : BusinessInfoOutput
  object BackFromBusinessInfo : BusinessInfoOutput
}
