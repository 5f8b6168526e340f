package com.squareup.address.confirm

import com.squareup.address.Address

/** How confirming an address ended. */
sealed class ConfirmAddressOutput {
  /** The merchant went back without choosing. */
  object Back : ConfirmAddressOutput()

  /** The merchant chose [address]; [isRecommended] when it is the recommended one. */
  data class Confirmed(
    val address: Address,
    val isRecommended: Boolean
  ) : ConfirmAddressOutput()
}
