/*
 * Results this step reports upward: either a confirmed address, or a back exit without one.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import com.squareup.address.Address

/**
 * Output of the address confirmation step.
 */
sealed class ConfirmCardAddressInfoOutput {
  data class OnConfirmAddress(val address: Address) : ConfirmCardAddressInfoOutput()
  object BackWithoutConfirmation : ConfirmCardAddressInfoOutput()
}
