/*
 * Either requests a fetch of the address or carries an address for the update case.
 */
package com.squareup.balance.squarecard.billingaddress.load

import com.squareup.address.Address

internal sealed class LoadBillingAddressProps {
  object FetchAddress : LoadBillingAddressProps()
  data class UpdateAddress(val address: Address) : LoadBillingAddressProps()
}
