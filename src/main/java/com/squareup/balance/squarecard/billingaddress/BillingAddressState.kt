/*
 * Parcelable states of the billing address flow: fetching the address, failing to fetch it,
 * showing it, updating it, and failing to update it.
 */
package com.squareup.balance.squarecard.billingaddress

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

sealed class BillingAddressState : Parcelable {

  @Parcelize
  object FetchingAddress : BillingAddressState()

  @Parcelize
  object ErrorFetchingAddress : BillingAddressState()

  @Parcelize
  data class DisplayingAddress(val address: Address) : BillingAddressState()

  /**
   * Holds both the original and the edited address, while ErrorUpdatingAddress keeps only the
   * original.
   */
  @Parcelize
  data class UpdatingAddress(val originalAddress: Address, val updatedAddress: Address) :
      BillingAddressState()

  @Parcelize
  data class ErrorUpdatingAddress(val originalAddress: Address) : BillingAddressState()
}
