package com.squareup.balance.squarecard.billingaddress.load

import com.squareup.address.Address

/**
 * Only LoadingCompleted carries data; the other two outputs are plain signals.
 */
internal sealed class LoadBillingAddressOutput {
  // Emitted when address info has been fetched and loaded successfully.
  data class LoadingCompleted(val address: Address) : LoadBillingAddressOutput()

  // Emitted when there was an error fetching an address (a failed fetch address request).
  object LoadingFailed : LoadBillingAddressOutput()

  // Emitted when operator went back from error loading screen.
  object BackFromLoading : LoadBillingAddressOutput()
}
